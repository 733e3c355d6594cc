// Stand-in for Google Mobile Ads' InterstitialAd: no network; a load succeeds unless a test asked for a failure code.
package com.google.android.gms.ads;

import android.content.Context;

public final class f {
	/** Error code the next load on any instance fails with, or null for success. */
	private static Integer nextLoadError;

	private String unitId;
	private a_2 listener;
	private boolean loaded;

	public f(final Context context) {
	}

	/** Makes the next loadAd (on any instance) fail with errorCode instead of loading. */
	public static void failNextLoadWith(final int errorCode) {
		nextLoadError = errorCode;
	}

	/** The ad unit id set with a(String), for tests to read. */
	public String getAdUnitId() {
		return unitId;
	}

	/** Sets the ad unit id. */
	public void a(final String adUnitId) {
		unitId = adUnitId;
	}

	/** Sets the listener told about load, failure and close. */
	public void a(final a_2 adListener) {
		listener = adListener;
	}

	/** Loads an ad for the request, then tells the listener it loaded or why it failed. */
	public void a(final b_2 request) {
		final Integer error = nextLoadError;
		nextLoadError = null;
		loaded = error == null;
		if (listener == null) {
			return;
		}
		if (loaded) {
			listener.a();
		} else {
			listener.a(error.intValue());
		}
	}

	/** Whether a loaded ad is waiting to be shown. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which the user then closes; does nothing when none is loaded. */
	public void b() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.b();
		}
	}
}
