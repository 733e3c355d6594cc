// Stand-in for the Facebook helper's configuration: the app id and the permissions login grants.
package com.a.a.a;

public final class i {
	final String appId;
	final a_2[] permissions;

	i(final String appId, final a_2[] permissions) {
		this.appId = appId;
		this.permissions = permissions;
	}
}
