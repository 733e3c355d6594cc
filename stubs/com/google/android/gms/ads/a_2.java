// Stand-in for Google Mobile Ads' AdListener: callbacks that do nothing until overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
	/** The ad loaded. */
	public void a() {
	}

	/** The ad failed to load; errorCode is 0 internal error, 1 invalid request, 2 network error, 3 no fill. */
	public void a(int errorCode) {
	}

	/** The shown ad was closed. */
	public void b() {
	}
}
