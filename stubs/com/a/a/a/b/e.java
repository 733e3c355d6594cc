// Stand-in for the Facebook helper's Privacy: who may see what is published.
package com.a.a.a.b;

public final class e {
	private final g setting;

	e(final g setting) {
		this.setting = setting;
	}
}
