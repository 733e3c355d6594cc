// Stand-in for the Facebook helper's new-permissions listener.
package com.a.a.a.c;

import com.a.a.a.b_2;

public interface e {
	/** The step started (the helper is thinking). */
	void a();

	/** The step failed, with a message. */
	void a(String reason);

	/** The step threw. */
	void a(Throwable throwable);

	/** The user did not accept permissions of this type. */
	void a(b_2 type);

	/** Granted; the session's permissions, comma separated. */
	void b(String grantedPermissions);
}
