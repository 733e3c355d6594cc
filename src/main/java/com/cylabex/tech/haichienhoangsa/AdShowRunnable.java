package com.cylabex.tech.haichienhoangsa;

import android.util.Log;

final class AdShowRunnable implements Runnable
{
	final GameActivity activity;
	AdShowRunnable(final GameActivity act)
	{
		activity = act;
	}
	@Override
	public void run()
    {
		// When isLoaded() is false nothing is shown and only a log line is written.
		if (activity.interstitialAd.isLoaded()) 
        {
			activity.interstitialAd.show();
        } 
		else 
		{
           	    	Log.d("InterstitialAd", "Interstitial ad was not ready to be shown.");
	    }
	}
}
