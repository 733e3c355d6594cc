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
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity
{

    private com.a.a.a.h facebookHelper; 
    com.google.android.gms.ads.f interstitialAd;
    public SharedPreferences preferences; 
    private org.andengine.b.a.c camera;
    /**
     * Permissions handed to the helper configuration built in a().
     */
    com.a.a.a.a_2[] permissions = {com.a.a.a.a_2.USER_PHOTOS,
            com.a.a.a.a_2.EMAIL,com.a.a.a.a_2.PUBLISH_ACTION};
    
    
    final int loginRequestCode = 5000;
    final int shareRequestCode = 5001;

    public org.andengine.b.c.a.d resolutionPolicy;

    @Override
    public org.andengine.b.c.c a()
    {
        // The helper configuration uses the app_id resource and the permissions above, and is set
        // before any other setup.
        com.a.a.a.h.a(new com.a.a.a.j(). a(getString(R.string.app_id)). b("haichienhoangsa").a(permissions).a(SessionLoginBehavior.SUPPRESS_SSO). a());
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Camera and resolution policy are both 720x480. camera is passed on to ResourceManager.init
        // later, so it must be built here first.
        camera = new org.andengine.b.a.c(0,0,720,480);
        resolutionPolicy = new org.andengine.b.c.a.d(720,480);
        org.andengine.b.c.c options = new org.andengine.b.c.c(true,org.andengine.b.c.f.LANDSCAPE_FIXED, resolutionPolicy,camera);
        options.d().b(true).a(true);
        options.a(org.andengine.b.c.i.SCREEN_ON);
        if(org.andengine.input.a.a.f.a(this)){org.andengine.input.a.a.f.b(this);} 
        return options;
    }

    public void setFacebookHelper(final com.a.a.a.h facebookHelper) {
       	this.facebookHelper = facebookHelper;
       }
    
    @Override
    public final  void a(final org.andengine.c.d.e pOnCreateResourcesCallback,final org.andengine.ui.d pOnCreateResourcesCallback1) 
    {
        // Runs InterstitialShowTask once, 2 seconds after resources are created. The resources
        // callback is invoked straight away, without waiting for it.
        f_3.a(new org.andengine.b.b.c.b(2f, new InterstitialShowTask(this)));
        pOnCreateResourcesCallback1.a();
    }

    @Override
    public void a(final org.andengine.ui.b pOnCreateSceneCallback)
    {
            // Relies on camera built in the options method above.
            ResourceManager.getInstance().init(this, this.m(), camera, this.n());
            pOnCreateSceneCallback.a();
    }

    @Override
    public void a(final org.andengine.ui.c pOnPopulateSceneCallback)
    {
       // The interstitial is created before the splash scene. An IllegalStateException from either
       // call is only logged.
       try {
    	   loadInterstitial();
           SceneManager.getInstance().initSplashScene(pOnPopulateSceneCallback);
		} 
       catch (IllegalStateException e) 
       {
			  Log.e("InterstitialAd", e.getMessage());
			} 
    }

    /**
     * Each call replaces interstitialAd with a new instance. The listener is attached later, on
     * the UI thread, to whichever instance is current then.
     */
    public void loadInterstitial()
    {
      	interstitialAd = new com.google.android.gms.ads.f(this);
      	interstitialAd.a(getString(R.string.admob_unit_id));
      	this.runOnUiThread(new AdLoadRunnable(this));
    }
    
    @Override
    public synchronized void c()
    {
    	super.c();
    	setFacebookHelper(com.a.a.a.h.a(this));
    	this.runOnUiThread(new AdResumeRunnable(this)); 
    		
    }

    @Override
    public synchronized void d()
    {
       super.d();
       this.runOnUiThread(new AdPauseRunnable(this));
       
    }
    
    // Maps an ad load error code to a readable message
    String getAdErrorMessage(final int reason)
	  {
	      String Message = "";
          // Codes other than 0 to 3 yield an empty string.
          switch (reason) 
          {
          case 0:
              Message = "Internal error";
              break;
          case 1:
              Message = "Invalid request";
              break;
          case 2:
              Message = "Network Error";
              break;
          case 3:
              Message = "No fill";
              break;
         }
          return Message;
	    }
    
    /**
     * Needs loadInterstitial to have run, because AdRequestTask uses interstitialAd. Only
     * exceptions thrown while building the request are caught here.
     */
    public void requestInterstitial()
    {
    	try
    	{
    		 final b_2 adRequest = new d_2().a();
    		 this.runOnUiThread(new AdRequestTask(this,adRequest));
    	}
    	catch(Exception e)
    	{
    		Log.d("InterstitialAd", "Error: " + e.toString()); 
    	}
    }
     
    /**
     * Whether the ad is ready is checked later, on the UI thread.
     */
    public void showInterstitial() {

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

    
    public com.a.a.a.h getFacebookHelper() {
    	return facebookHelper;
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	// The result is forwarded to the helper only when c() is non-null. super is called either
    	// way.
    	if ((getFacebookHelper().c() != null)) {
    		getFacebookHelper().a(this, requestCode, resultCode, data);
    	 }
    	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(final int keyCode,final KeyEvent event)
    {
     // Back only calls onShow on the current scene. Returning false leaves every key to default
     // handling.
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
