// Stand-in for the Facebook helper's Photo builder.
package com.a.a.a.b;

import android.graphics.Bitmap;

public final class d {
	private Bitmap image;
	private String name;
	private e privacy;

	/** Sets the image, kept as given. */
	public d a(final Bitmap image) {
		this.image = image;
		return this;
	}

	/** Sets the name shown with the photo. */
	public d a(final String name) {
		this.name = name;
		return this;
	}

	/** Sets who may see it. */
	public d a(final e privacy) {
		this.privacy = privacy;
		return this;
	}

	/** Builds the photo. */
	public c a() {
		return new c(image, name, privacy);
	}
}
