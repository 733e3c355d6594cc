/*
 * Runs one naval battle level on an AndEngine scene: a tiled ocean map with islands, four
 * touchable headquarters units, and a formation of ships around an oil rig, two rings of which
 * keep turning. The constructor builds the map, islands, camera bounds, HUD overlays and zoom
 * buttons, and schedules the intro. completeLevel or reset then runs initLevel, which creates the
 * units, rings, badges and helicopter in a fixed order. Each frame, onManagedUpdate retires dead
 * units, resolves collisions and pairs HQs with ships in range, using the shared headquarters and
 * ships lists, and ends the level once one side is all destroyed. Screen-fixed items live on the
 * camera HUD and are found again by tag, while battle units live in the scene. Touches go to a
 * pinch-zoom detector, a scroll detector that pans the camera, and a double-tap check that makes
 * the selected unit fire.
 */
package com.cylabex.tech.scene;

import java.util.ArrayList;

import android.view.MotionEvent;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;
import com.cylabex.tech.haichienhoangsa.UnitFactory;
import com.cylabex.tech.manager.AudioManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.text.Text;

/**
 * Acts as its own scene touch, pinch-zoom and scroll listener; the detectors built in the
 * constructor call back into the methods below.
 */
public class GameScene2 extends BaseScene implements org.andengine.entity.scene.IOnSceneTouchListener, org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener, org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener  {   

	/**
	 * Zoom factor when a pinch began; each pinch update multiplies this by the detector's factor
	 * measured from the pinch start, rather than by the current zoom.
	 */
	private float touchZoomStart;

	/**
	 * Tile sets of the ocean map, searched by findIslandTexture to pair TMX objects with island or
	 * rock images.
	 */
	private ArrayList<org.andengine.extension.tmx.TMXTileSet> islandTextures;

	org.andengine.entity.sprite.ButtonSprite zoomInButton, zoomOutButton;
	private org.andengine.entity.sprite.AnimatedSprite targetMarker;
	private org.andengine.entity.primitive.Rectangle fadeOverlay;
	org.andengine.entity.sprite.AnimatedSprite alertSprite;
	org.andengine.entity.sprite.Sprite helicopterSprite, oilRigSprite;
	org.andengine.entity.sprite.AnimatedSprite c4AlertSprite, bombSprite, bombExplosionSprite;
	private org.andengine.extension.debugdraw.primitives.Ellipse outerRing, innerRing;
	/**
	 * Time in milliseconds of the first tap of a possible double tap; onSceneTouchEvent reads it
	 * together with doubleTapPending.
	 */
	private long lastTapTime;
	private Unit selectedUnit;
	long pendingTime 		= 0;
	private boolean doubleTapPending = false;
	/**
	 * Cleared while onManagedUpdate runs its per-frame battle steps; the end-of-level checks run
	 * only once it is set again.
	 */
	private boolean  canUpdate       = true;
	/**
	 * Island sprites in TMX object order; initLevel and initRings address them by index, so the
	 * map must yield at least eight islands.
	 */
	private ArrayList<org.andengine.entity.sprite.Sprite> islands  	= new ArrayList<org.andengine.entity.sprite.Sprite>();
	/**
	 * HQ units from addHeadquarters; each is a direct scene child, so its getX and getY are scene
	 * coordinates.
	 */
	private ArrayList<Unit> headquarters         = new ArrayList<Unit>();
	/**
	 * Every unit made by addShip, including those attached to the rotating rings, whose local
	 * positions are relative to their ring.
	 */
	private ArrayList<Unit> ships         = new ArrayList<Unit>();
	/**
	 * Scratch list, cleared and refilled each frame with the units that died since the previous
	 * frame.
	 */
	ArrayList<Unit> destroyedUnits = new ArrayList<Unit>();
	int   stageIndex       = 1;
	/**
	 * Set by completeLevel and not cleared by reset, so completeLevel does its work at most once
	 * per scene instance.
	 */
	private boolean  levelCleared    = false;
	/**
	 * Counts of units already retired by handleDestroyedUnits; compared with the list sizes to end
	 * the level, and used for the ship count text.
	 */
	private int      destroyedHeadquarters      = 0;
	private int      destroyedShips      = 0;
	/**
	 * Once set, onManagedUpdate skips all battle steps and end checks; reset clears it.
	 */
	boolean levelOver = false;
	/**
	 * Field initializers run after the BaseScene constructor returns, so camera must be a
	 * ZoomCamera by then or this cast throws ClassCastException.
	 */
	org.andengine.engine.camera.ZoomCamera zoomCamera = (org.andengine.engine.camera.ZoomCamera) camera;
	/**
	 * Everything attached here sits on the camera HUD, in screen coordinates that do not pan or
	 * zoom with the map; the layout numbers below assume a 720 by 480 screen.
	 */
	org.andengine.engine.camera.hud.HUD worldScene = zoomCamera.getHUD();
	private org.andengine.input.touch.detector.SurfaceScrollDetector touchDetector;
	private org.andengine.input.touch.detector.PinchZoomDetector scrollDetector;

	public GameScene2() {		
		prepareScene();
		
		// Add background image
		org.andengine.extension.tmx.TMXLayer background = resources.oceanMap.getTMXLayers().get(0);
		// The layer belongs to the loaded map; detaching it from any previous parent first lets it
		// be attached here without AndEngine's already-has-a-parent error.
		background.detachSelf();
		attachChild(background);

		// Load islands
		loadIslands();
		
		// Set up camera
		zoomCamera.setBounds(0.0F, 0.0F,  background.getWidth(), background.getHeight());
		// Bounds equal the background layer's size, so panning and zooming cannot show beyond the
		// map; onShow later replaces the 0.7 zoom with 1.
		zoomCamera.setBoundsEnabled(true);
		zoomCamera.setZoomFactor(0.7f);

		// Set up touch detection
		touchDetector = new org.andengine.input.touch.detector.SurfaceScrollDetector(this);
		// touchDetector is a SurfaceScrollDetector that pans the camera and scrollDetector is a
		// PinchZoomDetector; onSceneTouchEvent decides which one gets each event.
		scrollDetector = new org.andengine.input.touch.detector.PinchZoomDetector(this);

		// Front-to-back traversal gives the topmost touch area the first chance at a touch; reset
		// sets it again after rebuilding.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListener((org.andengine.entity.scene.IOnSceneTouchListener) this);	
		// Once this listener gets a touch's down event, it keeps getting that touch's later move
		// and up events.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		// Add static elements to the level
		initBackground();
		// Only schedules DelayedStartHandler on a two-second timer; the level units are built
		// later by initLevel.
		showIntro();

		// Add Zoom Buttons
		initZoomButtons();
	}

