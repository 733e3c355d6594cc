// Stand-in for the Facebook SDK's SessionLoginBehavior: how login would be shown; the stand-in shows none.
package com.facebook;

public enum SessionLoginBehavior {
	/** Log in through a web dialog rather than the Facebook app. */
	SUPPRESS_SSO
}
