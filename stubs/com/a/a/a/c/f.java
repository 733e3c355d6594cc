// Stand-in for the Facebook helper's publish listener.
package com.a.a.a.c;

public interface f {
	/** The step started (the helper is thinking). */
	void a();

	/** The step failed, with a message. */
	void a(String reason);

	/** The step threw. */
	void a(Throwable throwable);

	/** Published; the response is the new object's id, a String. */
	void a(Object response);
}
