// Stand-in for the Facebook helper's logout listener.
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener {
	/** The step started (the helper is thinking). */
	void onThinking();

	/** The step failed, with a message. */
	void onFail(String reason);

	/** The step threw. */
	void onException(Throwable throwable);

	/** Logged out. */
	void onLogout();
}
