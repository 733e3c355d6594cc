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

import org.andengine.c.b.c_2;
import org.andengine.c.g.b_2;

public class GameScene2 extends BaseScene implements org.andengine.c.d.c, org.andengine.input.a.b.c, org.andengine.input.a.b.e  {   

	private float touchZoomStart;

	private ArrayList<org.andengine.d.b.n> islandTextures;

	org.andengine.c.f.d zoomInButton, zoomOutButton;
	private org.andengine.c.f.a_2 targetMarker;
	private org.andengine.c.c.d fadeOverlay;
	org.andengine.c.f.a_2 stageSprite;
	org.andengine.c.f.h wheelSprite, rotatingSprite;
	org.andengine.c.f.a_2 rightHudSprite, leftHudSprite, indicatorSprite;
	private org.andengine.d.a.a.a_2 outerRing, innerRing;
	private long lastTapTime;
	private Unit selectedUnit;
	long pendingTime 		= 0;
	private boolean doubleTapPending = false;
	private boolean  canUpdate       = true;
	private ArrayList<org.andengine.c.f.h> islands  	= new ArrayList<org.andengine.c.f.h>();
	private ArrayList<Unit> headquarters         = new ArrayList<Unit>();
	private ArrayList<Unit> ships         = new ArrayList<Unit>();
	ArrayList<Unit> destroyedUnits = new ArrayList<Unit>();
	int   stageIndex       = 1;
	private boolean  levelCleared    = false;
	private int      destroyedHeadquarters      = 0;
	private int      destroyedShips      = 0;
	boolean levelOver = false;
	org.andengine.b.a.c zoomCamera = (org.andengine.b.a.c) camera;
	org.andengine.b.a.a.a_2 worldScene = zoomCamera.n();
	private org.andengine.input.a.b.f touchDetector;
	private org.andengine.input.a.b.b scrollDetector;

	public GameScene2() {		
		ae();
		
		// Add background image
		org.andengine.d.b.a_2 background = ((org.andengine.d.b.a_2)resources.oceanMap.e().get(0));
		background.z();
		c(background);

		// Load islands
		loadIslands();
		
		// Set up camera
		zoomCamera.a(0.0F, 0.0F,  background.v(), background.w());
		zoomCamera.a(true);
		zoomCamera.d(0.7f);

		// Set up touch detection
		touchDetector = new org.andengine.input.a.b.f(this);
		scrollDetector = new org.andengine.input.a.b.b(this);

		A();
		a((org.andengine.c.d.c) this);	
		h(true);

		// Add static elements to the level
		initBackground();
		showIntro();

		// Add Zoom Buttons
		initZoomButtons();
	}

	/**
	 * Every ship lands in ships, which drives the count badge and the end-of-level check.
	 */
	private Unit addShip(int i, float x, float y, String id, float r, boolean enable, boolean visible, org.andengine.opengl.c.c.b hideRegion) {
		Unit unit = UnitFactory.getInstance().createUnit(i, hideRegion);
		unit.setLabel(id);
		unit.g(0.8f);
		unit.c(x, y);
		unit.fireArc(0.2f, 2, 2, 0.2f);
		unit.f(r);
		unit.setHq(true);
		unit.updateVisuals(enable, visible);
		ships.add(unit);
		return unit;
	}

	private c_2 createExplosion(float x, float y)
	{
		c_2 explosion = new c_2(new org.andengine.c.b.a.c(x, y), 8, 12, 100, resources.fireParticleRegion,resources.vbom);
		explosion.a(new org.andengine.c.b.b.e(770, 1));
		explosion.a(new org.andengine.c.b.b.j(0, 0, 0, -60));
		explosion.a(new org.andengine.c.b.b.a_2(0f, 0f));
		explosion.a(new org.andengine.c.b.b.f(1, 1, 1));
		explosion.a(new org.andengine.c.b.b.g(4));
		explosion.a(new org.andengine.c.b.c.g(0, 4, 0.5f, 2));
		explosion.a(new org.andengine.c.b.c.a_2(0.5f, 2.5f, 1f, 0));
		explosion.c(200);
		return explosion;
	}

