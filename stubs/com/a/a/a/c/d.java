// Stand-in for the Facebook helper's logout listener.
package com.a.a.a.c;

public interface d {
	/** The step started (the helper is thinking). */
	void a();

	/** The step failed, with a message. */
	void a(String reason);

	/** The step threw. */
	void a(Throwable throwable);

	/** Logged out. */
	void b();
}
