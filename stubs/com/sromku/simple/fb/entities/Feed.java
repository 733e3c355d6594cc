// Stand-in for the Facebook helper's Feed: a post with a link, a message and privacy.
package com.sromku.simple.fb.entities;

public final class Feed {
	private final String link;
	private final String message;
	private final Privacy privacy;

	Feed(final String link, final String message, final Privacy privacy) {
		this.link = link;
		this.message = message;
		this.privacy = privacy;
	}

	public String getLink() {
		return link;
	}

	public String getMessage() {
		return message;
	}

    // Stand-in for the Facebook helper's Feed builder.
    public static final class Builder {
    	private String link;
    	private String message;
    	private Privacy privacy;

    	/** Sets the link posted. */
    	public Builder setLink(final String link) {
    		this.link = link;
    		return this;
    	}

    	/** Sets the text posted with the link. */
    	public Builder setMessage(final String message) {
    		this.message = message;
    		return this;
    	}

    	/** Sets who may see it. */
    	public Builder setPrivacy(final Privacy privacy) {
    		this.privacy = privacy;
    		return this;
    	}

    	/** Builds the feed post. */
    	public Feed build() {
    		return new Feed(link, message, privacy);
    	}
    }
}