	/**
	 * Builds a ship, adds it to ships and returns it unattached, so the caller picks its parent (a
	 * ring or the scene); enable and visible go to updateVisuals.
	 */
	private Unit addShip(int i, float x, float y, String id, float r, boolean enable, boolean visible, org.andengine.opengl.texture.region.ITextureRegion hideRegion) {
		Unit unit = UnitFactory.getInstance().createUnit(i, hideRegion);
		unit.setLabel(id);
		unit.setScale(0.8f);
		unit.setPosition(x, y);
		unit.fireArc(0.2f, 2, 2, 0.2f);
		unit.setRotation(r);
		unit.setHq(true);
		unit.updateVisuals(enable, visible);
		ships.add(unit);
		return unit;
	}

	/**
	 * Builds a fire emitter at the point (x, y) in the coordinates of whatever it is attached to,
	 * emitting 8 to 12 particles a second with at most 100 alive.
	 */
	private SpriteParticleSystem createExplosion(float x, float y)
	{
		SpriteParticleSystem explosion = new SpriteParticleSystem(new org.andengine.entity.particle.emitter.PointParticleEmitter(x, y), 8, 12, 100, resources.fireParticleRegion,resources.vbom);
		explosion.addParticleInitializer(new org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer(770, 1));
		// Each particle starts with no horizontal speed and a vertical speed between 0 and -60,
		// and the next initializer gives it no acceleration.
		explosion.addParticleInitializer(new org.andengine.entity.particle.initializer.VelocityParticleInitializer(0, 0, 0, -60));
		explosion.addParticleInitializer(new org.andengine.entity.particle.initializer.AccelerationParticleInitializer(0f, 0f));
		explosion.addParticleInitializer(new org.andengine.entity.particle.initializer.ColorParticleInitializer(1, 1, 1));
		// Particles live 4 seconds and grow from 0.5 to 2 times their size over that span; the
		// alpha modifier fades them to zero between 0.5 and 2.5 seconds, so they are invisible for
		// their last 1.5 seconds.
		explosion.addParticleInitializer(new org.andengine.entity.particle.initializer.ExpireParticleInitializer(4));
		explosion.addParticleModifier(new org.andengine.entity.particle.modifier.ScaleParticleModifier(0, 4, 0.5f, 2));
		explosion.addParticleModifier(new org.andengine.entity.particle.modifier.AlphaParticleModifier(0.5f, 2.5f, 1f, 0));
		// Tag 200 is how handleDestroyedUnits finds and detaches this emitter when the ship
		// carrying it dies.
		explosion.setTag(200);
		return explosion;
	}

	/**
	 * Adds an icon with the unit's label to the HUD at screen point (x, y), tagged with the unit's
	 * index; the text holds up to 15 characters.
	 */
	private org.andengine.entity.sprite.Sprite addUnitBadge(float x, float y,  Unit unit){

		org.andengine.entity.sprite.Sprite badge = new org.andengine.entity.sprite.Sprite(x, y, resources.shipIconRegion, resources.vbom);
		// The HQ id given here is the value handleDestroyedUnits passes to
		// camera.getHUD().getChildByTag(...) when this HQ is destroyed.
		badge.setTag(unit.getIndex());
		Text text = new Text(badge.getWidth() + 20, badge.getHeight()/2 - 5, resources.font, unit.getLabel() , 15, resources.vbom);
		text.setScale(0.4f);
		badge.attachChild(text);
		worldScene.attachChild(badge);

		return badge;
	}

