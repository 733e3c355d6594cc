// Stand-in for the Facebook helper's configuration: the app id and the permissions login grants.
package com.sromku.simple.fb;

import com.facebook.SessionLoginBehavior;


public final class SimpleFacebookConfiguration {
	final String appId;
	final Permission[] permissions;

	SimpleFacebookConfiguration(final String appId, final Permission[] permissions) {
		this.appId = appId;
		this.permissions = permissions;
	}

    // Stand-in for the Facebook helper's configuration builder.
    public static final class Builder {
    	private String appId;
    	private Permission[] permissions = {};

    	/** Sets the Facebook app id. */
    	public Builder setAppId(final String appId) {
    		this.appId = appId;
    		return this;
    	}

    	/** Sets the app namespace; the stand-in opens no app pages, so it is not kept. */
    	public Builder setNamespace(final String namespace) {
    		return this;
    	}

    	/** Sets the permissions to ask for. */
    	public Builder setPermissions(final Permission[] permissions) {
    		this.permissions = permissions.clone();
    		return this;
    	}

    	/** Sets how login is shown; the stand-in shows no login screen, so it is not kept. */
    	public Builder setLoginBehavior(final SessionLoginBehavior loginBehavior) {
    		return this;
    	}

    	/** Builds the configuration. */
    	public SimpleFacebookConfiguration build() {
    		return new SimpleFacebookConfiguration(appId, permissions);
    	}
    }
}
