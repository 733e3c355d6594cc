/*
 * Starts an interstitial load with a request built by GameActivity.requestInterstitial, which
 * posts this to the UI thread; interstitialAd must already exist from loadInterstitial.
 */
package com.cylabex.tech.haichienhoangsa;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

final class AdRequestTask implements Runnable
{
	final GameActivity activity;
	private final AdRequest adRequest;
	AdRequestTask(final GameActivity act,final AdRequest request)
	{
		activity = act;
		adRequest = request;
	}
	
	@Override
	public void run() 
	{
    		activity.interstitialAd.loadAd(adRequest);	 
	    	Log.d("InterstitialAd", "Interstitial is loading...");
	}

}
