// Stand-in for the Facebook helper's publish listener.
package com.sromku.simple.fb.listeners;

public interface OnPublishListener {
	/** The step started (the helper is thinking). */
	void onThinking();

	/** The step failed, with a message. */
	void onFail(String reason);

	/** The step threw. */
	void onException(Throwable throwable);

	/** Published; the response is the new object's id, a String. */
	void onComplete(Object response);
}
