/*
 * Attaches a new AdEventListener to the activity's interstitialAd; loadInterstitial posts it to
 * the UI thread right after creating the ad.
 */
package com.cylabex.tech.haichienhoangsa;

final class AdLoadRunnable implements Runnable
{
	final GameActivity activity;
	AdLoadRunnable(final GameActivity act)
	{
		activity = act;
	}
	@Override
	public void run() 
	{
	    		activity.interstitialAd.setAdListener(new AdEventListener(this));    
	}
}