	private org.andengine.c.f.h addUnitBadge(float x, float y,  Unit unit){

		org.andengine.c.f.h badge = new org.andengine.c.f.h(x, y, resources.shipIconRegion, resources.vbom);
		// The HQ id given here is the value handleDestroyedUnits passes to camera.n().e(...) when
		// this HQ is destroyed.
		badge.c(unit.getIndex());
		b_2 text = new b_2(badge.v() + 20, badge.w()/2 - 5, resources.font, unit.getLabel() , 15, resources.vbom);
		text.g(0.4f);
		badge.c(text);
		worldScene.c(badge);

		return badge;
	}

	private org.andengine.opengl.c.c.b findIslandTexture(org.andengine.d.b.e tilObject, final org.andengine.c.f.a_2 island)
	{
		for(final org.andengine.d.b.n region : islandTextures)
		{
			final String name = region.b();
			final String tileName = tilObject.a();
			// && binds tighter than ||. An island region must match the object name exactly,
			// ignoring case. Any region with "rock" in its name matches any object with "rock" in
			// its name, so the first such region in the list wins.
			if(name.contains("island") && name.equalsIgnoreCase(tileName) || region.b().contains("rock") && tilObject.a().contains("rock") )
			{
					org.andengine.opengl.c.a_2 texture = region.c();
					org.andengine.opengl.c.c.d sactterRegion = new org.andengine.opengl.c.c.d(texture, 0, 0, texture.a(), texture.b(), false);	
					// Only island matches mark the sprite with 8 or 1. Rock matches leave it
					// unmarked, and loadIslands then drops the indicator for them.
					if(name.contains("island")){
						if(name.contains("island8")){
							island.c(8);
						} else{
							island.c(1);
						} 
					}
					
					return sactterRegion;
			}
		}
		// With no match, loadIslands skips this object and adds no island.
		return null;
	}

	private void addLabel(float x, float y, String text)
	{
		b_2 label = new b_2(x, y, resources.font, text, resources.vbom);
		label.h(0.4f);
		label.g(0.8f);
		c(label);
	}

	private void addHeadquarters(int i, float x, float y, String id) {
		Unit hq = UnitFactory.getInstance().createUnit(i, resources.ship4Region);
		hq.setLabel(id);
		hq.g(0.8f);
		hq.c(x, y);
		hq.f(-90);
		
		a((org.andengine.c.d.d) hq.bodySprite);
		hq.updateVisuals(true, true);
		headquarters.add(hq);
		attachUnit(hq);
	}

	void showStoryText(int x, int y){
	org.andengine.c.g.d storyText = new org.andengine.c.g.d(x, y, resources.font, resources.activity.getString(R.string.story_para3), new org.andengine.c.g.e(org.andengine.e.a.a.a_2.LEFT, 18), resources.vbom);
		storyText.g(0.6f);
		storyText.a(new StoryPager(this, 20f, 1, 1, storyText));
		storyText.c(101);
		worldScene.c(storyText);
	}
	
	private void resolveCollisions(ArrayList<Unit> units, ArrayList<Unit> preyUnits) {
		for (Unit unit : units) {
			if (!unit.isDefeated() || !unit.isSelectable()){
				continue;
			}
			for (int i = 0; i<islands.size(); i++) {
				if(unit.a(islands.get(i))){
					unit.D();
					unit.weaponSprite.e(false);
						break;
				}

				for (Unit colunit : units) {
					if (colunit.isSelectable() && unit.getIndex() !=	colunit.getIndex() && unit.a((org.andengine.c.c_2) colunit)) {
						unit.D();
						unit.weaponSprite.e(false);
						break;
					}

					for (Unit preyUnit : preyUnits) {
						if (preyUnit.isSelectable() && unit.a((org.andengine.c.c_2) preyUnit)){
							unit.D();
							unit.weaponSprite.e(false);
							break;
						}
					}
				}
			}

		}
	}
	private void initBackground(){
		// The overlay starts at y 720 with height 480. fadeOverlay() keeps its x and moves it to y
		// 240, while completeLevel moves it to y 670.
		fadeOverlay = new org.andengine.c.c.d(0, 720, zoomCamera.a(), 480, resources.vbom);
		fadeOverlay.a(org.andengine.e.a.c.a_2.b_3);
		fadeOverlay.h(0.6f);
		worldScene.c(fadeOverlay);
	
		org.andengine.c.f.h titleSprite = new org.andengine.c.f.h( 360, 455, resources.crossFlagsRegion, resources.vbom);
		titleSprite.g(0.38f);
		titleSprite.c(105);
		worldScene.c(titleSprite);
		
		// left panel
		org.andengine.c.f.h leftPanel = (org.andengine.c.f.h)worldScene.e(1);
		leftPanel.c(leftPanel.v()/2 + 10, 380+leftPanel.w()/2);
		// bottom panel
		org.andengine.c.f.h bottomPanel = (org.andengine.c.f.h)worldScene.e(2);
		// For example, a left panel 100 high is placed at y 430, and a bottom panel 40 high then
		// sits at 480 - 210 + 20 = 290.
		bottomPanel.c(leftPanel.v()/2 + 10, 480 - (110 + leftPanel.w()) + bottomPanel.w()/2);
		worldScene.a((org.andengine.c.d.d) leftPanel);
		worldScene.a((org.andengine.c.d.d) bottomPanel);
		leftPanel.e(false);
		bottomPanel.e(false);
	}
		
