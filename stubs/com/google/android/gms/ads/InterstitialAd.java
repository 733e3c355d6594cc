// Stand-in for Google Mobile Ads' InterstitialAd: no network; a load succeeds unless a test asked for a failure code.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	/** Error code the next load on any instance fails with, or null for success. */
	private static Integer nextLoadError;

	private String unitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(final Context context) {
	}

	/** Makes the next loadAd (on any instance) fail with errorCode instead of loading. */
	public static void failNextLoadWith(final int errorCode) {
		nextLoadError = errorCode;
	}

	/** The ad unit id set with setAdUnitId, for tests to read. */
	public String getAdUnitId() {
		return unitId;
	}

	/** Sets the ad unit id. */
	public void setAdUnitId(final String adUnitId) {
		unitId = adUnitId;
	}

	/** Sets the listener told about load, failure and close. */
	public void setAdListener(final AdListener adListener) {
		listener = adListener;
	}

	/** Loads an ad for the request, then tells the listener it loaded or why it failed. */
	public void loadAd(final AdRequest request) {
		final Integer error = nextLoadError;
		nextLoadError = null;
		loaded = error == null;
		if (listener == null) {
			return;
		}
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(error.intValue());
		}
	}

	/** Whether a loaded ad is waiting to be shown. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which the user then closes; does nothing when none is loaded. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
