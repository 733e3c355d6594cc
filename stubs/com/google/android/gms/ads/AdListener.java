// Stand-in for Google Mobile Ads' AdListener: callbacks that do nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** The ad loaded. */
	public void onAdLoaded() {
	}

	/** The ad failed to load; errorCode is 0 internal error, 1 invalid request, 2 network error, 3 no fill. */
	public void onAdFailedToLoad(int errorCode) {
	}

	/** The shown ad was closed. */
	public void onAdClosed() {
	}
}