	private void placeInitialUnits(){

		// HQs
		org.andengine.c.f.h badge = addUnitBadge(resources.shipIconRegion.b()/2, 480 - resources.shipIconRegion.c()/2 + 5, headquarters.get(0));
		addUnitBadge(resources.shipIconRegion.b()/2 + badge.v() + 60,480 - resources.shipIconRegion.c()/2 + 5, headquarters.get(1));
		addUnitBadge(resources.shipIconRegion.b()/2, 480 - (badge.w() + badge.w()/2 ) + 10, headquarters.get(2));
		addUnitBadge(resources.shipIconRegion.b()/2 + badge.v() + 60,480 - (badge.w() + badge.w()/2) + 10, headquarters.get(3));		

		// The text reads remaining over total, starting at "10/10" for the ten ships 271 to 280
		// from initRings. handleDestroyedUnits refreshes it.
		addCountBadge(resources.shipIconRegion.b()/2 + 340 + 120, 480 - (resources.shipIconRegion.c()/2 + 8), ships.get(0));
	}
	
	// ===========================================================
	// Methods for/from Zoom buttons
	// ===========================================================
	private void initZoomButtons(){
		zoomInButton =  new org.andengine.c.f.d(690, resources.zoomControlRegion.c() + 60, resources.zoomControlRegion, resources.vbom,
				new ZoomInListenerV(this));
		zoomInButton.g(1.2f);
		zoomInButton.e(false);
		worldScene.a((org.andengine.c.d.d) zoomInButton);
		worldScene.c(zoomInButton);
		zoomInButton.a(1);

		zoomOutButton = new org.andengine.c.f.d(690, resources.zoomControlRegion.c() / 2 + 10, resources.zoomControlRegion, resources.vbom, 
				new ZoomOutListenerV(this));
		zoomOutButton.g(1.2f);
		zoomOutButton.e(false);
		worldScene.a((org.andengine.c.d.d) zoomOutButton);
		worldScene.c(zoomOutButton);
		worldScene.d(true);
		zoomOutButton.a(0);
	}
	// ===========================================================
	// Methods for/from Map and Wheel
	// ===========================================================
	private void initLevel() {
		targetMarker = new org.andengine.c.f.a_2(-100, -100, resources.locationRegion, resources.vbom);
		targetMarker.a(100L);
		targetMarker.e(false);
		c(targetMarker);		
		
	
		// HQs are added before initRings and placeInitialUnits, which read headquarters 0 to 3 and
		// ships 0.
		addHeadquarters(4,  120, 120, "HQ 4");
		addHeadquarters(5, 240, 120, "HQ 5");
		addHeadquarters(10, 360, 120, "HQ 10");
		addHeadquarters(16, 480, 120, "HQ 16");

		// Indices 0 to 7 follow the order in which matching map objects were added in loadIslands,
		// so the map must yield at least eight islands or rocks.
		addLabel(islands.get(0).t(), islands.get(0).u() + 120, resources.activity.getString(R.string.daoquanganh));
		addLabel(islands.get(1).t() - 100, islands.get(1).u() + 120, resources.activity.getString(R.string.daohuunguyet));
		addLabel(islands.get(3).t() + 100, islands.get(3).u() - 100, resources.activity.getString(R.string.daohoangsa));
		addLabel(islands.get(6).t() + 100, islands.get(6).u() - 300, resources.activity.getString(R.string.daoduymong));
		addLabel(islands.get(7).t(), islands.get(7).u() - 100, resources.activity.getString(R.string.daoquanghoa));
		
		initRings();
		placeInitialUnits();		
		initWheel();
	}

