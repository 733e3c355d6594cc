// Stand-in for the Facebook helper library's main class: no network; login, permissions and publishing happen in-process unless a test asked a step to fail or be refused.
package com.a.a.a;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class h {
	private static i configuration;
	/** Access token of the open session, null when logged out. Kept for the process, like a real session. */
	private static String session;
	private static final Set<a_2> granted = new LinkedHashSet<>();
	private static final List<Object> published = new ArrayList<>();
	private static int logins;
	/** Step whose next call fails (or is refused), or null. */
	private static String failingStep;
	private static boolean refusing;

	private final Activity activity;

	private h(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * Makes the next call of a step end in its listener's a(String) with a message. Steps:
	 * "logout", "login", "permissions", "photo", "feed".
	 */
	public static void failNext(final String step) {
		failingStep = step;
		refusing = false;
	}

	/** Makes the user refuse the next "login" or "permissions" step: the listener's a(b_2) gets the refused type. */
	public static void refuseNext(final String step) {
		failingStep = step;
		refusing = true;
	}

	/** Photos and feed posts published so far, in order. */
	public static List<Object> published() {
		return published;
	}

	/** Sets the configuration used by later logins. */
	public static void a(final i config) {
		configuration = config;
	}

	/** Returns a helper bound to the activity; the session is shared by all helpers. */
	public static h a(final Activity activity) {
		return new h(activity);
	}

	/** The activity this helper was bound to. */
	public Activity getActivity() {
		return activity;
	}

	/** Whether a session is open. */
	public boolean b() {
		return session != null;
	}

	/** The open session's access token, or null when logged out. */
	public String c() {
		return session;
	}

	/** Takes an activity result; no login screen is ever opened here, so none is the helper's. */
	public boolean a(final Activity caller, final int requestCode, final int resultCode, final Intent data) {
		return false;
	}

	/** Logs out: closes the session and forgets its permissions. */
	public void a(final com.a.a.a.c.d listener) {
		listener.a();
		if (takeFailure("logout")) {
			listener.a("Logout failed");
			return;
		}
		session = null;
		granted.clear();
		listener.b();
	}

	/** Logs in with the configured read permissions, unless a session is already open. */
	public void a(final com.a.a.a.c.c listener) {
		listener.a();
		if (configuration == null) {
			listener.a("No configuration set");
		} else if (takeFailure("login")) {
			if (refusing) {
				listener.a(b_2.READ);
			} else {
				listener.a("Login failed");
			}
		} else {
			if (session == null) {
				session = configuration.appId + "-" + ++logins;
				for (final a_2 permission : configuration.permissions) {
					if (permission.type == b_2.READ) {
						granted.add(permission);
					}
				}
			}
			listener.b();
		}
	}

	/** Adds permissions to the open session; showPublish has no dialog to show here. */
	public void a(final a_2[] permissions, final boolean showPublish, final com.a.a.a.c.e listener) {
		listener.a();
		if (session == null) {
			listener.a("Not logged in");
		} else if (takeFailure("permissions")) {
			if (refusing) {
				listener.a(permissions.length > 0 ? permissions[0].type : b_2.READ);
			} else {
				listener.a("Permissions request failed");
			}
		} else {
			final StringBuilder names = new StringBuilder();
			for (final a_2 permission : permissions) {
				granted.add(permission);
			}
			for (final a_2 permission : granted) {
				names.append(names.length() > 0 ? "," : "").append(permission.name().toLowerCase(Locale.ROOT));
			}
			listener.b(names.toString());
		}
	}

	/** Publishes a photo on the user's wall; its id comes from its name and image size and a count. */
	public void a(final com.a.a.a.b.c photo, final com.a.a.a.c.f listener) {
		listener.a();
		String problem = publishProblem("photo");
		if (problem == null && photo.getImage() == null) {
			problem = "No image to publish";
		}
		if (problem != null) {
			listener.a(problem);
			return;
		}
		published.add(photo);
		final String content = photo.getName() + photo.getImage().getWidth() + "x" + photo.getImage().getHeight();
		listener.a((Object) (Integer.toHexString(content.hashCode()) + "_" + published.size()));
	}

	/** Publishes a feed post on the entity (user or page) with that id; the post id is "<entityId>_<count>". */
	public void a(final String entityId, final com.a.a.a.b.a_2 feed, final com.a.a.a.c.f listener) {
		listener.a();
		final String problem = publishProblem("feed");
		if (problem != null) {
			listener.a(problem);
			return;
		}
		published.add(feed);
		listener.a((Object) (entityId + "_" + published.size()));
	}

	/** Why publishing can't go ahead, or null. */
	private static String publishProblem(final String step) {
		if (session == null) {
			return "Not logged in";
		}
		if (!granted.contains(a_2.PUBLISH_ACTION)) {
			return "Publish permission not granted";
		}
		return takeFailure(step) ? "Publishing failed" : null;
	}

	/** Whether a test asked this step to fail; the request is used up. */
	private static boolean takeFailure(final String step) {
		if (!step.equals(failingStep)) {
			return false;
		}
		failingStep = null;
		return true;
	}
}
