// Stand-in for the Facebook helper's Photo: an image with its name (caption) and privacy.
package com.a.a.a.b;

import android.graphics.Bitmap;

public final class c {
	private final Bitmap image;
	private final String name;
	private final e privacy;

	c(final Bitmap image, final String name, final e privacy) {
		this.image = image;
		this.name = name;
		this.privacy = privacy;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getName() {
		return name;
	}
}
