// Stand-in for the Facebook helper's new-permissions listener.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission.Type;

public interface OnNewPermissionsListener {
	/** The step started (the helper is thinking). */
	void onThinking();

	/** The step failed, with a message. */
	void onFail(String reason);

	/** The step threw. */
	void onException(Throwable throwable);

	/** The user did not accept permissions of this type. */
	void onNotAcceptingPermissions(Type type);

	/** Granted; the session's permissions, comma separated. */
	void onSuccess(String grantedPermissions);
}
