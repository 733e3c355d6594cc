/*
 * Singleton that swaps the engine's root scene and sequences resource loading around each switch.
 * Long loads run from engine TimerHandlers: the splash scene is shown first, then a callback fires
 * later to load resources and show the next scene. menuScene stays the root for the menus, with
 * the main menu and the about screen attached as modal child scenes. The package-private scene
 * fields are read and written by the callback classes.
 */
package com.cylabex.tech.manager;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.Unit;
import com.cylabex.tech.scene.OptionsScene;

import java.io.IOException;
import java.util.ArrayList;

public class SceneManager
{
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
    
    private BaseScene splashScene;
    private BaseScene resultScene;
    private BaseScene aboutScene;
    
    /**
     * The root OptionsScene from showMenu. startLevel, startGame, showLoadingScreen, resumeGame
     * and showAbout rely on it being set.
     */
    BaseScene menuScene;
    /**
     * Set to null by MenuCallback and GameCallback when a game starts, and recreated by
     * GameStartCallback and showMainMenu.
     */
    BaseScene mainMenuScene;    
    private BaseScene currentScene;
    
    BaseScene gameScene;
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------        

    private SceneType sceneType = SceneType.SCENE_SPLASH;
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
     
    private static final SceneManager INSTANCE = new SceneManager();
    
    /**
     * Copied once in the constructor. INSTANCE is built when the class loads, so
     * ResourceManager.init must run before SceneManager is first used, or this stays null.
     */
    private org.andengine.engine.Engine engine;

    public SceneManager()
    {
        this.engine = ResourceManager.getInstance().engine;
    }
    
    public static SceneManager getInstance()
    {
        return INSTANCE;
    }     
    
    public void showMenu() throws IOException
    {        
    	ResourceManager.getInstance().loadSplashResources();
    	
        menuScene = new com.cylabex.tech.scene.OptionsScene();        
        setScene(menuScene);
    }
    
    /**
     * Root scenes should go through here so that currentScene and sceneType stay in step with the
     * engine.
     */
    public void setScene(BaseScene scene)
    {    	
    	this.engine.setScene(scene);
    	
    	currentScene = scene;
    	
    	sceneType = scene.getSceneType();
    }
    
    /**
     * Loads end resources and builds the result scene but does not display it. When secondLevel is
     * false, ResultScene2 is used.
     */
    public void showResult(ArrayList<Unit> playerUnits, ArrayList<Unit> enemyUnits, boolean secondLevel)
    {
    	ResourceManager.getInstance().loadEndResources();    	
    	
    	if (!secondLevel) {
    		resultScene = new com.cylabex.tech.scene.ResultScene2(playerUnits, enemyUnits);
    	} else {
    		resultScene = new com.cylabex.tech.scene.ResultScene(playerUnits, enemyUnits);
    	}
    }
         
    /**
     * Requires showMenu and showMainMenu to have run. menuScene is cast to OptionsScene, and the play
     * and splash atlases must exist to be unloaded.
     */
    public void startLevel(org.andengine.engine.Engine engine) 
    {   
    	if (resultScene != null) {
    		ResourceManager.getInstance().unloadEndResources();
    		resultScene.onHide();
    	}    
    	
    	if (gameScene != null) {
    		gameScene.onHide();
    		ResourceManager.getInstance().unloadGameResources();
            
            ((OptionsScene)menuScene).buildToggles();
    	}    	    	
    			
		// Requires splashScene from initSplashScene.
		setScene(splashScene);
                
        ResourceManager.getInstance().activity.requestInterstitial();
		
		ResourceManager.getInstance().unloadPlayAtlas();
		ResourceManager.getInstance().unloadSplashAtlas();

        // The one-second delay puts the splash scene on screen before MenuCallback runs the loads.
        engine.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(1f, new MenuCallback(this, engine)));
	}
    
    /**
     * Returns to the menu: shows the splash scene, releases game or result resources, clears
     * menuScene's child and rebuilds the toggles. After 0.1 s, LoadingCallback reloads the atlases
     * and shows the menu.
     */
    public void showLoadingScreen(org.andengine.engine.Engine engine, boolean isResult) {
 	
    	setScene(splashScene);
    	
        ResourceManager.getInstance().activity.showInterstitial(); 
    	
    	if (gameScene != null) {
    		gameScene.onHide();
    		ResourceManager.getInstance().unloadGameResources();
    	}
    	
    	if (resultScene != null) {
    		ResourceManager.getInstance().unloadEndResources();
    		resultScene.onHide();    		
    	}
    	
    	menuScene.clearChildScene();        
        ((OptionsScene)menuScene).buildToggles();
        
        engine.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.1f, new LoadingCallback(this, engine)));
    }
    
    /**
     * Sets currentScene directly without engine.setScene, because the engine receives the scene
     * through onCreateSceneFinished. sceneType keeps its SCENE_SPLASH default.
     */
    public void initSplashScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        splashScene =  new com.cylabex.tech.scene.LogoScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public void showMainMenu()
    {    	
    	ResourceManager.getInstance().loadPlayResources();

    	mainMenuScene = new com.cylabex.tech.scene.MainMenuScene();
    	
        // Draw is non-modal while update and touch are modal, so menuScene still renders beneath
        // but stops receiving updates and touches.
        menuScene.setChildScene(mainMenuScene, false, true, true);
    }
    
    public void startGame() 
    {
    	if (resultScene != null) {
    		ResourceManager.getInstance().unloadEndResources();
    		resultScene.onHide();
    	}
    	
    	if (gameScene != null) {
    		gameScene.onHide();
    		ResourceManager.getInstance().unloadGameResources();
            
            ((OptionsScene)menuScene).buildToggles();
    	}
    		
		setScene(splashScene);
   
        // Uses ResourceManager's engine rather than a parameter. GameCallback then loads the
        // oil-rig set and shows GameScene2.
        ResourceManager.getInstance().engine.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(1f, new GameCallback(this)));
    }
    
    /**
     * Requires mainMenuScene to be non-null, because it re-attaches the existing instance instead
     * of building a new one.
     */
    public void resumeGame() {                
        ResourceManager.getInstance().activity.showInterstitial(); 

    	menuScene.clearChildScene();
        menuScene.setChildScene(mainMenuScene, false, true, true);
    }
    
    public void showAbout()
    {
    	menuScene.clearChildScene();
    	
    	aboutScene = new com.cylabex.tech.scene.CreditScene();
    	
    	menuScene.setChildScene(aboutScene, false, true, true);    
    }
    
    public SceneType getSceneType()
    {
        return sceneType;
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
}
