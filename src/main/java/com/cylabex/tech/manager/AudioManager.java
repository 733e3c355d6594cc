/*
 * Static helpers that keep the music and sound on/off flags in the activity's SharedPreferences
 * under the keys "Music" and "Sound" (both default true). They also drive the looping anthem Music
 * from ResourceManager.
 */
package com.cylabex.tech.manager;

import android.content.SharedPreferences;

public class AudioManager
{
	/**
	 * Captured when the class loads. The singleton object never changes, but its activity and
	 * anthemMusic must be set by init and loadSplashResources before any method here runs.
	 */
	private static ResourceManager resources = ResourceManager.getInstance();
	
	public static void playMusicIfEnabled() {
		if (resources.activity.preferences.getBoolean("Music", true)) {
			AudioManager.playMusic();
		}		
	}
	
	public static void setMusicEnabled(boolean enable)
	{         
        final SharedPreferences.Editor editor = resources.activity.preferences.edit();        
        editor.putBoolean("Music", enable);
        editor.commit();        
	}
	
	public static void playMusic() {
		resources.anthemMusic.setLooping(true);
    	resources.anthemMusic.setVolume(50f);
    	resources.anthemMusic.play();
	}
	
	public static void setSoundEnabled(boolean enable)
	{           
        final SharedPreferences.Editor editor = resources.activity.preferences.edit();        
        editor.putBoolean("Sound", enable);
        editor.commit();        
	}
	
	public static void stopMusic() {
		resources.anthemMusic.pause();
	}
	
	public static boolean isMusicEnabled() {
		return resources.activity.preferences.getBoolean("Music", true);
	}
	
	public static boolean isSoundEnabled() {
		return resources.activity.preferences.getBoolean("Sound", true);
	}
}
