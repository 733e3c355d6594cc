// Stand-in for the Facebook helper's configuration builder.
package com.a.a.a;

import com.facebook.SessionLoginBehavior;

public final class j {
	private String appId;
	private a_2[] permissions = {};

	/** Sets the Facebook app id. */
	public j a(final String appId) {
		this.appId = appId;
		return this;
	}

	/** Sets the app namespace; the stand-in opens no app pages, so it is not kept. */
	public j b(final String namespace) {
		return this;
	}

	/** Sets the permissions to ask for. */
	public j a(final a_2[] permissions) {
		this.permissions = permissions.clone();
		return this;
	}

	/** Sets how login is shown; the stand-in shows no login screen, so it is not kept. */
	public j a(final SessionLoginBehavior loginBehavior) {
		return this;
	}

	/** Builds the configuration. */
	public i a() {
		return new i(appId, permissions);
	}
}
