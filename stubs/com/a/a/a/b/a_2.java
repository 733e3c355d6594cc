// Stand-in for the Facebook helper's Feed: a post with a link, a message and privacy.
package com.a.a.a.b;

public final class a_2 {
	private final String link;
	private final String message;
	private final e privacy;

	a_2(final String link, final String message, final e privacy) {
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
}
