// Stand-in for the Facebook helper's Feed builder.
package com.a.a.a.b;

public final class b {
	private String link;
	private String message;
	private e privacy;

	/** Sets the link posted. */
	public b b(final String link) {
		this.link = link;
		return this;
	}

	/** Sets the text posted with the link. */
	public b a(final String message) {
		this.message = message;
		return this;
	}

	/** Sets who may see it. */
	public b a(final e privacy) {
		this.privacy = privacy;
		return this;
	}

	/** Builds the feed post. */
	public a_2 a() {
		return new a_2(link, message, privacy);
	}
}
