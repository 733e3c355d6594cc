package com.cylabex.tech.manager;

import android.graphics.Typeface;
import android.util.Log;

import com.cylabex.tech.haichienhoangsa.GameActivity;

import java.io.IOException;

import org.andengine.d.b.o;

/**
 * One shared holder for regions, sounds, the map and the font. Each field stays null until its
 * load method runs, and the unload methods set many back to null, so callers must keep to the load
 * and unload order that SceneManager drives.
 */
public class ResourceManager
{
    // Units
    public org.andengine.opengl.c.c.b ship2Region;
	public org.andengine.opengl.c.c.b ship4Region;
	public org.andengine.opengl.c.c.b ship6Region;
	public org.andengine.opengl.c.c.b bulletRegion;
	public org.andengine.opengl.c.c.b fireParticleRegion;
	public org.andengine.opengl.c.c.c fireRegion;
	public org.andengine.opengl.c.c.b shipMarkerRegion;
	public org.andengine.opengl.c.c.b crossFlagsRegion;
	public org.andengine.opengl.c.c.c locationRegion;

	// Factions
	public org.andengine.opengl.c.c.c chinaFlagRegion;
	public org.andengine.opengl.c.c.c vietnamFlagRegion;
	
	// Effects
	public org.andengine.opengl.c.c.c alertRegion;
	public org.andengine.opengl.c.c.c burstRegion;
	public org.andengine.opengl.c.c.c rocketRegion;
	public org.andengine.opengl.c.c.b helicopterRegion;
	public org.andengine.opengl.c.c.b fanRegion;

	// Oil Rigs
	public org.andengine.opengl.c.c.d oilRigRegion, burnedOilRigRegion;
	public org.andengine.opengl.c.c.f bombRegion;
	public org.andengine.opengl.c.c.c bombExplosionRegion;
	public org.andengine.opengl.c.c.f c4AlertRegion;
			
	public org.andengine.opengl.c.c.b pointRegion;
	public org.andengine.opengl.c.c.b shipIconRegion;

    // Controls
    public org.andengine.opengl.c.c.c musicToggleRegion;
    public org.andengine.opengl.c.c.c soundToggleRegion;
    public org.andengine.opengl.c.c.c zoomControlRegion;
	
	public org.andengine.a.c.a_2 missileLaunchSound;
    public org.andengine.a.c.a_2 explosionSound;    
    public org.andengine.a.b.a_2 alertSound;
    public org.andengine.a.b.a_2 helicopterSound;
    public org.andengine.a.b.a_2 bombTimerSound;
    public org.andengine.a.c.a_2 victorySound;
    public org.andengine.a.c.a_2 looseSound;
    public org.andengine.a.b.a_2 anthemMusic;
    
    public org.andengine.b.a_2 engine;
    public GameActivity activity;
    public org.andengine.b.a.c camera;
    public org.andengine.opengl.d.e vbom;

    public o oceanMap;
    public org.andengine.opengl.a.a_2 font;
    
    public org.andengine.opengl.c.c.b playButtonRegion;
    public org.andengine.opengl.c.c.b victoryLogoRegion;
    public org.andengine.opengl.c.c.b replayRegion;
    public org.andengine.opengl.c.c.b homeRegion;
    public org.andengine.opengl.c.c.b shareRegion;

    public org.andengine.opengl.c.c.b backgroundRegion;
    public org.andengine.opengl.c.c.b splashBackgroundRegion;    
    public org.andengine.opengl.c.c.b poemRegion;
    
    private org.andengine.opengl.c.a.a.c mainAtlas;
    private org.andengine.opengl.c.a.a.c playAtlas;  
    private org.andengine.opengl.c.a.a.c endAtlas;
    private org.andengine.opengl.c.a.a.a_2 controlAtlas;
    private org.andengine.opengl.c.a.a.a_2 fireAtlas;
    private org.andengine.opengl.c.a.a.a_2 splashAtlas;
    private org.andengine.opengl.c.a.a.a_2 toggleAtlas;