	private void initWheel(){

		// An x of 720 plus half the width puts the wheel just past the 720 right edge of the
		// layout.
		wheelSprite  	= new org.andengine.c.f.h(720 + resources.helicopterRegion.b()/2 ,240,  resources.helicopterRegion, resources.vbom);

		org.andengine.c.f.h wheelRing  = new org.andengine.c.f.h(wheelSprite.v()/2 - 38, wheelSprite.w()/2, resources.fanRegion, resources.vbom);
		wheelRing.a(new org.andengine.c.a.f(new org.andengine.c.a.k(1, 0, 360)));
		wheelSprite.c(wheelRing);

		org.andengine.c.f.a_2 wheelHandler  = new org.andengine.c.f.a_2(wheelSprite.v()+ resources.chinaFlagRegion.b()/2 - 40, wheelSprite.w()/2 + resources.chinaFlagRegion.c()/2 - 10,  resources.chinaFlagRegion, resources.vbom);
		wheelHandler.a(200L);
		wheelHandler.g(0.7f);
		wheelHandler.c(100);
		wheelSprite.c(wheelHandler);

		wheelSprite.g(0.7f);
		wheelSprite.e(false);
		a(new org.andengine.b.b.c.b(40, true, new MeteorSpawner(this)));
		worldScene.c(wheelSprite);
	}


	final void fadeOverlay(){				
		fadeOverlay.a(new org.andengine.c.a.g(1, fadeOverlay.t(), fadeOverlay.u(),
				fadeOverlay.t(), 240));
	}

	final void initPanel(){
		rotatingSprite  = new org.andengine.c.f.h(720,240, resources.oilRigRegion, resources.vbom);
		org.andengine.c.a.h fixStageSpriteModifier = new org.andengine.c.a.h(5, resources.oilRigRegion.b()/2 + 720, 360);
		org.andengine.c.a.m looperModifier = new org.andengine.c.a.m(new FadeOutListener(this), fixStageSpriteModifier);
		fixStageSpriteModifier.a(true);
		looperModifier.a(true);
		rotatingSprite.a(looperModifier);
		worldScene.c(rotatingSprite);
	}

	final void addIgnoreButton(){
		
		org.andengine.c.c.d rect = new TapToContinueRect(this, 660, 450, 100, 50, resources.vbom);
		rect.a(0.46f, 0.77f, 0.94f);
		rect.c(103);
		b_2 innerText = new b_2(rect.v()/2, rect.w()/2, resources.font, resources.activity.getString(R.string.ignore), resources.vbom);
		innerText.g(0.5f);
		rect.c(innerText);
		worldScene.a((org.andengine.c.d.d) rect);
		worldScene.c(rect);
	}

