/*
 * Pauses ResourceManager's shared anthemMusic if it is loaded; GameActivity.onPauseGame posts this
 * to the UI thread each time the game pauses.
 */
package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.manager.ResourceManager;

final class AdPauseRunnable implements Runnable
{
	final GameActivity activity;
	
    AdPauseRunnable(final GameActivity act)
    {
    	activity = act;
    }

	@Override
	public void run() {
		if(ResourceManager.getInstance().anthemMusic != null)ResourceManager.getInstance().anthemMusic.pause();
	}

}
