/*
 * Holds an activity, a text and a toast length, and when run shows that text as an Android Toast
 * on the activity.
 */
package com.cylabex.tech.haichienhoangsa;

import android.widget.Toast;

final class MessageRunnable implements Runnable
{
	final GameActivity activity;
	final String message;
	final int duration;
	MessageRunnable(final GameActivity act, final String text, final int length)
	{
		activity = act;
		message = text;
		duration = length;
	}
	@Override
	public void run()
	{
		Toast.makeText(activity, message, duration).show();
	}
}