	/**
	 * Returns a region spanning the whole texture of the first tile set that matches the object,
	 * or null when none does.
	 */
	private org.andengine.opengl.texture.region.ITextureRegion findIslandTexture(org.andengine.extension.tmx.TMXObject tilObject, final org.andengine.entity.sprite.AnimatedSprite island)
	{
		for(final org.andengine.extension.tmx.TMXTileSet region : islandTextures)
		{
			final String name = region.getName();
			final String tileName = tilObject.getName();
			// An island matches only a set whose name contains "island" and equals the object
			// name, ignoring case; a rock matches any set when both names contain "rock".
			if(name.contains("island") && name.equalsIgnoreCase(tileName) || region.getName().contains("rock") && tilObject.getName().contains("rock") )
			{
					org.andengine.opengl.texture.ITexture texture = region.getTexture();
					org.andengine.opengl.texture.region.TextureRegion sactterRegion = new org.andengine.opengl.texture.region.TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight(), false);	
					// Side effect read by loadIslands: the sprite is tagged 8 for names containing
					// "island8", 1 for other islands, and keeps its tag for rocks.
					if(name.contains("island")){
						if(name.contains("island8")){
							island.setTag(8);
						} else{
							island.setTag(1);
						} 
					}
					
					return sactterRegion;
			}
		}
		return null;
	}

	/**
	 * Adds faint text in scene coordinates, so it pans and zooms with the map.
	 */
	private void addLabel(float x, float y, String text)
	{
		Text label = new Text(x, y, resources.font, text, resources.vbom);
		label.setAlpha(0.4f);
		label.setScale(0.8f);
		attachChild(label);
	}

	/**
	 * Creates an HQ facing -90 degrees and makes its body sprite a scene touch area. The label,
	 * such as "HQ 4", must contain "HQ": handleDestroyedUnits and unlinkTarget branch on that
	 * text.
	 */
	private void addHeadquarters(int i, float x, float y, String id) {
		Unit hq = UnitFactory.getInstance().createUnit(i, resources.ship4Region);
		hq.setLabel(id);
		hq.setScale(0.8f);
		hq.setPosition(x, y);
		hq.setRotation(-90);
		
		registerTouchArea((org.andengine.entity.scene.ITouchArea) hq.bodySprite);
		hq.updateVisuals(true, true);
		headquarters.add(hq);
		attachUnit(hq);
	}

	void showStoryText(int x, int y){
	// Reveals the story text at 18 characters per second, with a StoryPager modifier on it.
	org.andengine.entity.text.TickerText storyText = new org.andengine.entity.text.TickerText(x, y, resources.font, resources.activity.getString(R.string.story_para3), new org.andengine.entity.text.TickerText.TickerTextOptions(org.andengine.util.adt.align.HorizontalAlign.LEFT, 18), resources.vbom);
		storyText.setScale(0.6f);
		storyText.registerEntityModifier(new StoryPager(this, 20f, 1, 1, storyText));
		// completeLevel finds this text by tag 101 and detaches it, so it must be on the HUD
		// before completeLevel runs.
		storyText.setTag(101);
		worldScene.attachChild(storyText);
	}
	
	/**
	 * Looks only at units for which isDefeated() and isSelectable() are both true, and stops a
	 * unit's entity modifiers and hides its weapon when it touches an island, another selectable
	 * unit of the same list, or a selectable prey unit. Each break leaves only the innermost loop:
	 * an island hit ends the island scan, but a unit or prey hit lets the scan go on to the next
	 * island. onManagedUpdate passes headquarters as units and ships as prey.
	 */
	private void resolveCollisions(ArrayList<Unit> units, ArrayList<Unit> preyUnits) {
		for (Unit unit : units) {
			if (!unit.isDefeated() || !unit.isSelectable()){
				continue;
			}
			for (int i = 0; i<islands.size(); i++) {
				if(unit.collidesWith(islands.get(i))){
					unit.clearEntityModifiers();
					unit.weaponSprite.setVisible(false);
						break;
				}

				for (Unit colunit : units) {
					// Comparing indices keeps a unit from counting a collision with itself.
					if (colunit.isSelectable() && unit.getIndex() !=	colunit.getIndex() && unit.collidesWith((org.andengine.entity.IEntity) colunit)) {
						unit.clearEntityModifiers();
						unit.weaponSprite.setVisible(false);
						break;
					}

					// This prey scan sits inside the unit scan, so it runs once for each unit
					// checked and each island passed.
					for (Unit preyUnit : preyUnits) {
						if (preyUnit.isSelectable() && unit.collidesWith((org.andengine.entity.IEntity) preyUnit)){
							unit.clearEntityModifiers();
							unit.weaponSprite.setVisible(false);
							break;
						}
					}
				}
			}

		}
	}
	/**
	 * Sets up HUD overlays: a translucent black cover, a title image tagged 105, and the two
	 * panels.
	 */
	private void initBackground(){
		// With positions as centers, as the half-size offsets in this class assume, y 720 and
		// height 480 start the cover wholly above the 480-high screen, spanning 480 to 960.
		fadeOverlay = new org.andengine.entity.primitive.Rectangle(0, 720, zoomCamera.getWidth(), 480, resources.vbom);
		fadeOverlay.setColor(org.andengine.util.adt.color.Color.BLACK);
		fadeOverlay.setAlpha(0.6f);
		worldScene.attachChild(fadeOverlay);
	
		org.andengine.entity.sprite.Sprite titleSprite = new org.andengine.entity.sprite.Sprite( 360, 455, resources.crossFlagsRegion, resources.vbom);
		titleSprite.setScale(0.38f);
		titleSprite.setTag(105);
		worldScene.attachChild(titleSprite);
		
		// left panel
		org.andengine.entity.sprite.Sprite leftPanel = (org.andengine.entity.sprite.Sprite)worldScene.getChildByTag(1);
		// Expects the HUD to already hold sprites tagged 1 and 2; getChildByTag would return null
		// otherwise and setPosition would throw. These values put the left panel's left edge at 10
		// and its bottom edge at 380.
		leftPanel.setPosition(leftPanel.getWidth()/2 + 10, 380+leftPanel.getHeight()/2);
		// bottom panel
		org.andengine.entity.sprite.Sprite bottomPanel = (org.andengine.entity.sprite.Sprite)worldScene.getChildByTag(2);
		// Puts the bottom panel's lower edge at 370 minus the left panel's height; a 100-high left
		// panel puts it at 270.
		bottomPanel.setPosition(leftPanel.getWidth()/2 + 10, 480 - (110 + leftPanel.getHeight()) + bottomPanel.getHeight()/2);
		worldScene.registerTouchArea((org.andengine.entity.scene.ITouchArea) leftPanel);
		worldScene.registerTouchArea((org.andengine.entity.scene.ITouchArea) bottomPanel);
		// Both panels stay hidden until completeLevel shows them.
		leftPanel.setVisible(false);
		bottomPanel.setVisible(false);
	}
		
	/**
	 * Lays out four HQ badges as a 2 by 2 grid in the HUD's top-left corner and one ship count
	 * badge to the right; it reads headquarters 0 to 3 and ships 0, so initLevel calls it after
	 * addHeadquarters and initRings.
	 */
	private void placeInitialUnits(){

		// HQs
		org.andengine.entity.sprite.Sprite badge = addUnitBadge(resources.shipIconRegion.getWidth()/2, 480 - resources.shipIconRegion.getHeight()/2 + 5, headquarters.get(0));
		// The second column sits the badge's width plus 60 to the right of the first.
		addUnitBadge(resources.shipIconRegion.getWidth()/2 + badge.getWidth() + 60,480 - resources.shipIconRegion.getHeight()/2 + 5, headquarters.get(1));
		// The rows are the badge height minus 5 apart: a 40-high icon puts row one at 465 and row
		// two at 430.
		addUnitBadge(resources.shipIconRegion.getWidth()/2, 480 - (badge.getHeight() + badge.getHeight()/2 ) + 10, headquarters.get(2));
		addUnitBadge(resources.shipIconRegion.getWidth()/2 + badge.getWidth() + 60,480 - (badge.getHeight() + badge.getHeight()/2) + 10, headquarters.get(3));		

		// Tagged with the first ship's index; handleDestroyedUnits finds it by that tag to update
		// the count.
		addCountBadge(resources.shipIconRegion.getWidth()/2 + 340 + 120, 480 - (resources.shipIconRegion.getHeight()/2 + 8), ships.get(0));
	}
	
	// ===========================================================
	// Methods for/from Zoom buttons
	// ===========================================================
	private void initZoomButtons(){
		// Zoom buttons stack at x 690 on the HUD, zoom in above zoom out, and stay hidden until
		// completeLevel; each listener object gets this scene.
		zoomInButton =  new org.andengine.entity.sprite.ButtonSprite(690, resources.zoomControlRegion.getHeight() + 60, resources.zoomControlRegion, resources.vbom,
				new ZoomInListenerV(this));
		zoomInButton.setScale(1.2f);
		zoomInButton.setVisible(false);
		worldScene.registerTouchArea((org.andengine.entity.scene.ITouchArea) zoomInButton);
		worldScene.attachChild(zoomInButton);
		// The zoom control region is tiled; at setup zoom in shows frame 1 and zoom out frame 0.
		zoomInButton.setCurrentTileIndex(1);

		zoomOutButton = new org.andengine.entity.sprite.ButtonSprite(690, resources.zoomControlRegion.getHeight() / 2 + 10, resources.zoomControlRegion, resources.vbom, 
				new ZoomOutListenerV(this));
		zoomOutButton.setScale(1.2f);
		zoomOutButton.setVisible(false);
		worldScene.registerTouchArea((org.andengine.entity.scene.ITouchArea) zoomOutButton);
		worldScene.attachChild(zoomOutButton);
		worldScene.setTouchAreaBindingOnActionDownEnabled(true);
		zoomOutButton.setCurrentTileIndex(0);
	}
	// ===========================================================
	// Methods for/from Map and Helicopter
	// ===========================================================
	private void initLevel() {
		// Builds the level in a fixed order: this marker, four HQs in a row at y 120 and 120
		// apart, island names, then initRings (which fills ships), placeInitialUnits (which reads
		// both lists) and initHelicopter. The marker starts off-screen and hidden until a double
		// tap places it.
		targetMarker = new org.andengine.entity.sprite.AnimatedSprite(-100, -100, resources.locationRegion, resources.vbom);
		targetMarker.animate(100L);
		targetMarker.setVisible(false);
		attachChild(targetMarker);		
		
	
		addHeadquarters(4,  120, 120, "HQ 4");
		addHeadquarters(5, 240, 120, "HQ 5");
		addHeadquarters(10, 360, 120, "HQ 10");
		addHeadquarters(16, 480, 120, "HQ 16");

		// Reads islands 0, 1, 3, 6 and 7, so at least eight islands must have loaded; the offsets
		// set each name beside its island.
		addLabel(islands.get(0).getX(), islands.get(0).getY() + 120, resources.activity.getString(R.string.daoquanganh));
		addLabel(islands.get(1).getX() - 100, islands.get(1).getY() + 120, resources.activity.getString(R.string.daohuunguyet));
		addLabel(islands.get(3).getX() + 100, islands.get(3).getY() - 100, resources.activity.getString(R.string.daohoangsa));
		addLabel(islands.get(6).getX() + 100, islands.get(6).getY() - 300, resources.activity.getString(R.string.daoduymong));
		addLabel(islands.get(7).getX(), islands.get(7).getY() - 100, resources.activity.getString(R.string.daoquanghoa));
		
		initRings();
		placeInitialUnits();		
		initHelicopter();
	}

	private void initHelicopter(){

		// An x of 720 plus half the width puts the helicopter just past the 720 right edge of the
		// layout.
		helicopterSprite  	= new org.andengine.entity.sprite.Sprite(720 + resources.helicopterRegion.getWidth()/2 ,240,  resources.helicopterRegion, resources.vbom);

		// The rotor sits 38 left of the body's center and turns once a second, forever.
		org.andengine.entity.sprite.Sprite rotorSprite  = new org.andengine.entity.sprite.Sprite(helicopterSprite.getWidth()/2 - 38, helicopterSprite.getHeight()/2, resources.fanRegion, resources.vbom);
		rotorSprite.registerEntityModifier(new org.andengine.entity.modifier.LoopEntityModifier(new org.andengine.entity.modifier.RotationModifier(1, 0, 360)));
		helicopterSprite.attachChild(rotorSprite);

		// The flag's x is the body width plus half the flag width minus 40, so it hangs off the
		// helicopter's right end.
		org.andengine.entity.sprite.AnimatedSprite flagSprite  = new org.andengine.entity.sprite.AnimatedSprite(helicopterSprite.getWidth()+ resources.chinaFlagRegion.getWidth()/2 - 40, helicopterSprite.getHeight()/2 + resources.chinaFlagRegion.getHeight()/2 - 10,  resources.chinaFlagRegion, resources.vbom);
		flagSprite.animate(200L);
		flagSprite.setScale(0.7f);
		flagSprite.setTag(100);
		helicopterSprite.attachChild(flagSprite);

		helicopterSprite.setScale(0.7f);
		helicopterSprite.setVisible(false);
		// The 40-second repeating MeteorSpawner timer is a scene update handler, so onVictory's
		// clearUpdateHandlers stops it.
		registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(40, true, new MeteorSpawner(this)));
		worldScene.attachChild(helicopterSprite);
	}


	/**
	 * Slides the HUD cover to y 240 over one second; with height 480 it then spans the whole
	 * screen. onVictory calls this.
	 */
	final void fadeOverlay(){				
		fadeOverlay.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(1, fadeOverlay.getX(), fadeOverlay.getY(),
				fadeOverlay.getX(), 240));
	}

	/**
	 * Replaces oilRigSprite with a HUD sprite that, after the FadeOutListener modifier in the
	 * sequence, slides over 5 seconds from just past the right edge (720 plus half its width) to
	 * the screen's center x of 360.
	 */
	final void initPanel(){
		oilRigSprite  = new org.andengine.entity.sprite.Sprite(720,240, resources.oilRigRegion, resources.vbom);
		org.andengine.entity.modifier.MoveXModifier slideInModifier = new org.andengine.entity.modifier.MoveXModifier(5, resources.oilRigRegion.getWidth()/2 + 720, 360);
		org.andengine.entity.modifier.SequenceEntityModifier slideInSequence = new org.andengine.entity.modifier.SequenceEntityModifier(new FadeOutListener(this), slideInModifier);
		// Both modifiers unregister themselves once done, so no finished modifier stays on the
		// sprite.
		slideInModifier.setAutoUnregisterWhenFinished(true);
		slideInSequence.setAutoUnregisterWhenFinished(true);
		oilRigSprite.registerEntityModifier(slideInSequence);
		worldScene.attachChild(oilRigSprite);
	}

	final void addIgnoreButton(){
		
		// A light-blue box near the HUD's top-right with the "ignore" string centered on it;
		// TapToContinueRect holds its tap behavior, and tag 103 is how completeLevel removes it.
		org.andengine.entity.primitive.Rectangle rect = new TapToContinueRect(this, 660, 450, 100, 50, resources.vbom);
		rect.setColor(0.46f, 0.77f, 0.94f);
		rect.setTag(103);
		Text innerText = new Text(rect.getWidth()/2, rect.getHeight()/2, resources.font, resources.activity.getString(R.string.ignore), resources.vbom);
		innerText.setScale(0.5f);
		rect.attachChild(innerText);
		worldScene.registerTouchArea((org.andengine.entity.scene.ITouchArea) rect);
		worldScene.attachChild(rect);
	}

	/**
	 * Switches from the intro to the battle once, guarded by levelCleared. It stops the alert,
	 * removes intro items, starts music, reveals panels and zoom buttons, and builds the level.
	 * The cover moves to y 670, so with height 480 it spans 430 to 910 and only a 50-pixel band
	 * shows at the top of the screen.
	 */
	final void completeLevel(){
		if(!levelCleared){
			oilRigSprite.detachSelf();
			levelCleared = true;

			// Needs alertSprite set and HUD children tagged 101 and 103; if one is missing this
			// throws before initLevel runs.
			alertSprite.clearUpdateHandlers();
			if( AudioManager.isSoundEnabled()) {
				resources.alertSound.stop();
			}
			// resources.alertSound is left null here, so any later code reaching it must check for
			// null.
			resources.alertSound = null;
			alertSprite.detachSelf();
			worldScene.getChildByTag(101).detachSelf();
			worldScene.getChildByTag(103).detachSelf();
			
			// Play Music
			if(AudioManager.isMusicEnabled()){
				AudioManager.playMusic();
			}
			// Fade transition overlay
			fadeOverlay.registerEntityModifier(new org.andengine.entity.modifier.MoveYModifier(1, fadeOverlay.getY(), 670));
			
			// Show panels and zoom buttons
			worldScene.getChildByTag(1).setVisible(true);
			// Tags 1 and 2 are the panels that initBackground placed and hid.
			worldScene.getChildByTag(2).setVisible(true);
			zoomInButton.setVisible(true);
			zoomOutButton.setVisible(true);	
			// initLevel replaces oilRigSprite, so the one from initPanel is dealt with first,
			// above.
			initLevel();
		}
	}
	/**
	 * Builds the ship formation east of island 3: two rings of four ships turning in opposite
	 * directions around one point, two hidden extra ships, the oil rig, and the hidden alert, bomb
	 * and blast sprites used by transitionToResults.
	 */
	private void initRings() {
		// Big Ring
		float cx = 950 + islands.get(3).getX();
		// The formation center is 950 right and 150 up from island 3; island 3 at (1000, 600) puts
		// it at (1950, 750).
		float cy = 150 + islands.get(3).getY();
		
		// Ships attached to a ring take positions local to it and turn with it, which is why
		// distance checks read their scene center coordinates.
		outerRing  = new org.andengine.extension.debugdraw.primitives.Ellipse(cx, cy, 340, 340, resources.vbom);
		org.andengine.entity.sprite.Sprite leftStarRing = new org.andengine.entity.sprite.Sprite(outerRing.getWidth(), outerRing.getHeight(), resources.pointRegion, resources.vbom);
		leftStarRing.setScale(8.4f);
		leftStarRing.setAlpha(0.5f);
		outerRing.attachChild(leftStarRing);

		// The four outer ships sit 340 to the right of, above, left of and below the local point
		// (getWidth(), getHeight()), where the star sprite also sits, with rotations stepping 90
		// degrees.
		Unit unit = addShip(271, outerRing.getWidth() + 340, outerRing.getHeight()/2, "271", -90, true,true, resources.ship6Region); 
		// Each outer ship carries a fire emitter 25 below its center; inner ships get none.
		unit.attachChild(createExplosion(unit.getWidth()/2, unit.getHeight()/2 - 25));
		outerRing.attachChild(unit);
	
		unit = addShip(272, outerRing.getWidth(), outerRing.getHeight() + 340, "272",-180, true, true, resources.ship6Region); 
		unit.attachChild(createExplosion(unit.getWidth()/2, unit.getHeight()/2 - 25));
		outerRing.attachChild(unit); 
		
		unit = addShip(273, outerRing.getWidth() - 340, outerRing.getHeight()/2, "273", -270, true,true, resources.ship6Region); 
		unit.attachChild(createExplosion(unit.getWidth()/2, unit.getHeight()/2 - 25));
		outerRing.attachChild(unit);
	
		unit = addShip(274, outerRing.getWidth(), outerRing.getHeight() - 340, "274",0, true, true, resources.ship6Region);
		unit.attachChild(createExplosion(unit.getWidth()/2, unit.getHeight()/2 - 25));
		outerRing.attachChild(unit); 

		// The outer ring turns -360 degrees every 40 seconds and the inner ring +360 every 25,
		// both looping forever, so the two spin opposite ways.
		outerRing.registerEntityModifier(new org.andengine.entity.modifier.LoopEntityModifier(new org.andengine.entity.modifier.RotationModifier(40, 0, -360)));
		attachChild(outerRing);

		// Small Ring
		innerRing  = new org.andengine.extension.debugdraw.primitives.Ellipse(cx,cy, 220, 220, resources.vbom);

		// The inner ring uses the same layout with 220 in place of 340.
		org.andengine.entity.sprite.Sprite rightStarRing = new org.andengine.entity.sprite.Sprite(innerRing.getWidth(), innerRing.getHeight(), resources.pointRegion, resources.vbom);
		rightStarRing.setScale(5.5f);
		rightStarRing.setAlpha(0.5f);
		innerRing.attachChild(rightStarRing);

		innerRing.attachChild(addShip(275, innerRing.getWidth() + 220, innerRing.getHeight()/2, "275",90, true, true, resources.ship6Region)); 
		innerRing.attachChild(addShip(276, innerRing.getWidth(), innerRing.getHeight() + 220, "276",0, true, true,  resources.ship6Region)); 
		innerRing.attachChild(addShip(277, innerRing.getWidth() - 220, innerRing.getHeight()/2 , "277",270, true, true, resources.ship6Region));  
		innerRing.attachChild(addShip(278, innerRing.getWidth(), innerRing.getHeight() - 220, "278",180, true, true, resources.ship6Region)); 

		innerRing.registerEntityModifier(new org.andengine.entity.modifier.LoopEntityModifier(new org.andengine.entity.modifier.RotationModifier(25, 0, 360)));
		attachChild(innerRing);
		
		// Add auxiliary units
		Unit auxUnit1 = addShip(279, cx + 80, cy - 50, "279", 140, false, false,  resources.ship2Region); 
		// The two extra ships start disabled and invisible, are attached to the scene itself 80
		// and 50 off the formation center, and still count in ships, so the ship side falls only
		// once they are destroyed too.
		attachChild((org.andengine.entity.IEntity) auxUnit1); 
		
		Unit auxUnit2 = addShip(280, cx - 80, cy + 50, "280",140, false, false,  resources.ship2Region); 
		attachChild((org.andengine.entity.IEntity) auxUnit2);
		
		// Load panel
		oilRigSprite  = new org.andengine.entity.sprite.Sprite(cx, cy + 50, resources.oilRigRegion, resources.vbom);
		// This oil rig sits 50 above the formation center, in world coordinates, and replaces
		// whatever oilRigSprite held before.
		Text panelText = new Text(oilRigSprite.getWidth()/2 + 10 , oilRigSprite.getHeight() - 30, resources.font, "HD-981", resources.vbom);
		panelText.setScale(0.8f);
		oilRigSprite.attachChild(panelText);
		attachChild(oilRigSprite);
		
		// Set up screen panels
		c4AlertSprite = new org.andengine.entity.sprite.AnimatedSprite(720- resources.c4AlertRegion.getWidth()/2, 480- resources.c4AlertRegion.getHeight() - 20,  resources.c4AlertRegion, resources.vbom);
		// An x of 720 minus half its width puts the alert's right edge on the screen's right edge.
		c4AlertSprite.animate(500L);
		c4AlertSprite.setVisible(false);
	
		worldScene.attachChild(c4AlertSprite);
		
		// The bomb and blast are children of the oil rig, in its local coordinates; the blast is
		// not animated here.
		bombSprite = new org.andengine.entity.sprite.AnimatedSprite(30,  oilRigSprite.getHeight()/2 - 15, resources.bombRegion, resources.vbom);
		bombSprite.animate(500L);
		bombSprite.setVisible(false);
		oilRigSprite.attachChild(bombSprite);

		bombExplosionSprite  = new org.andengine.entity.sprite.AnimatedSprite(60,  oilRigSprite.getHeight()/2 + 20, resources.bombExplosionRegion, resources.vbom);
		bombExplosionSprite.setVisible(false);
		oilRigSprite.attachChild(bombExplosionSprite);
	}

	/**
	 * Starts the ending once all ships are destroyed: shows the alert and bomb, plays the bomb
	 * timer sound in place of music when sound is on, and runs TransitionTimer once after 15
	 * seconds.
	 */
	private void transitionToResults(){
		c4AlertSprite.setVisible(true);
		bombSprite.setVisible(true);

		if(AudioManager.isSoundEnabled()){
			AudioManager.stopMusic();
			resources.bombTimerSound.play();
		}
		org.andengine.engine.handler.timer.TimerHandler timerHandler = new org.andengine.engine.handler.timer.TimerHandler(15, false, new TransitionTimer(this));
		// Registered on the engine, not the scene, so clearing this scene's update handlers does
		// not cancel it.
		resources.engine.registerUpdateHandler(timerHandler);
	}
	
	/**
	 * Pairs HQs and ships within 500 units of each other. For each living HQ it refreshes the HQ's
	 * current link, then walks all ships: dead ships and ships linked to a dead unit lose their
	 * link, the rest refresh theirs through unlinkTarget, and free units in range link and attack.
	 */
	private void updateTargets(){
		for(Unit hq : headquarters){
			// A destroyed HQ is left out, so ships in its range stay free for a living one.
			if(hq.getHealth() <= 0) continue;
			unlinkTarget(hq);
			for(Unit ship : ships){
				if(ship.getHealth() <= 0 || (ship.getLinkedUnit() != null && ship.getLinkedUnit().getHealth() <= 0)){
					ship.linkTo((Unit)null);
					continue;
				}
				// This runs once per living HQ, so with four HQs a ship's link is refreshed up to
				// four times a frame.
				unlinkTarget(ship);
				// HQs are scene children, so their getX and getY are scene coordinates, while
				// ships may be ring children. An HQ at (120, 120) and a ship centered at (420,
				// 520) are exactly 500 apart and so in range.
				float r = org.andengine.util.math.MathUtils.distance(hq.getX(), hq.getY(), ship.getSceneCenterCoordinates()[0], ship.getSceneCenterCoordinates()[1]);
				// A free HQ targets a ship in range
				if(!hq.isBusy()){
					// A free HQ links to the first in-range ship in list order; that ship fires
					// back without linking when it is not busy.
					if(r <= 500 && hq.getLinkedUnit() == null){
						hq.linkTo(ship);
						hq.attackTarget(ship);

						if(!ship.isBusy()) ship.attackTarget(hq);
					}
				}
				// A free ship targets an HQ in range
				if(!ship.isBusy() && ship.getLinkedUnit() == null){
					if(r <= 500){
						ship.linkTo(hq);
						ship.attackTarget(hq);
					}
				}
			}
		}
	}

	/**
	 * Retires each unit once when its health reaches zero: setSelectable(false) marks it as
	 * handled, so the counters rise once per unit. It then updates the ship count and, for each
	 * new loss, drops its timer, touch area and attached parts, dims its body, adds a fire
	 * animation, and clears links pointing at it.
	 */
	private void handleDestroyedUnits(){
		destroyedUnits.clear();

		for(Unit hq : headquarters){
			if(hq.isSelectable() && hq.getHealth() <= 0 ) {	
				hq.setSelectable(false);
				destroyedUnits.add(hq);
				destroyedHeadquarters++;
			}
		}
		for(Unit ship : ships){
			if(ship.isSelectable() && ship.getHealth() <= 0){
				ship.setSelectable(false);
				destroyedUnits.add(ship);
				destroyedShips++;
			}
		}
		if(ships.size() > 0){
			// The count text is the child tagged index plus one of the HUD badge tagged with the
			// first ship's index, as addCountBadge set them; 10 ships with 3 destroyed shows 7/10.
			Text unitLabel = (Text)worldScene.getChildByTag(ships.get(0).getIndex()).getChildByTag(ships.get(0).getIndex() + 1);
			unitLabel.setText(new StringBuilder(String.valueOf(ships.size() - destroyedShips)).append("/").append(ships.size()).toString());
		}
		for(Unit destroyedUnit : destroyedUnits){
			// Deregister some global events listeners and objects
			unregisterUpdateHandler(destroyedUnit.pendingTimer);
			unregisterTouchArea((org.andengine.entity.scene.ITouchArea) destroyedUnit.bodySprite);
			destroyedUnit.reset();
	
			// Hide health bar, indicator and weapon
			destroyedUnit.healthBar.detachSelf();
			destroyedUnit.indicatorSprite.detachSelf();
			if(destroyedUnit.weaponSprite != null) destroyedUnit.weaponSprite.detachSelf();
			// Tag 200 is the createExplosion emitter, found only on outer-ring ships; the null
			// check covers every other unit.
			if(destroyedUnit.getChildByTag(200) != null)destroyedUnit.getChildByTag(200).detachSelf();
			destroyedUnit.bodySprite.setAlpha(0.6f);
			
			org.andengine.entity.sprite.AnimatedSprite explosionSprite = new org.andengine.entity.sprite.AnimatedSprite(destroyedUnit.getWidth()/2, destroyedUnit.getHeight()/2, resources.fireRegion, resources.vbom);
			explosionSprite.animate(150L);
			explosionSprite.setWidth(explosionSprite.getWidth() + 40);
			// The fire is widened by 40 and placed at the unit's local center; a ship's fire is
			// turned 180 degrees and moved down by half the fire's height minus 10, an HQ's moved
			// up by the same amount.
			if(!destroyedUnit.getLabel().contains("HQ")) {
				explosionSprite.setRotation(-180); 
				explosionSprite.setY(explosionSprite.getY() - resources.fireRegion.getHeight()/2 + 10);
			}
			else {
				explosionSprite.setY(explosionSprite.getY() + resources.fireRegion.getHeight()/2 - 10);
			}
			destroyedUnit.attachChild(explosionSprite);
			
			if(destroyedUnit.getLabel().contains("HQ")){
				// An HQ's HUD badge carries its index as tag (addUnitBadge), so this removes that
				// badge.
				zoomCamera.getHUD().getChildByTag(destroyedUnit.getIndex()).detachSelf();
				for(Unit ship : ships){
					// The label test uses == on String references, so it matches when the linked
					// unit returns the same label object as destroyedUnit.
					if(ship.getLinkedUnit() != null && ship.getLinkedUnit().getLabel() == destroyedUnit.getLabel()){
						ship.linkTo((Unit)null);
					}
				}
			} else {
				for(Unit hq : headquarters){
					if(hq.getLinkedUnit() != null && hq.getLinkedUnit().getLabel() == destroyedUnit.getLabel()){
						hq.linkTo((Unit)null);
					}
				}
			}	
		}
	}

	/**
	 * Called by onManagedUpdate once every HQ is destroyed: drops this scene's update handlers,
	 * hides the marker and zoom buttons, lowers the cover, stops music, and opens the result
	 * screen with both lists and true.
	 */
	final void onVictory(){
		clearUpdateHandlers();
		targetMarker.setVisible(false);
		zoomInButton.setVisible(false);
		zoomOutButton.setVisible(false);
		fadeOverlay();
		AudioManager.stopMusic();
		SceneManager.getInstance().showResult(headquarters, ships, true);
	}
	
	
	/**
	 * Adds a 1.4-scaled ship icon on the HUD whose child text reads remaining/total, starting
	 * full; the text holds 5 characters, which fits "10/10" for the ten ships initRings makes.
	 */
	private org.andengine.entity.sprite.Sprite addCountBadge(float x, float y,  Unit unit) {

		org.andengine.entity.sprite.Sprite badge = new org.andengine.entity.sprite.Sprite(x, y, resources.shipIconRegion, resources.vbom);
		badge.setTag(unit.getIndex());

		Text shipsText = new Text(badge.getWidth() + 35, badge.getHeight()/2 - 5, resources.font, new StringBuilder(String.valueOf(ships.size())).append("/").append(ships.size()).toString(), 5, resources.vbom);
		shipsText.setScale(0.5f);
		shipsText.setTag(unit.getIndex() + 1);
		badge.attachChild(shipsText);
		badge.setScale(1.4f);
		worldScene.attachChild(badge);
		return badge;
	}

	/**
	 * AndEngine throws when attaching an entity that already has a parent, so a unit already
	 * placed is left where it is.
	 */
	private void attachUnit(Unit unit) {
		if (!unit.hasParent()) attachChild((org.andengine.entity.IEntity) unit);
	}
	
	/**
	 * Refreshes one unit's link. HQs measure from their own position to the target's scene center
	 * and ships from their own scene center to the target's position, since only ships may sit on
	 * a rotating ring.
	 */
	private void unlinkTarget(Unit audit){
		if(audit.getLabel().contains("HQ")){
			// Within 500 of its target, attackTarget(null) fires at the kept target again. Out of
			// range, the target is dropped only if the unit is not busy.
			if(audit.getLinkedUnit() != null && org.andengine.util.math.MathUtils.distance(audit.getX(), audit.getY(), audit.getLinkedUnit().getSceneCenterCoordinates()[0], audit.getLinkedUnit().getSceneCenterCoordinates()[1]) <= 500){
				audit.attackTarget((Unit)null);
			} else {
				if(audit.getLinkedUnit() != null && !audit.isBusy()) audit.linkTo((Unit)null);
			}
	    } else {
	    	if(audit.getLinkedUnit() != null && org.andengine.util.math.MathUtils.distance(audit.getSceneCenterCoordinates()[0], audit.getSceneCenterCoordinates()[1], audit.getLinkedUnit().getX(), audit.getLinkedUnit().getY()) <= 500){
				audit.attackTarget((Unit)null);
			} else {
				if(audit.getLinkedUnit() != null && !audit.isBusy()) audit.linkTo((Unit)null);
			}
	    }
	}
	
	// ===========================================================
	// Methods for/from Loading and Unloading
	// ===========================================================

	/**
	 * Load island sprites from the map's first object group
	 */
	private void loadIslands() {
		
		// Load texture regions
		islandTextures = resources.oceanMap.getTMXTileSets();

		// Reads only the first object group; each object that matches a tile set becomes one
		// island sprite, added to islands in object order.
		for(final org.andengine.extension.tmx.TMXObject tileObject : resources.oceanMap.getTMXObjectGroups().get(0).getTMXObjects()) {
			// A fresh indicator per object lets findIslandTexture tag it; loadIslands keeps it
			// only for islands.
			org.andengine.entity.sprite.AnimatedSprite indicatorSprite  	= new org.andengine.entity.sprite.AnimatedSprite(0, 0, resources.locationRegion, resources.vbom); 
			org.andengine.opengl.texture.region.ITextureRegion islandTextureRegion = findIslandTexture(tileObject, indicatorSprite);
			
			if (islandTextureRegion != null) {
				final float cx = islandTextureRegion.getWidth() / 2;
				final float cy = islandTextureRegion.getHeight() / 2;
			
				// The object y is flipped against the map's getHeight() value, and half the region
				// size is added on each axis. An object at (100, 200) with a 64 by 32 region, on a
				// map where getHeight() is 1000, lands at (132, 816).
				final org.andengine.entity.sprite.Sprite island = new org.andengine.entity.sprite.Sprite( tileObject.getX() + cx , resources.oceanMap.getHeight() - tileObject.getY() + cy, islandTextureRegion, resources.vbom);
				islands.add(island);
				attachChild(island);
			
				// Tag 1 islands get the indicator 50 above their local center and tag 8 islands at
				// the center; rocks keep no indicator, and theirs is disposed.
				if(indicatorSprite.getTag() == 1 || indicatorSprite.getTag() == 8){
					if(indicatorSprite.getTag() == 1){
						indicatorSprite.setPosition(island.getWidth() / 2 , island.getHeight()/2 + 50);
					}else{	
						indicatorSprite.setPosition(island.getWidth() / 2 , island.getHeight()/2);
					}
					indicatorSprite.setScale(0.8f);
					indicatorSprite.animate(100L);	
					island.attachChild(indicatorSprite);
				} else{
					indicatorSprite.dispose();
				}		
			}
		}
	

	}

	/**
	 * After the base update, runs the battle steps in order: retire dead units, resolve
	 * collisions, retarget. The size checks keep empty lists, as before initLevel, from matching 0
	 * == 0. HQ loss is checked first, so if both sides fall in the same frame, onVictory runs.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(canUpdate && !levelOver){
			canUpdate = false;
			handleDestroyedUnits();
			resolveCollisions(headquarters, ships);
			updateTargets();
			canUpdate = true;
		}
		
		if(canUpdate &&  !levelOver){
			if(headquarters.size() > 0 && destroyedHeadquarters == headquarters.size()){
				levelOver = true;
				onVictory();
				return;
			}
			if(ships.size() > 0 && destroyedShips == ships.size()){
				levelOver = true;
				// Ring rotation stops, so the formation stands still during the bomb countdown.
				outerRing.clearEntityModifiers();
				innerRing.clearEntityModifiers();
				transitionToResults();					
				return;
			}
		}
	}

	@Override
	public void initScene() {}

	@Override
	public void onShow() {
		// Resets to zoom 1 centered on (360, 240) before the loading screen shows.
		zoomCamera.setZoomFactor(1);
		zoomCamera.setCenter(360, 240);
		SceneManager.getInstance().showLoadingScreen(engine, true);
	}

	@Override
	public void onHide() {
		// unload stuff
		camera.setHUD((org.andengine.engine.camera.hud.HUD) null);
		// The HUD that holds this scene's panels and badges is removed from the shared camera
		// before the game resources are unloaded.
		resources.unloadGameResources();
	} 

	// ===========================================================
	// Interaction methods
	// ===========================================================
	@Override
	public void reset() {
		// Rebuilds the level in place: counters, end flag and both lists are cleared, then
		// initLevel runs again; levelCleared is not reset here.
		super.reset();
		clearChildScene();
		destroyedHeadquarters = 0;
		destroyedShips = 0;
		levelOver = false;

		headquarters.clear();
		ships.clear();
		initLevel();
		setOnAreaTouchTraversalFrontToBack();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}


	/**
	 * Only the previously selected unit gets setTouched(false); the new one is stored as it is,
	 * and null clears the selection.
	 */
	public void setSelectedUnit(Unit unit) {
		if (selectedUnit != null) selectedUnit.setTouched(false);
		selectedUnit = unit;
	}

	@Override
	public void onPinchZoomStarted(org.andengine.input.touch.detector.PinchZoomDetector pPinchZoomDetector,
			org.andengine.input.touch.TouchEvent pTouchEvent) {
		touchZoomStart = zoomCamera.getZoomFactor();
	}

	@Override
	public void onPinchZoom(org.andengine.input.touch.detector.PinchZoomDetector pPinchZoomDetector,
			org.andengine.input.touch.TouchEvent pTouchEvent, float pZoomFactor) {
		// pZoomFactor is measured from the pinch start: a start of 0.7 with the fingers spread to
		// twice their distance gives 1.4.
		zoomCamera.setZoomFactor(touchZoomStart * pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(org.andengine.input.touch.detector.PinchZoomDetector pPinchZoomDetector,
			org.andengine.input.touch.TouchEvent pTouchEvent, float pZoomFactor) {
		zoomCamera.setZoomFactor(touchZoomStart * pZoomFactor);
	}

	@Override
	public void onScrollStarted(org.andengine.input.touch.detector.ScrollDetector pScrollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
		final float zoomFactor = this.zoomCamera.getZoomFactor();
		// The pan is the drag divided by the zoom, so at zoom 2 a 100-pixel drag moves the view 50
		// map units; x is negated and y is not.
		this.zoomCamera.offsetCenter(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
	}

	/**
	 * Every event goes to the pinch detector first, and while it is zooming, scrolling is
	 * disabled. A down event either opens a double-tap window, reported as unhandled, or, within
	 * 300 ms of the last one, makes the selected unit fire at the touch point if its base sprite
	 * is visible and it has health. Non-down events go to the scroll detector, which never gets
	 * the down event itself.
	 */
	@Override
	public boolean onSceneTouchEvent(org.andengine.entity.scene.Scene pScene,
			org.andengine.input.touch.TouchEvent pSceneTouchEvent) {
		boolean handled = true;
		scrollDetector.onTouchEvent(pSceneTouchEvent);
		    
		if(scrollDetector.isZooming()) {
			touchDetector.setEnabled(false);
		}
		else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
			touchDetector.setEnabled(true);
			
			// Taps at 1000 ms and 1250 ms fire, while a second tap at 1400 ms opens a new window
			// instead. A second tap within 300 ms with no unit able to fire leaves the window open
			// with its first timestamp.
			if(doubleTapPending && System.currentTimeMillis() - lastTapTime <= 300) {
				if(selectedUnit != null){
					if(selectedUnit.baseSprite.isVisible() && selectedUnit.getHealth() > 0){
						doubleTapPending = false;
						targetMarker.setVisible(true);
						targetMarker.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						selectedUnit.fireAt(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					}
				}
			}
			else {
				doubleTapPending = true;
				lastTapTime = System.currentTimeMillis();
				handled = false;
			}
		 } else {
			 touchDetector.onTouchEvent(pSceneTouchEvent);
		 }
		 return handled;  
	}
	
	// ===========================================================
	// Get methods
	// ===========================================================
	public org.andengine.entity.sprite.AnimatedSprite getTargetMarker(){
		return this.targetMarker;
	}

	@Override
	public void onScroll(org.andengine.input.touch.detector.ScrollDetector pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		final float zoomFactor = this.zoomCamera.getZoomFactor();
		// Same pan as onScrollStarted, applied for each drag step.
		this.zoomCamera.offsetCenter(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
	}

	@Override
	public void onScrollFinished(org.andengine.input.touch.detector.ScrollDetector pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		final float zoomFactor = this.zoomCamera.getZoomFactor();
		// Same pan as onScrollStarted, for the last drag step.
		this.zoomCamera.offsetCenter(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
	}
	
	public void showIntro(){
		// One-shot scene update handler, two seconds after this call.
		registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(2, false, new DelayedStartHandler(this)));	
	}
}