	final void completeLevel(){
		// levelCleared makes this body run only once.
		if(!levelCleared){
			rotatingSprite.z();
			levelCleared = true;

			stageSprite.B();
			if( AudioManager.isSoundEnabled()) {
				resources.alertSound.h();
			}
			// resources.alertSound is left null here, so any later code reaching it must check for
			// null.
			resources.alertSound = null;
			stageSprite.z();
			// 101 and 103 are the values given to the story text in showStoryText and to the
			// ignore button in addIgnoreButton.
			worldScene.e(101).z();
			worldScene.e(103).z();
			
			// Play Music
			if(AudioManager.isMusicEnabled()){
				AudioManager.playMusic();
			}
			// Fade transition overlay
			fadeOverlay.a(new org.andengine.c.a.i(1, fadeOverlay.u(), 670));
			
			// Show panels and zoom buttons
			worldScene.e(1).e(true);
			worldScene.e(2).e(true);
			zoomInButton.e(true);
			zoomOutButton.e(true);	
			// initLevel replaces rotatingSprite, so the one from initPanel is dealt with first,
			// above.
			initLevel();
		}
	}
	private void initRings() {
		// Big Ring
		float cx = 950 + islands.get(3).t();
		float cy = 150 + islands.get(3).u();
		
		outerRing  = new org.andengine.d.a.a.a_2(cx, cy, 340, 340, resources.vbom);
		org.andengine.c.f.h leftStarRing = new org.andengine.c.f.h(outerRing.v(), outerRing.w(), resources.pointRegion, resources.vbom);
		leftStarRing.g(8.4f);
		leftStarRing.h(0.5f);
		outerRing.c(leftStarRing);

		// The four ships sit at the four sides of the 340 ring, and each is rotated 90 more than
		// the one before.
		Unit unit = addShip(271, outerRing.v() + 340, outerRing.w()/2, "271", -90, true,true, resources.ship6Region); 
		unit.c(createExplosion(unit.v()/2, unit.w()/2 - 25));
		outerRing.c(unit);
	
		unit = addShip(272, outerRing.v(), outerRing.w() + 340, "272",-180, true, true, resources.ship6Region); 
		unit.c(createExplosion(unit.v()/2, unit.w()/2 - 25));
		outerRing.c(unit); 
		
		unit = addShip(273, outerRing.v() - 340, outerRing.w()/2, "273", -270, true,true, resources.ship6Region); 
		unit.c(createExplosion(unit.v()/2, unit.w()/2 - 25));
		outerRing.c(unit);
	
		unit = addShip(274, outerRing.v(), outerRing.w() - 340, "274",0, true, true, resources.ship6Region);
		unit.c(createExplosion(unit.v()/2, unit.w()/2 - 25));
		outerRing.c(unit); 

		outerRing.a(new org.andengine.c.a.f(new org.andengine.c.a.k(40, 0, -360)));
		c(outerRing);

		// Small Ring
		innerRing  = new org.andengine.d.a.a.a_2(cx,cy, 220, 220, resources.vbom);

		org.andengine.c.f.h rightStarRing = new org.andengine.c.f.h(innerRing.v(), innerRing.w(), resources.pointRegion, resources.vbom);
		rightStarRing.g(5.5f);
		rightStarRing.h(0.5f);
		innerRing.c(rightStarRing);

		innerRing.c(addShip(275, innerRing.v() + 220, innerRing.w()/2, "275",90, true, true, resources.ship6Region)); 
		innerRing.c(addShip(276, innerRing.v(), innerRing.w() + 220, "276",0, true, true,  resources.ship6Region)); 
		innerRing.c(addShip(277, innerRing.v() - 220, innerRing.w()/2 , "277",270, true, true, resources.ship6Region));  
		innerRing.c(addShip(278, innerRing.v(), innerRing.w() - 220, "278",180, true, true, resources.ship6Region)); 

		innerRing.a(new org.andengine.c.a.f(new org.andengine.c.a.k(25, 0, 360)));
		c(innerRing);
		
		// Add auxiliary units
		Unit auxUnit1 = addShip(279, cx + 80, cy - 50, "279", 140, false, false,  resources.ship2Region); 
		c((org.andengine.c.c_2) auxUnit1); 
		
		Unit auxUnit2 = addShip(280, cx - 80, cy + 50, "280",140, false, false,  resources.ship2Region); 
		c((org.andengine.c.c_2) auxUnit2);
		
		// Load panel
		rotatingSprite  = new org.andengine.c.f.h(cx, cy + 50, resources.oilRigRegion, resources.vbom);
		b_2 panelText = new b_2(rotatingSprite.v()/2 + 10 , rotatingSprite.w() - 30, resources.font, "HD-981", resources.vbom);
		panelText.g(0.8f);
		rotatingSprite.c(panelText);
		c(rotatingSprite);
		
		// Set up screen panels
		rightHudSprite = new org.andengine.c.f.a_2(720- resources.c4AlertRegion.b()/2, 480- resources.c4AlertRegion.c() - 20,  resources.c4AlertRegion, resources.vbom);
		rightHudSprite.a(500L);
		rightHudSprite.e(false);
	
		worldScene.c(rightHudSprite);
		
		leftHudSprite = new org.andengine.c.f.a_2(30,  rotatingSprite.w()/2 - 15, resources.bombRegion, resources.vbom);
		leftHudSprite.a(500L);
		leftHudSprite.e(false);
		rotatingSprite.c(leftHudSprite);

		indicatorSprite  = new org.andengine.c.f.a_2(60,  rotatingSprite.w()/2 + 20, resources.bombExplosionRegion, resources.vbom);
		indicatorSprite.e(false);
		rotatingSprite.c(indicatorSprite);
	}

