// Stand-in for the Facebook helper's Privacy: who may see what is published.
package com.sromku.simple.fb.entities;

public final class Privacy {
	private final PrivacySettings setting;

	Privacy(final PrivacySettings setting) {
		this.setting = setting;
	}

    // Stand-in for the Facebook helper's Privacy builder.
    public static final class Builder {
    	private PrivacySettings setting;

    	/** Sets who may see it. */
    	public Builder setPrivacySettings(final PrivacySettings setting) {
    		this.setting = setting;
    		return this;
    	}

    	/** Builds the privacy. */
    	public Privacy build() {
    		return new Privacy(setting);
    	}
    }

    // Stand-in for the Facebook helper's privacy settings: who may see a post.
    public enum PrivacySettings {
    	EVERYONE
    }
}