    /**
     * Built eagerly. init must be called before any load method, because every load method reads
     * activity.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    private ResourceManager()
    {
    }

    public static ResourceManager getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Runs only at the end of loadGameResources, so each game load replaces the sound objects.
     * Names passed through org.andengine.a.c.b carry no folder after the "sfx/" call, while names
     * passed through org.andengine.a.b.b include "sfx/" themselves. Keep each new name in the
     * style of its loader.
     */
    private void loadSounds() {
        try {
            org.andengine.a.c.b.a("sfx/");
            
            this.missileLaunchSound =  org.andengine.a.c.b.a(activity.m().j(), activity, "missle_launch.mp3");
            this.explosionSound = org.andengine.a.c.b.a(activity.m().j(), activity, "explosion.mp3");            
            this.alertSound = org.andengine.a.b.b.a(activity.m().k(), activity, "sfx/alert.mp3");
            this.victorySound = org.andengine.a.c.b.a(activity.m().j(), activity, "win.mp3");                        
            this.looseSound = org.andengine.a.c.b.a(activity.m().j(), activity, "loose.mp3");
            this.bombTimerSound = org.andengine.a.b.b.a(activity.m().k(), activity, "sfx/bomb-timer.mp3");
            this.helicopterSound = org.andengine.a.b.b.a(activity.m().k(), activity, "sfx/helicopter.mp3");
                     
        } catch (Exception e) {
            // Any failure here aborts the whole game load.
            throw new RuntimeException("Error while loading sounds", e);
        }
    }

    /**
     * Only stores references; nothing is loaded.
     */
    public void init(GameActivity activity, org.andengine.b.a_2 engine, org.andengine.b.a.c camera, org.andengine.opengl.d.e vbom)
    {
        this.activity = activity;
        this.engine = engine;
        this.camera = camera;
        this.vbom = vbom;
    }