	private void transitionToResults(){
		rightHudSprite.e(true);
		leftHudSprite.e(true);

		if(AudioManager.isSoundEnabled()){
			AudioManager.stopMusic();
			resources.bombTimerSound.e();
		}
		org.andengine.b.b.c.b timerHandler = new org.andengine.b.b.c.b(15, false, new TransitionTimer(this));
		resources.engine.a(timerHandler);
	}
	
	private void updateTargets(){
		for(Unit hq : headquarters){
			// A destroyed HQ is left out, so ships in its range stay free for a living one.
			if(hq.getHealth() <= 0) continue;
			unlinkTarget(hq);
			for(Unit ship : ships){
				// A dead ship, or one whose target is dead, drops its target and is left out of
				// pairing with this HQ.
				if(ship.getHealth() <= 0 || (ship.getLinkedUnit() != null && ship.getLinkedUnit().getHealth() <= 0)){
					ship.linkTo((Unit)null);
					continue;
				}
				unlinkTarget(ship);
				float r = org.andengine.e.f.a_2.a(hq.t(), hq.u(), ship.E()[0], ship.E()[1]);
				// A free HQ targets a ship in range
				if(!hq.isBusy()){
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

	private void handleDestroyedUnits(){
		destroyedUnits.clear();

		for(Unit hq : headquarters){
			// Clearing the active flag makes each unit count once. That way destroyedHeadquarters
			// and destroyedShips can reach the list sizes that end the level but never pass them.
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
			b_2 unitLabel = (b_2)worldScene.e(ships.get(0).getIndex()).e(ships.get(0).getIndex() + 1);
			// With 10 ships and 3 destroyed, the text becomes "7/10".
			unitLabel.a(new StringBuilder(String.valueOf(ships.size() - destroyedShips)).append("/").append(ships.size()).toString());
		}
		for(Unit destroyedUnit : destroyedUnits){
			// Deregister some global events listeners and objects
			b(destroyedUnit.pendingTimer);
			b((org.andengine.c.d.d) destroyedUnit.bodySprite);
			destroyedUnit.h();
	
			// Hide health bar, indicator and weapon
			destroyedUnit.healthBar.z();
			destroyedUnit.indicatorSprite.z();
			if(destroyedUnit.weaponSprite != null) destroyedUnit.weaponSprite.z();
			if(destroyedUnit.e(200) != null)destroyedUnit.e(200).z();
			destroyedUnit.bodySprite.h(0.6f);
			
			org.andengine.c.f.a_2 explosionSprite = new org.andengine.c.f.a_2(destroyedUnit.v()/2, destroyedUnit.w()/2, resources.fireRegion, resources.vbom);
			explosionSprite.a(150L);
			explosionSprite.e(explosionSprite.v() + 40);
			// Ships get the blast turned -180 and its y lowered by half the region height minus
			// 10. HQs get y raised by the same amount.
			if(!destroyedUnit.getLabel().contains("HQ")) {
				explosionSprite.f(-180); 
				explosionSprite.d(explosionSprite.u() - resources.fireRegion.c()/2 + 10);
			}
			else {
				explosionSprite.d(explosionSprite.u() + resources.fireRegion.c()/2 - 10);
			}
			destroyedUnit.c(explosionSprite);
			
			if(destroyedUnit.getLabel().contains("HQ")){
				zoomCamera.n().e(destroyedUnit.getIndex()).z();
				for(Unit ship : ships){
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

	final void onVictory(){
		B();
		targetMarker.e(false);
		zoomInButton.e(false);
		zoomOutButton.e(false);
		fadeOverlay();
		AudioManager.stopMusic();
		SceneManager.getInstance().showResult(headquarters, ships, true);
	}
	
	
	private org.andengine.c.f.h addCountBadge(float x, float y,  Unit unit) {

		org.andengine.c.f.h badge = new org.andengine.c.f.h(x, y, resources.shipIconRegion, resources.vbom);
		// handleDestroyedUnits finds this badge and its text again through the first ship's id and
		// id + 1, so these two values must stay in step with that lookup.
		badge.c(unit.getIndex());

		b_2 shipsText = new b_2(badge.v() + 35, badge.w()/2 - 5, resources.font, new StringBuilder(String.valueOf(ships.size())).append("/").append(ships.size()).toString(), 5, resources.vbom);
		shipsText.g(0.5f);
		shipsText.c(unit.getIndex() + 1);
		badge.c(shipsText);
		badge.g(1.4f);
		worldScene.c(badge);
		return badge;
	}

	private void attachUnit(Unit unit) {
		if (!unit.p()) c((org.andengine.c.c_2) unit);
	}
	
	private void unlinkTarget(Unit audit){
		// Units are told apart only by label. Any label containing "HQ" takes the HQ branch here
		// and in handleDestroyedUnits, so ship labels must never contain it.
		if(audit.getLabel().contains("HQ")){
			// Within 500 of its target, attackTarget(null) fires at the kept target again. Out of
			// range, the target is dropped only if the unit is not busy.
			if(audit.getLinkedUnit() != null && org.andengine.e.f.a_2.a(audit.t(), audit.u(), audit.getLinkedUnit().E()[0], audit.getLinkedUnit().E()[1]) <= 500){
				audit.attackTarget((Unit)null);
			} else {
				if(audit.getLinkedUnit() != null && !audit.isBusy()) audit.linkTo((Unit)null);
			}
	    } else {
	    	if(audit.getLinkedUnit() != null && org.andengine.e.f.a_2.a(audit.E()[0], audit.E()[1], audit.getLinkedUnit().t(), audit.getLinkedUnit().u()) <= 500){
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
		islandTextures = resources.oceanMap.d();

		for(final org.andengine.d.b.e tileObject : ((org.andengine.d.b.f) resources.oceanMap.f().get(0)).a()) {
			org.andengine.c.f.a_2 indicatorSprite  	= new org.andengine.c.f.a_2(0, 0, resources.locationRegion, resources.vbom); 
			org.andengine.opengl.c.c.b islandTextureRegion = findIslandTexture(tileObject, indicatorSprite);
			
			if (islandTextureRegion != null) {
				final float cx = islandTextureRegion.b() / 2;
				final float cy = islandTextureRegion.c() / 2;
			
				// The object y is flipped against the map's w() value, and half the region size is
				// added on each axis. An object at (100, 200) with a 64 by 32 region, on a map
				// where w() is 1000, lands at (132, 816).
				final org.andengine.c.f.h island = new org.andengine.c.f.h( tileObject.b() + cx , resources.oceanMap.w() - tileObject.c() + cy, islandTextureRegion, resources.vbom);
				islands.add(island);
				c(island);
			
				// Island8 gets its indicator at its centre; other islands get it 50 higher.
				if(indicatorSprite.r() == 1 || indicatorSprite.r() == 8){
					if(indicatorSprite.r() == 1){
						indicatorSprite.c(island.v() / 2 , island.w()/2 + 50);
					}else{	
						indicatorSprite.c(island.v() / 2 , island.w()/2);
					}
					indicatorSprite.g(0.8f);
					indicatorSprite.a(100L);	
					island.c(indicatorSprite);
				} else{
					indicatorSprite.L();
				}		
			}
		}
	

	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		// canUpdate guards the frame's work from re-entry. Destroyed units are processed before
		// collisions and targeting, so those two steps see units already set inactive.
		if(canUpdate && !levelOver){
			canUpdate = false;
			handleDestroyedUnits();
			resolveCollisions(headquarters, ships);
			updateTargets();
			canUpdate = true;
		}
		
		// The end checks run after handleDestroyedUnits has updated the counts in this same frame.
		if(canUpdate &&  !levelOver){
			// The size checks keep an empty list from ending the level at once, since 0 destroyed
			// would equal 0 units. Once levelOver is set, neither block runs on later frames.
			if(headquarters.size() > 0 && destroyedHeadquarters == headquarters.size()){
				levelOver = true;
				onVictory();
				return;
			}
			if(ships.size() > 0 && destroyedShips == ships.size()){
				levelOver = true;
				outerRing.D();
				innerRing.D();
				transitionToResults();					
				return;
			}
		}
	}

	@Override
	public void initScene() {}

	@Override
	public void onShow() {
		zoomCamera.d(1);
		// 360, 240 is the centre of the 720 by 480 layout that the HUD positions use.
		zoomCamera.a(360, 240);
		SceneManager.getInstance().showLoadingScreen(engine, true);
	}

	@Override
	public void onHide() {
		// unload stuff
		camera.a((org.andengine.b.a.a.a_2) null);
		resources.unloadGameResources();
	} 

	// ===========================================================
	// Interaction methods
	// ===========================================================
	@Override
	public void h() {
		super.h();
		l();
		destroyedHeadquarters = 0;
		destroyedShips = 0;
		levelOver = false;

		// Both lists are emptied before initLevel, so that indices 0 to 3 and 0 point at the new
		// units rather than the old ones.
		headquarters.clear();
		ships.clear();
		initLevel();
		A();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}


	public void setSelectedUnit(Unit unit) {
		// Only the newest selected unit stays marked as touched.
		if (selectedUnit != null) selectedUnit.setTouched(false);
		selectedUnit = unit;
	}

	@Override
	public void a(org.andengine.input.a.b.b pPinchZoomDetector,
			org.andengine.input.a.a_2 pTouchEvent) {
		// The zoom at pinch start is kept so that each update scales from it rather than
		// compounding. A start of 0.7 with factor 1.5 gives 1.05.
		touchZoomStart = zoomCamera.t();
	}

	@Override
	public void a(org.andengine.input.a.b.b pPinchZoomDetector,
			org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor) {
		zoomCamera.d(touchZoomStart * pZoomFactor);
	}

	@Override
	public void b(org.andengine.input.a.b.b pPinchZoomDetector,
			org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor) {
		zoomCamera.d(touchZoomStart * pZoomFactor);
	}

	@Override
	public void a(org.andengine.input.a.b.d pScrollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
		// Dividing by the zoom keeps the drag matched to the finger: at zoom 2, a 100-pixel drag
		// shifts by 50. Only x is negated.
		final float zoomFactor = this.zoomCamera.t();
		this.zoomCamera.b(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
	}

	@Override
	public boolean a(org.andengine.c.d.e pScene,
			org.andengine.input.a.a_2 pSceneTouchEvent) {
		boolean handled = true;
		scrollDetector.b(pSceneTouchEvent);
		    
		// While a scroll is in progress, the tap path is skipped.
		if(scrollDetector.a()) {
			touchDetector.a(false);
		}
		else if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			touchDetector.a(true);
			
			// A second down within 300 ms of the first fires at the touch point. Taps at 1000 and
			// 1250 ms fire; taps at 1000 and 1400 ms start a new window at 1400. The flag is
			// cleared only when a shot is fired.
			if(doubleTapPending && System.currentTimeMillis() - lastTapTime <= 300) {
				if(selectedUnit != null){
					if(selectedUnit.baseSprite.o() && selectedUnit.getHealth() > 0){
						doubleTapPending = false;
						targetMarker.e(true);
						targetMarker.c(pSceneTouchEvent.b(), pSceneTouchEvent.c());
						selectedUnit.fireAt(pSceneTouchEvent.b(), pSceneTouchEvent.c());
					}
				}
			}
			else {
				doubleTapPending = true;
				lastTapTime = System.currentTimeMillis();
				// Returning false on the first tap leaves the event for other touch handlers.
				handled = false;
			}
		 } else {
			 touchDetector.b(pSceneTouchEvent);
		 }
		 return handled;  
	}
	
	// ===========================================================
	// Get methods
	// ===========================================================
	public org.andengine.c.f.a_2 getTargetMarker(){
		return this.targetMarker;
	}

	@Override
	public void b(org.andengine.input.a.b.d pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		final float zoomFactor = this.zoomCamera.t();
		this.zoomCamera.b(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
	}

	@Override
	public void c(org.andengine.input.a.b.d pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		final float zoomFactor = this.zoomCamera.t();
		this.zoomCamera.b(-pDistanceX / zoomFactor, pDistanceY / zoomFactor);
	}
	
	public void showIntro(){
		a(new org.andengine.b.b.c.b(2, false, new DelayedStartHandler(this)));	
	}
}
