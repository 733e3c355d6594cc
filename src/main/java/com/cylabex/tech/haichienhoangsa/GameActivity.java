/*
 * AndEngine activity that sets up a 720x480 fixed-landscape engine, the social login helper and an
 * interstitial ad. The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and
 * onPopulateScene in turn: options build the camera, resources pass it to ResourceManager, scene
 * creation makes the ad and starts the splash scene, and population schedules the menu 2 seconds
 * later. Ad, music and Toast work is wrapped in small Runnables posted with runOnUiThread. Those
 * runnables read interstitialAd back through its package-visible field, so loadInterstitial must
 * run before requestInterstitial or showInterstitial. Pause and resume hand the anthem music to
 * AdPauseRunnable and AdResumeRunnable.
 */
package com.cylabex.tech.haichienhoangsa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneManager;
import com.facebook.SessionLoginBehavior;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest.Builder;

import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity
{

    /**
     * Fetched again on every onResumeGame; onActivityResult reads it through getFacebookHelper.
     */
    private com.sromku.simple.fb.SimpleFacebook facebookHelper; 
    /**
     * Created in loadInterstitial and read on the UI thread by AdLoadRunnable, AdRequestTask and
     * AdShowRunnable.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    public SharedPreferences preferences; 
    private org.andengine.engine.camera.ZoomCamera camera;
    /**
     * Permissions handed to the helper configuration built in onCreateEngineOptions().
     */
    com.sromku.simple.fb.Permission[] permissions = {com.sromku.simple.fb.Permission.USER_PHOTOS,
            com.sromku.simple.fb.Permission.EMAIL,com.sromku.simple.fb.Permission.PUBLISH_ACTION};
    
    
    final int loginRequestCode = 5000;
    final int shareRequestCode = 5001;

    public org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy resolutionPolicy;

    @Override
    public org.andengine.engine.options.EngineOptions onCreateEngineOptions()
    {
        // The configuration is set here, before onResumeGame calls SimpleFacebook.getInstance.
        com.sromku.simple.fb.SimpleFacebook.setConfiguration(new com.sromku.simple.fb.SimpleFacebookConfiguration.Builder(). setAppId(getString(R.string.app_id)). setNamespace("haichienhoangsa").setPermissions(permissions).setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO). build());
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Camera and resolution policy are both 720x480. camera is passed on to ResourceManager.init
        // later, so it must be built here first.
        camera = new org.andengine.engine.camera.ZoomCamera(0,0,720,480);
        resolutionPolicy = new org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy(720,480);
        org.andengine.engine.options.EngineOptions options = new org.andengine.engine.options.EngineOptions(true,org.andengine.engine.options.ScreenOrientation.LANDSCAPE_FIXED, resolutionPolicy,camera);
        // Both must be on for the engine to provide the music and sound managers used for
        // anthemMusic and the sound effects.
        options.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        options.setWakeLockOptions(org.andengine.engine.options.WakeLockOptions.SCREEN_ON);
        if(org.andengine.input.touch.controller.MultiTouch.isSupported(this)){org.andengine.input.touch.controller.MultiTouch.isSupportedDistinct(this);} 
        return options;
    }

    public void setFacebookHelper(final com.sromku.simple.fb.SimpleFacebook facebookHelper) {
       	this.facebookHelper = facebookHelper;
       }
    
    @Override
    public final  void onPopulateScene(final org.andengine.entity.scene.Scene pScene,final org.andengine.ui.IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) 
    {
        // Runs InterstitialShowTask once, 2 seconds after the scene is populated. The populate
        // callback is invoked straight away, without waiting for it.
        mEngine.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(2f, new InterstitialShowTask(this)));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public void onCreateResources(final org.andengine.ui.IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
    {
            // Relies on camera built in the options method above.
            ResourceManager.getInstance().init(this, this.getEngine(), camera, this.getVertexBufferObjectManager());
            pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final org.andengine.ui.IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
       try {
    	   // The callback reaches only initSplashScene, so if loadInterstitial throws an
    	   // IllegalStateException the splash scene is never started and only a log line is
    	   // written.
    	   loadInterstitial();
           SceneManager.getInstance().initSplashScene(pOnCreateSceneCallback);
		} 
       catch (IllegalStateException e) 
       {
			  Log.e("InterstitialAd", e.getMessage());
			} 
    }

    public void loadInterstitial()
    {
      	// Each call makes a fresh ad object and drops any earlier one; its listener is attached
      	// later on the UI thread.
      	interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
      	interstitialAd.setAdUnitId(getString(R.string.admob_unit_id));
      	this.runOnUiThread(new AdLoadRunnable(this));
    }
    
    @Override
    public synchronized void onResumeGame()
    {
    	super.onResumeGame();
    	// The helper is fetched again for this activity on each resume.
    	setFacebookHelper(com.sromku.simple.fb.SimpleFacebook.getInstance(this));
    	this.runOnUiThread(new AdResumeRunnable(this)); 
    		
    }

    @Override
    public synchronized void onPauseGame()
    {
       super.onPauseGame();
       this.runOnUiThread(new AdPauseRunnable(this));
       
    }
    
    // Maps an ad load error code to a readable message
    String getAdErrorMessage(final int reason)
	  {
	      // Codes 0 to 3 map to fixed text, for example 3 gives "No fill"; any other code leaves
	      // message as initialised.
	      String message = "";
          switch (reason) 
          {
          case 0:
              message = "Internal error";
              break;
          case 1:
              message = "Invalid request";
              break;
          case 2:
              message = "Network Error";
              break;
          case 3:
              message = "No fill";
              break;
         }
          return message;
	    }
    
    public void requestInterstitial()
    {
    	try
    	{
    		 // Any exception while building the request or posting the task is logged and not
    		 // rethrown.
    		 final AdRequest adRequest = new Builder().build();
    		 this.runOnUiThread(new AdRequestTask(this,adRequest));
    	}
    	catch(Exception e)
    	{
    		Log.d("InterstitialAd", "Error: " + e.toString()); 
    	}
    }
     
    public void showInterstitial() {

        // Whether the ad is ready is checked only when the task runs on the UI thread, not at call
        // time.
        this.runOnUiThread(new AdShowRunnable(this));

    }

    /**
     * Shows the message as a long Toast. It may be called from any thread.
     */
    public void showMessage(final String message)
    {
        this.runOnUiThread(new MessageRunnable(this, message, Toast.LENGTH_LONG));
    }

    /**
     * Shows the message as a Toast of the given duration (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    public void showMessage(final String message, final int duration)
    {
        this.runOnUiThread(new MessageRunnable(this, message, duration));
    }

    
    public com.sromku.simple.fb.SimpleFacebook getFacebookHelper() {
    	return facebookHelper;
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	// The result is forwarded to the helper only when getSession() is non-null. super is called either
    	// way.
    	if ((getFacebookHelper().getSession() != null)) {
    		getFacebookHelper().onActivityResult(this, requestCode, resultCode, data);
    	 }
    	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(final int keyCode,final KeyEvent event)
    {
     // Back makes the current scene run onShow again; for every key, back or not, the method
     // returns false and never calls super.
     if(keyCode == KeyEvent.KEYCODE_BACK)
      {
      		if(SceneManager.getInstance().getCurrentScene() != null)
      		{
      			SceneManager.getInstance().getCurrentScene().onShow();
      		}

      	}
    			
    	return false;
    }
}
