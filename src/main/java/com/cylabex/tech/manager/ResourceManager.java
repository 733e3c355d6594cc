/*
 * Eager singleton that owns the texture atlases, regions, font, tiled map and sounds the scenes
 * use, exposed as public fields. init must run first, because the loaders read activity, engine or
 * vbom. Resources come in groups: splash and toggles (loadSplashResources), the play button
 * (loadPlayResources), in-game art and sounds (loadGameResources and unloadGameResources) and the
 * result screen (loadEndResources and unloadEndResources). SceneManager and its timer callbacks
 * drive these calls. Each load replaces the regions, so a scene sees the regions of the most
 * recent load.
 */
package com.cylabex.tech.manager;

import android.graphics.Typeface;
import android.util.Log;

import com.cylabex.tech.haichienhoangsa.GameActivity;

import java.io.IOException;

import org.andengine.extension.tmx.TMXTiledMap;

public class ResourceManager
{
    // Units
    public org.andengine.opengl.texture.region.ITextureRegion ship2Region;
	/**
	 * The ship, bullet, flag and effect regions are assigned in loadGameResources, most of them on
	 * mainAtlas, where the builder chooses their positions.
	 */
	public org.andengine.opengl.texture.region.ITextureRegion ship4Region;
	public org.andengine.opengl.texture.region.ITextureRegion ship6Region;
	public org.andengine.opengl.texture.region.ITextureRegion bulletRegion;
	public org.andengine.opengl.texture.region.ITextureRegion fireParticleRegion;
	public org.andengine.opengl.texture.region.ITiledTextureRegion fireRegion;
	public org.andengine.opengl.texture.region.ITextureRegion shipMarkerRegion;
	/**
	 * Like shipIconRegion, this is assigned by both loadGameResources (on mainAtlas) and
	 * loadEndResources (on endAtlas). The later call decides which atlas it points into, and
	 * unloadEndResources sets it to null.
	 */
	public org.andengine.opengl.texture.region.ITextureRegion crossFlagsRegion;
	public org.andengine.opengl.texture.region.ITiledTextureRegion locationRegion;

	// Factions
	public org.andengine.opengl.texture.region.ITiledTextureRegion chinaFlagRegion;
	/**
	 * Both flags are 3x2 tile grids, so each image holds six frames.
	 */
	public org.andengine.opengl.texture.region.ITiledTextureRegion vietnamFlagRegion;
	
	// Effects
	public org.andengine.opengl.texture.region.ITiledTextureRegion alertRegion;
	public org.andengine.opengl.texture.region.ITiledTextureRegion burstRegion;
	/**
	 * Lives on controlAtlas at (0,0) rather than on mainAtlas, as one column of two tiles.
	 */
	public org.andengine.opengl.texture.region.ITiledTextureRegion rocketRegion;
	public org.andengine.opengl.texture.region.ITextureRegion helicopterRegion;
	public org.andengine.opengl.texture.region.ITextureRegion fanRegion;

	// Oil Rigs
	public org.andengine.opengl.texture.region.TextureRegion oilRigRegion, burnedOilRigRegion;
	/**
	 * The oil-rig group (oilRigRegion, this, bombExplosionRegion, c4AlertRegion and pointRegion)
	 * is assigned only when loadGameResources receives true. burnedOilRigRegion comes from
	 * loadEndResources instead.
	 */
	public org.andengine.opengl.texture.region.TiledTextureRegion bombRegion;
	public org.andengine.opengl.texture.region.ITiledTextureRegion bombExplosionRegion;
	public org.andengine.opengl.texture.region.TiledTextureRegion c4AlertRegion;
			
	public org.andengine.opengl.texture.region.ITextureRegion pointRegion;
	public org.andengine.opengl.texture.region.ITextureRegion shipIconRegion;

    // Controls
    public org.andengine.opengl.texture.region.ITiledTextureRegion musicToggleRegion;
    public org.andengine.opengl.texture.region.ITiledTextureRegion soundToggleRegion;
    /**
     * 2x1 tiles on controlAtlas at x=35.
     */
    public org.andengine.opengl.texture.region.ITiledTextureRegion zoomControlRegion;
	
	/**
	 * Sound fields hold short clips. The Music-typed fields (alertSound, helicopterSound,
	 * bombTimerSound, anthemMusic) are streamed and support looping and pausing, which
	 * AudioManager uses for the anthem.
	 */
	public org.andengine.audio.sound.Sound missileLaunchSound;
    public org.andengine.audio.sound.Sound explosionSound;    
    public org.andengine.audio.music.Music alertSound;
    public org.andengine.audio.music.Music helicopterSound;
    public org.andengine.audio.music.Music bombTimerSound;
    public org.andengine.audio.sound.Sound victorySound;
    public org.andengine.audio.sound.Sound looseSound;
    /**
     * Created in loadSplashResources rather than loadSounds, so unloadGameResources leaves it in
     * place.
     */
    public org.andengine.audio.music.Music anthemMusic;
    
