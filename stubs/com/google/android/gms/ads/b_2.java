// Stand-in for Google Mobile Ads' AdRequest: a request with nothing to carry, made by d_2.
package com.google.android.gms.ads;

public final class b_2 {
	b_2() {
	}
}
