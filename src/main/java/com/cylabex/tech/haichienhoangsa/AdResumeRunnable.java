package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.manager.AudioManager;
import com.cylabex.tech.manager.ResourceManager;

final class AdResumeRunnable implements Runnable 
{
	final GameActivity activity;
	AdResumeRunnable(final GameActivity act)
	{
		activity = act;
	}

	@Override
	public void run() {
		 // Restarts anthemMusic only when music is enabled, the music is loaded, and isPlaying() reports
		 // false.
		 if(AudioManager.isMusicEnabled() && ResourceManager.getInstance().anthemMusic != null)
		    	{
		    		if(!ResourceManager.getInstance().anthemMusic.isPlaying())ResourceManager.getInstance().anthemMusic.resume();
		    	}

	    }
}