    /**
     * These four are set once by init, and every loader depends on them.
     */
    public org.andengine.engine.Engine engine;
    public GameActivity activity;
    public org.andengine.engine.camera.ZoomCamera camera;
    public org.andengine.opengl.vbo.VertexBufferObjectManager vbom;

    /**
     * Reassigned by each loadMap call. If parsing fails, the previous map stays, or null on the
     * first call.
     */
    public TMXTiledMap oceanMap;
    /**
     * Set only by loadFont.
     */
    public org.andengine.opengl.font.Font font;
    
    /**
     * Lives on playAtlas and is reassigned by each loadPlayResources call.
     */
    public org.andengine.opengl.texture.region.ITextureRegion playButtonRegion;
    /**
     * victoryLogoRegion through shareRegion live on endAtlas and are set to null by
     * unloadEndResources.
     */
    public org.andengine.opengl.texture.region.ITextureRegion victoryLogoRegion;
    public org.andengine.opengl.texture.region.ITextureRegion replayRegion;
    public org.andengine.opengl.texture.region.ITextureRegion homeRegion;
    public org.andengine.opengl.texture.region.ITextureRegion shareRegion;

    /**
     * The splash regions sit at fixed pixel coordinates on splashAtlas, laid out in
     * loadSplashResources.
     */
    public org.andengine.opengl.texture.region.ITextureRegion backgroundRegion;
    public org.andengine.opengl.texture.region.ITextureRegion splashBackgroundRegion;    
    public org.andengine.opengl.texture.region.ITextureRegion poemRegion;
    
    /**
     * The buildable atlases get region positions from a BlackPawn builder at build time. The plain
     * BitmapTextureAtlas ones need explicit pixel coordinates in each createFromAsset call.
     */
    private org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas mainAtlas;
    private org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas playAtlas;  
    private org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas endAtlas;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas controlAtlas;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fireAtlas;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas splashAtlas;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas toggleAtlas;

