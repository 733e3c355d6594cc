// Stand-in for the Facebook helper's Privacy builder.
package com.a.a.a.b;

public final class f {
	private g setting;

	/** Sets who may see it. */
	public f a(final g setting) {
		this.setting = setting;
		return this;
	}

	/** Builds the privacy. */
	public e a() {
		return new e(setting);
	}
}