    /**
     * When loadOilRigs is false, the oil rig, bomb, C4 alert, point and bomb explosion regions
     * keep their old values. Those values are null on first use and after unloadGameResources.
     */
    public void loadGameResources(boolean loadOilRigs)
    {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		// Create textures
		this.mainAtlas = new org.andengine.opengl.c.a.a.c(this.activity.o(), 1024, 1024, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.f.b);
		this.fireAtlas = new org.andengine.opengl.c.a.a.a_2(this.activity.o(), 572, 277, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.f.b);        
        this.controlAtlas =  new org.andengine.opengl.c.a.a.a_2(this.activity.o(), 135, 51, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.f.f);
     
        // Load Controls                
		this.zoomControlRegion = org.andengine.opengl.c.a.a.b.a(this.controlAtlas, this.activity.getAssets(), "zoom_control.png", 35, 0, 2, 1);
        
		// Load sprites
		this.ship4Region = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "ship4.png");
		this.ship6Region = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "ship6.png");
		this.ship2Region = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "ship2.png");		
		this.fireParticleRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "particle_fire.png");
		this.shipMarkerRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "ship-marker.png");        		
		this.crossFlagsRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "cross-flags.png");        		
		
		this.burstRegion = org.andengine.opengl.c.a.a.b.a(mainAtlas, this.activity.getAssets(), "burst.png", 3, 3);				
		this.rocketRegion = org.andengine.opengl.c.a.a.b.a(this.controlAtlas, this.activity.getAssets(), "rocket.png", 0, 0, 1, 2);
		this.bulletRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "bullet.png");		
		this.vietnamFlagRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "vnflag.png", 3, 2);		
		this.chinaFlagRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "cnflag.png", 3, 2);		
		this.alertRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "alert.png", 4, 1);	
		this.locationRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "location.png", 2, 2);		
		this.shipIconRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "ship_ico.png");		
		this.helicopterRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "helicopter.png");
		this.fanRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "fan.png"); 
		// fireAtlas holds only this image, so its 572 by 277 size must match fire.png.
		this.fireRegion = org.andengine.opengl.c.a.a.b.a(this.fireAtlas, this.activity.getAssets(), "fire.png", 0, 0, 5, 2);
		
		if (loadOilRigs) {		
			this.oilRigRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "oil-rig.png");
			this.bombRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "bomb.png", 2, 1); 
			this.c4AlertRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "c4-alert.png", 2, 1);
			this.pointRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "point.png");
			     
			this.bombExplosionRegion = org.andengine.opengl.c.a.a.b.a(this.mainAtlas, this.activity.getAssets(), "bomb-explosion.png", 6, 4);
		}
		
		// Load tiled map
		try {
		    // The map is parsed again on every game load. A map error is only logged and does not
		    // stop the atlas step.
		    loadMap();

		    // Build the texture atlas
		    this.mainAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
		    
		    this.mainAtlas.f();
		    this.fireAtlas.f();
		    this.controlAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
		    throw new RuntimeException("Error while loading game resources", e);
		}
		
		loadSounds();
    }
    
    /**
     * On failure oceanMap keeps its previous value, which is null if no load has succeeded yet.
     */
    public void loadMap() {
        try {
            final org.andengine.d.b.c mapLoader = new org.andengine.d.b.c(activity.getAssets(), engine.h(), org.andengine.opengl.c.f.f, vbom);            
            this.oceanMap = mapLoader.a("tmx/ocean.tmx");
        } catch (org.andengine.d.b.a.a.b e) {
            Log.e("Error: ", e.getMessage());
        }
    }
    
     public void loadFont() {
         org.andengine.opengl.a.b.a("font/");
         org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(this.activity.o(), 720, 480, org.andengine.opengl.c.f.f);
          
         Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
         
         // -1 is opaque white
         this.font = org.andengine.opengl.a.b.a(this.activity.p(), fontTexture, typeface, 46f, true, -1);
         
         this.font.d();
     }
    
     /**
      * Both methods require loadPlayResources to have run first; until then playAtlas is null.
      */
     public void unloadPlayAtlas() {
         this.playAtlas.g();
     }
     
     public void reloadPlayAtlas() {
         this.playAtlas.f();
     }
    
    public void loadEndResources() 
    {
        org.andengine.opengl.c.a.a.b.a("gfx/");
 
        this.endAtlas = new org.andengine.opengl.c.a.a.c(this.activity.o(), 1024, 1024, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.f.b);
        this.victoryLogoRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "victory-logo.png");
        this.replayRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "replay.png");
        this.homeRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "gohome.png");
        this.shareRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "share.png");
        // loadGameResources also fills these two fields, so the loader that ran last decides which
        // atlas they point into.
        this.crossFlagsRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "cross-flags.png");        
        this.shipIconRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "ship_ico.png");        
        this.burnedOilRigRegion = org.andengine.opengl.c.a.a.b.a(this.endAtlas, this.activity.getAssets(), "oil-rig-burned.png");
    
        try {
            // This parses the ocean map again even if loadGameResources already did.
            loadMap();

            // Build the texture atlas
            this.endAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
            this.endAtlas.f();
            
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            throw new RuntimeException("Error while loading game resources", e);
        }
    }
    
    public void unloadEndResources() {
        this.endAtlas.g();
        
        this.victoryLogoRegion = null;
        this.replayRegion = null;
        this.homeRegion = null;
        this.shareRegion = null;
        this.crossFlagsRegion = null;
        this.shipIconRegion = null;
        this.burnedOilRigRegion = null;
    }

    /**
     * Only missileLaunchSound, explosionSound and alertSound are cleared. The other sounds keep
     * their objects until the next loadGameResources replaces them.
     */
    public void unloadGameResources()
    {
        mainAtlas.g();
        fireAtlas.g();
        controlAtlas.g();        
		
        ship4Region = null;
		ship6Region = null;
		ship2Region = null;
		bulletRegion = null;
		fireParticleRegion = null;

		shipMarkerRegion = null;
		burstRegion = null;
		rocketRegion = null;

		missileLaunchSound = null;
	    explosionSound = null;
		vietnamFlagRegion = null;
		chinaFlagRegion = null;
		alertSound = null;
		bombRegion = null;
		c4AlertRegion = null;
		oilRigRegion = null;
		pointRegion = null;
		crossFlagsRegion = null;
		bombExplosionRegion = null;
		helicopterRegion = null;
		fanRegion = null;
		fireRegion = null;
    }
    
    /**
     * showMainMenu calls this every time. Each call creates a new playAtlas and replaces the previous
     * reference.
     */
    public void loadPlayResources()
    {
        org.andengine.opengl.c.a.a.b.a("gfx/");
        
        this.playAtlas = new org.andengine.opengl.c.a.a.c(this.activity.o(), 1024, 1024, org.andengine.opengl.c.f.b);
        // Unlike the other loaders, this one reads play.png through the activity rather than
        // through its AssetManager.
        this.playButtonRegion = org.andengine.opengl.c.a.a.b.a(this.playAtlas, this.activity, "play.png");

            try {
                   this.playAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 1, 0));
                   this.playAtlas.f();

            } catch (final org.andengine.opengl.c.a.b.a.f e) {
                   // An atlas build error is only printed, and playButtonRegion is still assigned.
                   e.printStackTrace();
            }
    }
    
    public void loadSplashResources() throws IOException 
    {  
        // The toggles load first, so a failure later in this method still leaves them in place.
        loadToggleResources();

        org.andengine.opengl.c.a.a.b.a("gfx/");
        
        /* Create the texture atlas of 1024x1024 pixels. */
        this.splashAtlas = new org.andengine.opengl.c.a.a.a_2(this.activity.o(), 1024, 1024, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.f.f);
        // The offsets of the next two regions are computed from regions loaded before them, plus a
        // 5-pixel gap. These three calls must stay in this order.
        this.backgroundRegion =  org.andengine.opengl.c.a.a.b.a(this.splashAtlas, this.activity.getAssets(), "bg.jpg", 0, 0);
        this.splashBackgroundRegion = org.andengine.opengl.c.a.a.b.a(this.splashAtlas, this.activity.getAssets(), "splash-bg.jpg", 0, (int)this.backgroundRegion.c() + 5);
        this.poemRegion = org.andengine.opengl.c.a.a.b.a(this.splashAtlas, this.activity.getAssets(), "poem.png", (int)this.splashBackgroundRegion.b() + 5, (int)this.backgroundRegion.c() + 5);
                
        this.splashAtlas.f();  
        
        // anthemMusic exists only after this call, so AudioManager.playMusic must not run before
        // this method.
        this.anthemMusic = org.andengine.a.b.b.a(activity.m().k(), this.activity, "sfx/vihoangsatruongsa.mp3");
    }
    
    public void loadToggleResources() {        
        org.andengine.opengl.c.a.a.b.a("gfx/");
        
        // The 210-pixel width is split at x = 105: the music toggle starts at 0 and the sound
        // toggle at 105.
        this.toggleAtlas = new org.andengine.opengl.c.a.a.a_2(this.activity.o(), 210, 52, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.f.f);
        this.musicToggleRegion = org.andengine.opengl.c.a.a.b.a(this.toggleAtlas, this.activity.getAssets(), "music_on_off.png", 0, 0, 2, 1);
        this.soundToggleRegion = org.andengine.opengl.c.a.a.b.a(this.toggleAtlas, this.activity.getAssets(), "sound_on_off.png", 105, 0, 2, 1);        
        
        this.toggleAtlas.f();
    }
    
    /**
     * Requires loadSplashResources to have run; splashAtlas is null before that.
     */
    public void unloadSplashAtlas() {        
        this.splashAtlas.g();
    }
    
    public void loadSplashAtlas() {
        this.splashAtlas.f();
    }
}
