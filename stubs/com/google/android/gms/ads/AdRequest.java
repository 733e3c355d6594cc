// Stand-in for Google Mobile Ads' AdRequest: a request with nothing to carry, made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

    // Stand-in for Google Mobile Ads' AdRequest.Builder.
    public static final class Builder {
    	/** Builds the request. */
    	public AdRequest build() {
    		return new AdRequest();
    	}
    }
}