    /**
     * Created when the class loads, with every field null until init and the load methods fill
     * them.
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
     * Names passed through SoundFactory carry no folder after the "sfx/" call, while names
     * passed through MusicFactory include "sfx/" themselves. Keep each new name in the
     * style of its loader.
     */
    private void loadSounds() {
        try {
            org.andengine.audio.sound.SoundFactory.setAssetBasePath("sfx/");
            
            this.missileLaunchSound =  org.andengine.audio.sound.SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "missle_launch.mp3");
            this.explosionSound = org.andengine.audio.sound.SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "explosion.mp3");            
            this.alertSound = org.andengine.audio.music.MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity, "sfx/alert.mp3");
            this.victorySound = org.andengine.audio.sound.SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "win.mp3");                        
            this.looseSound = org.andengine.audio.sound.SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "loose.mp3");
            this.bombTimerSound = org.andengine.audio.music.MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity, "sfx/bomb-timer.mp3");
            this.helicopterSound = org.andengine.audio.music.MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity, "sfx/helicopter.mp3");
                     
        } catch (Exception e) {
            throw new RuntimeException("Error while loading sounds", e);
        }
    }

    /**
     * Must be called before any load method and before SceneManager is first used, because
     * SceneManager's constructor copies engine from here.
     */
    public void init(GameActivity activity, org.andengine.engine.Engine engine, org.andengine.engine.camera.ZoomCamera camera, org.andengine.opengl.vbo.VertexBufferObjectManager vbom)
    {
        this.activity = activity;
        this.engine = engine;
        this.camera = camera;
        this.vbom = vbom;
    }

    /**
     * Creates fresh atlases on every call, queues the game regions, builds and loads the atlases,
     * then reloads the map and sounds. Passing true (from GameCallback) adds the oil-rig group.
     * Passing false (from MenuCallback) leaves those fields as they were, which after
     * unloadGameResources means null.
     */
    public void loadGameResources(boolean loadOilRigs)
    {
		// The factory base path is static and shared with the other loaders, so each loader sets
		// it to gfx/ again before creating regions.
		org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Create textures
		this.mainAtlas = new org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR);
		// fireAtlas is not buildable, so fire.png is placed explicitly at (0,0) inside its 572x277
		// texture.
		this.fireAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(this.activity.getTextureManager(), 572, 277, org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR);        
        // controlAtlas uses premultiplied-alpha filtering, unlike the BILINEAR mainAtlas and
        // fireAtlas.
        this.controlAtlas =  new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(this.activity.getTextureManager(), 135, 51, org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
     
        // Load Controls                
		this.zoomControlRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.controlAtlas, this.activity.getAssets(), "zoom_control.png", 35, 0, 2, 1);
        
		// Load sprites
		this.ship4Region = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "ship4.png");
		this.ship6Region = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "ship6.png");
		this.ship2Region = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "ship2.png");		
		this.fireParticleRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "particle_fire.png");
		this.shipMarkerRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "ship-marker.png");        		
		this.crossFlagsRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "cross-flags.png");        		
		
		// A 3x3 grid, giving nine frames.
		this.burstRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainAtlas, this.activity.getAssets(), "burst.png", 3, 3);				
		this.rocketRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.controlAtlas, this.activity.getAssets(), "rocket.png", 0, 0, 1, 2);
		this.bulletRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "bullet.png");		
		this.vietnamFlagRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "vnflag.png", 3, 2);		
		this.chinaFlagRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "cnflag.png", 3, 2);		
		this.alertRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "alert.png", 4, 1);	
		this.locationRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "location.png", 2, 2);		
		this.shipIconRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "ship_ico.png");		
		this.helicopterRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "helicopter.png");
		this.fanRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "fan.png"); 
		// Five columns by two rows, giving ten frames.
		this.fireRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.fireAtlas, this.activity.getAssets(), "fire.png", 0, 0, 5, 2);
		
		// Queued before build, so these images count toward the 1024x1024 packing only when
		// requested.
		if (loadOilRigs) {		
			this.oilRigRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "oil-rig.png");
			this.bombRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "bomb.png", 2, 1); 
			this.c4AlertRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "c4-alert.png", 2, 1);
			this.pointRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this.activity.getAssets(), "point.png");
			     
			// A 6x4 grid, giving 24 frames.
			this.bombExplosionRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this.activity.getAssets(), "bomb-explosion.png", 6, 4);
		}
		
		// Load tiled map
		try {
		    // loadMap catches its own TMXLoadException, so only the atlas build can reach the
		    // catch below.
		    loadMap();

		    // Build the texture atlas
		    this.mainAtlas.build(new org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder(2, 0, 2));
		    
		    // mainAtlas must be built before it is loaded, because the builder is what assigns its
		    // regions' coordinates.
		    this.mainAtlas.load();
		    this.fireAtlas.load();
		    this.controlAtlas.load();
		} catch (org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		    throw new RuntimeException("Error while loading game resources", e);
		}
		
		// Sounds load after the atlases, so a sound failure throws while the textures stay loaded.
		loadSounds();
    }
    
    /**
     * Parses tmx/ocean.tmx into oceanMap using premultiplied-alpha textures. A TMXLoadException is
     * only logged, which leaves oceanMap unchanged.
     */
    public void loadMap() {
        try {
            final org.andengine.extension.tmx.TMXLoader mapLoader = new org.andengine.extension.tmx.TMXLoader(activity.getAssets(), engine.getTextureManager(), org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA, vbom);            
            this.oceanMap = mapLoader.loadFromAsset("tmx/ocean.tmx");
        } catch (org.andengine.extension.tmx.util.exception.TMXLoadException e) {
            Log.e("Error: ", e.getMessage());
        }
    }
    
     /**
      * Builds a size-46 antialiased sans-serif font on its own 720x480 texture, which is reachable
      * only through the font.
      */
     public void loadFont() {
         org.andengine.opengl.font.FontFactory.setAssetBasePath("font/");
         org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fontTexture = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(this.activity.getTextureManager(), 720, 480, org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
          
         Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
         
         // -1 is opaque white
         this.font = org.andengine.opengl.font.FontFactory.create(this.activity.getFontManager(), fontTexture, typeface, 46f, true, -1);
         
         this.font.load();
     }
    
     /**
      * Pairs with reloadPlayAtlas: startLevel frees the play texture here and LoadingCallback
      * restores it. Both act on the playAtlas from the last loadPlayResources, which must have run
      * first.
      */
     public void unloadPlayAtlas() {
         this.playAtlas.unload();
     }
     
     /**
      * Reloading reuses the same atlas object, so playButtonRegion stays valid without rebuilding.
      */
     public void reloadPlayAtlas() {
         this.playAtlas.load();
     }
    
    /**
     * Called from SceneManager.showResult. It builds a new 1024x1024 endAtlas for the result
     * screen and parses the map again.
     */
    public void loadEndResources() 
    {
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
 
        this.endAtlas = new org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR);
        this.victoryLogoRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "victory-logo.png");
        this.replayRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "replay.png");
        this.homeRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "gohome.png");
        this.shareRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "share.png");
        this.crossFlagsRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "cross-flags.png");        
        this.shipIconRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "ship_ico.png");        
        // The only place burnedOilRigRegion is assigned.
        this.burnedOilRigRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.endAtlas, this.activity.getAssets(), "oil-rig-burned.png");
    
        try {
            loadMap();

            // Build the texture atlas
            this.endAtlas.build(new org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder(2, 0, 2));
            // A build failure throws, the same as in loadGameResources.
            this.endAtlas.load();
            
        } catch (org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            throw new RuntimeException("Error while loading game resources", e);
        }
    }
    
    /**
     * Requires a prior loadEndResources, since endAtlas is dereferenced. The shared
     * crossFlagsRegion and shipIconRegion are also set to null, so readers see null until the next
     * load.
     */
    public void unloadEndResources() {
        this.endAtlas.unload();
        
        this.victoryLogoRegion = null;
        this.replayRegion = null;
        this.homeRegion = null;
        this.shareRegion = null;
        this.crossFlagsRegion = null;
        this.shipIconRegion = null;
        this.burnedOilRigRegion = null;
    }

    /**
     * Requires a prior loadGameResources, since the three atlases are dereferenced. Fields not set
     * to null here, such as zoomControlRegion, alertRegion, locationRegion, shipIconRegion,
     * helicopterSound and bombTimerSound, keep their references until the next load replaces them.
     */
    public void unloadGameResources()
    {
        mainAtlas.unload();
        fireAtlas.unload();
        controlAtlas.unload();        
		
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
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        // Unlike the other atlases, no pixel format is passed here, so the constructor's default
        // format applies.
        this.playAtlas = new org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, org.andengine.opengl.texture.TextureOptions.BILINEAR);
        this.playButtonRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playAtlas, this.activity, "play.png");

            try {
                   // Spacing of 1 between sources, with no border or padding.
                   this.playAtlas.build(new org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder(0, 1, 0));
                   this.playAtlas.load();

            } catch (final org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                   // The failure is only printed, and the method returns normally with playAtlas
                   // neither built nor loaded.
                   e.printStackTrace();
            }
    }
    
    /**
     * Loads the toggles, then the splash atlas, then the anthem. IOException from the anthem load
     * propagates to showMenu.
     */
    public void loadSplashResources() throws IOException 
    {  
        loadToggleResources();

        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        /* Create the texture atlas of 1024x1024 pixels. */
        this.splashAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Worked layout: if bg.jpg is 800x480, splash-bg.jpg goes at (0, 485) and poem.png at
        // (splash width + 5, 485). Each image keeps a 5-pixel gap, and all of them must fit within
        // 1024x1024.
        this.backgroundRegion =  org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashAtlas, this.activity.getAssets(), "bg.jpg", 0, 0);
        this.splashBackgroundRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashAtlas, this.activity.getAssets(), "splash-bg.jpg", 0, (int)this.backgroundRegion.getHeight() + 5);
        this.poemRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashAtlas, this.activity.getAssets(), "poem.png", (int)this.splashBackgroundRegion.getWidth() + 5, (int)this.backgroundRegion.getHeight() + 5);
                
        this.splashAtlas.load();  
        
        // Replaced on every call, and AudioManager plays whichever object was created last.
        this.anthemMusic = org.andengine.audio.music.MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), this.activity, "sfx/vihoangsatruongsa.mp3");
    }
    
    /**
     * Creates a new 210x52 toggleAtlas on each call. The music strip sits at x=0 and the sound
     * strip at x=105, so each strip gets 105 pixels of width.
     */
    public void loadToggleResources() {        
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        this.toggleAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(this.activity.getTextureManager(), 210, 52, org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.musicToggleRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.toggleAtlas, this.activity.getAssets(), "music_on_off.png", 0, 0, 2, 1);
        this.soundToggleRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.toggleAtlas, this.activity.getAssets(), "sound_on_off.png", 105, 0, 2, 1);        
        
        this.toggleAtlas.load();
    }
    
    /**
     * Pairs with loadSplashAtlas: startLevel unloads here and LoadingCallback loads again. Both
     * act on the atlas from the last loadSplashResources and keep its regions.
     */
    public void unloadSplashAtlas() {        
        this.splashAtlas.unload();
    }
    
    public void loadSplashAtlas() {
        this.splashAtlas.load();
    }
}
