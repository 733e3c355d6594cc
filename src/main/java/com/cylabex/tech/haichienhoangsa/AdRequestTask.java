package com.cylabex.tech.haichienhoangsa;

import android.util.Log;

import com.google.android.gms.ads.b_2;

final class AdRequestTask implements Runnable
{
	final GameActivity activity;
	private final b_2 adRequest;
	AdRequestTask(final GameActivity act,final b_2 request)
	{
		activity = act;
		adRequest = request;
	}
	
	@Override
	public void run() 
	{
    		// Uses the interstitial from loadInterstitial. The log line follows the call
    		// immediately, not the load result.
    		activity.interstitialAd.a(adRequest);	 
	    	Log.d("InterstitialAd", "Interstitial is loading...");
	}

}
