package com.cylabex.tech.haichienhoangsa;

import android.util.Log;

import com.cylabex.tech.manager.SceneManager;

import java.io.IOException;

class InterstitialShowTask implements org.andengine.b.b.c.a_2
{

	final GameActivity activity;
	InterstitialShowTask(final GameActivity gact)
	{
		activity = gact;
	}
	
	@Override
	public void a(final org.andengine.b.b.c.b pTimerHandler)
	{
		// The handler is passed to h() and to f_3.b before showMenu is called. Failures in
		// showMenu are logged, not rethrown.
		pTimerHandler.h();
	    activity.f_3.b(pTimerHandler);
	    try
	    {
	    	SceneManager.getInstance().showMenu();
	    }
	    catch(final IllegalStateException e)
	    {
	    	Log.e("InterstitialAd", e.getMessage());
	    }
	    catch(final IOException e)
	    {
	    	Log.e("InterstitialAd", e.getMessage());
	    }
	  }

	
}
