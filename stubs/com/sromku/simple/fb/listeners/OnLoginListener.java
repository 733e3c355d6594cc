// Stand-in for the Facebook helper's login listener.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission.Type;

public interface OnLoginListener {
	/** The step started (the helper is thinking). */
	void onThinking();

	/** The step failed, with a message. */
	void onFail(String reason);

	/** The step threw. */
	void onException(Throwable throwable);

	/** The user did not accept permissions of this type. */
	void onNotAcceptingPermissions(Type type);

	/** Logged in. */
	void onLogin();
}
