// Stand-in for the Facebook helper's Photo: an image with its name (caption) and privacy.
package com.sromku.simple.fb.entities;

import android.graphics.Bitmap;

public final class Photo {
	private final Bitmap image;
	private final String name;
	private final Privacy privacy;

	Photo(final Bitmap image, final String name, final Privacy privacy) {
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

    // Stand-in for the Facebook helper's Photo builder.
    public static final class Builder {
    	private Bitmap image;
    	private String name;
    	private Privacy privacy;

    	/** Sets the image, kept as given. */
    	public Builder setImage(final Bitmap image) {
    		this.image = image;
    		return this;
    	}

    	/** Sets the name shown with the photo. */
    	public Builder setName(final String name) {
    		this.name = name;
    		return this;
    	}

    	/** Sets who may see it. */
    	public Builder setPrivacy(final Privacy privacy) {
    		this.privacy = privacy;
    		return this;
    	}

    	/** Builds the photo. */
    	public Photo build() {
    		return new Photo(image, name, privacy);
    	}
    }
}
