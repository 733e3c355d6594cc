package com.cylabex.tech.haichienhoangsa;

import android.util.Log;

import com.cylabex.tech.manager.SceneManager;

import java.io.IOException;

class InterstitialShowTask implements org.andengine.engine.handler.timer.ITimerCallback
{

	final GameActivity activity;
	InterstitialShowTask(final GameActivity gact)
	{
		activity = gact;
	}
	
	@Override
	public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler pTimerHandler)
	{
		// The handler is passed to reset() and to mEngine.unregisterUpdateHandler before showMenu
		// is called. Failures in showMenu are logged, not rethrown.
		pTimerHandler.reset();
	    activity.mEngine.unregisterUpdateHandler(pTimerHandler);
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
