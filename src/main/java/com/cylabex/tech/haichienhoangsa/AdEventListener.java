/*
 * Logs interstitial ad events under the "InterstitialAd" tag. A load error code is turned into
 * text by the GameActivity, which is reached through the AdLoadRunnable that attached this
 * listener.
 */
package com.cylabex.tech.haichienhoangsa;

import android.util.Log;

class AdEventListener extends com.google.android.gms.ads.AdListener
{
/**
 * Kept only so that onAdFailedToLoad can reach the activity's getAdErrorMessage.
 */
final AdLoadRunnable loadRunnable;

AdEventListener(final AdLoadRunnable adl)
{
loadRunnable = adl;
}
	    	
@Override
public void onAdLoaded()
{
	Log.d("InterstitialAd", "Ad loaded");
}

@Override
public void onAdFailedToLoad(final int errorCode)
{
	    	 	//Ad request failed
	Log.d("InterstitialAd", String.format("onAdFailedToLoad (%s)", loadRunnable.activity.getAdErrorMessage(errorCode))); 
}

@Override
public void onAdClosed() 
{
	Log.d("InterstitialAd", "Ad closed"); 
}
		

}
