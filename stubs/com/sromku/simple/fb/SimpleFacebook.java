// Stand-in for the Facebook helper library's main class: no network; login, permissions and publishing happen in-process unless a test asked a step to fail or be refused.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.Permission.Type;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SimpleFacebook {
	private static SimpleFacebookConfiguration configuration;
	/** Access token of the open session, null when logged out. Kept for the process, like a real session. */
	private static String session;
	private static final Set<Permission> granted = new LinkedHashSet<>();
	private static final List<Object> published = new ArrayList<>();
	private static int logins;
	/** Step whose next call fails (or is refused), or null. */
	private static String failingStep;
	private static boolean refusing;

	private final Activity activity;

	private SimpleFacebook(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * Makes the next call of a step end in its listener's onFail(String) with a message. Steps:
	 * "logout", "login", "permissions", "photo", "feed".
	 */
	public static void failNext(final String step) {
		failingStep = step;
		refusing = false;
	}

	/** Makes the user refuse the next "login" or "permissions" step: the listener's onNotAcceptingPermissions gets the refused type. */
	public static void refuseNext(final String step) {
		failingStep = step;
		refusing = true;
	}

	/** Photos and feed posts published so far, in order. */
	public static List<Object> published() {
		return published;
	}

	/** Sets the configuration used by later logins. */
	public static void setConfiguration(final SimpleFacebookConfiguration config) {
		configuration = config;
	}

	/** Returns a helper bound to the activity; the session is shared by all helpers. */
	public static SimpleFacebook getInstance(final Activity activity) {
		return new SimpleFacebook(activity);
	}

	/** The activity this helper was bound to. */
	public Activity getActivity() {
		return activity;
	}

	/** Whether a session is open. */
	public boolean isLogin() {
		return session != null;
	}

	/** The open session's access token, or null when logged out. */
	public String getSession() {
		return session;
	}

	/** Takes an activity result; no login screen is ever opened here, so none is the helper's. */
	public boolean onActivityResult(final Activity caller, final int requestCode, final int resultCode, final Intent data) {
		return false;
	}

	/** Logs out: closes the session and forgets its permissions. */
	public void logout(final com.sromku.simple.fb.listeners.OnLogoutListener listener) {
		listener.onThinking();
		if (takeFailure("logout")) {
			listener.onFail("Logout failed");
			return;
		}
		session = null;
		granted.clear();
		listener.onLogout();
	}

	/** Logs in with the configured read permissions, unless a session is already open. */
	public void login(final com.sromku.simple.fb.listeners.OnLoginListener listener) {
		listener.onThinking();
		if (configuration == null) {
			listener.onFail("No configuration set");
		} else if (takeFailure("login")) {
			if (refusing) {
				listener.onNotAcceptingPermissions(Type.READ);
			} else {
				listener.onFail("Login failed");
			}
		} else {
			if (session == null) {
				session = configuration.appId + "-" + ++logins;
				for (final Permission permission : configuration.permissions) {
					if (permission.type == Type.READ) {
						granted.add(permission);
					}
				}
			}
			listener.onLogin();
		}
	}

	/** Adds permissions to the open session; showPublish has no dialog to show here. */
	public void requestNewPermissions(final Permission[] permissions, final boolean showPublish, final com.sromku.simple.fb.listeners.OnNewPermissionsListener listener) {
		listener.onThinking();
		if (session == null) {
			listener.onFail("Not logged in");
		} else if (takeFailure("permissions")) {
			if (refusing) {
				listener.onNotAcceptingPermissions(permissions.length > 0 ? permissions[0].type : Type.READ);
			} else {
				listener.onFail("Permissions request failed");
			}
		} else {
			final StringBuilder names = new StringBuilder();
			for (final Permission permission : permissions) {
				granted.add(permission);
			}
			for (final Permission permission : granted) {
				names.append(names.length() > 0 ? "," : "").append(permission.name().toLowerCase(Locale.ROOT));
			}
			listener.onSuccess(names.toString());
		}
	}

	/** Publishes a photo on the user's wall; its id comes from its name and image size and a count. */
	public void publish(final com.sromku.simple.fb.entities.Photo photo, final com.sromku.simple.fb.listeners.OnPublishListener listener) {
		listener.onThinking();
		String problem = publishProblem("photo");
		if (problem == null && photo.getImage() == null) {
			problem = "No image to publish";
		}
		if (problem != null) {
			listener.onFail(problem);
			return;
		}
		published.add(photo);
		final String content = photo.getName() + photo.getImage().getWidth() + "x" + photo.getImage().getHeight();
		listener.onComplete((Object) (Integer.toHexString(content.hashCode()) + "_" + published.size()));
	}

	/** Publishes a feed post on the entity (user or page) with that id; the post id is "<entityId>_<count>". */
	public void publish(final String entityId, final com.sromku.simple.fb.entities.Feed feed, final com.sromku.simple.fb.listeners.OnPublishListener listener) {
		listener.onThinking();
		final String problem = publishProblem("feed");
		if (problem != null) {
			listener.onFail(problem);
			return;
		}
		published.add(feed);
		listener.onComplete((Object) (entityId + "_" + published.size()));
	}

	/** Why publishing can't go ahead, or null. */
	private static String publishProblem(final String step) {
		if (session == null) {
			return "Not logged in";
		}
		if (!granted.contains(Permission.PUBLISH_ACTION)) {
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
