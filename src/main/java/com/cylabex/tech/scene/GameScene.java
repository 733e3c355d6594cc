/*
 * Runs a battle on a TMX ocean map: the constructor attaches the map's first layer, adds a sprite
 * for each map object with a matching tileset, bounds the camera to the map and starts a
 * two-second timer. StartCallback then shows a story and an ignore button; startGame, reached from
 * either, reveals the HUD controls and calls populateHqs to create four HQ units, six ships and
 * their HUD boards. Each frame onManagedUpdate removes destroyed units, checks HQ collisions and
 * relinks attackers, and calls showResults once every HQ or every ship is down. Touches drive
 * pinch zoom, scrolling and double-tap fire.
 */
package com.cylabex.tech.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTileSet;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;
import com.cylabex.tech.haichienhoangsa.UnitFactory;
import com.cylabex.tech.manager.AudioManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

public class GameScene extends BaseScene implements IOnSceneTouchListener,
		PinchZoomDetector.IPinchZoomDetectorListener,
		ScrollDetector.IScrollDetectorListener {
	long elapsedTime = 0;
	/**
	 * True after a first tap-down; a second tap-down within 300 ms of lastTapTime counts as a
	 * double tap.
	 */
	private boolean awaitingSecondTap = false;
	private long lastTapTime;
	/**
	 * Unit set through setSelected and fired by a double tap; null means a double tap does
	 * nothing.
	 */
	private Unit selectedShip;

	/**
	 * Animated marker moved to each double-tap fire point; populateHqs creates it hidden at (-100,
	 * -100), and getCursor exposes it.
	 */
	private AnimatedSprite selectionMarker;
	/**
	 * Field initializers run after the BaseScene constructor returns, so camera must already be set
	 * by then.
	 */
	org.andengine.engine.camera.ZoomCamera zoomCamera = (org.andengine.engine.camera.ZoomCamera) camera;
	/**
	 * The camera's HUD: boards, buttons, story text and the dim background attached here stay put
	 * on screen while the map scrolls and zooms. It is read once here, so the HUD must already be
	 * set on the camera.
	 */
	HUD gameLayer = zoomCamera.getHUD();
	/**
	 * Dark translucent HUD panel moved only by MoveModifiers: it starts at y=720, scrollBackground
	 * brings it to 240 and startGame moves it to 670.
	 */
	private Rectangle background;
	/**
	 * Cleared while the per-frame pass in onManagedUpdate runs and set again at its end.
	 */
	private boolean canUpdate = true;
	/**
	 * Island and rock sprites in map-object order; populateHqs reads indexes 0, 1, 3, 6 and 7, so
	 * the map needs at least eight matching objects.
	 */
	private ArrayList<Sprite> islandSprites = new ArrayList<Sprite>();
	/**
	 * Four HQ units after populateHqs; layoutHqButtons reads indexes 0 to 3, and onManagedUpdate
	 * treats an empty list as a round not yet started.
	 */
	private ArrayList<Unit> hqShips = new ArrayList<Unit>();
	/**
	 * Six ship units after populateHqs; layoutHqButtons reads indexes 0 to 5.
	 */
	private ArrayList<Unit> ships = new ArrayList<Unit>();
	/**
	 * Scratch list that removeDestroyedShips clears and refills on each call.
	 */
	ArrayList<Unit> destroyedShips = new ArrayList<Unit>();
	private ArrayList<TMXTileSet> tileDefs;
	/**
	 * Set by StoryMoveModifier when the first story paragraph finishes, so its next finish starts
	 * the game instead.
	 */
	boolean storyShown = false;
	/**
	 * Makes startGame run once, although both the ignore button and the end of the story call it.
	 */
	private boolean gameStarted = false;
	/**
	 * Each unit is counted once, since removeDestroyedShips makes it unselectable when it counts
	 * it; the counts are compared with the list sizes to end the round.
	 */
	private int hqDestroyedCount = 0;
	private int shipsDestroyedCount = 0;
	/**
	 * Set when showResults is called; it stops the per-frame pass and keeps showResults from
	 * running twice.
	 */
	private boolean ended = false;
	private SurfaceScrollDetector mScrollDetector;
	private PinchZoomDetector mPinchZoomDetector;
	/**
	 * Zoom factor captured at pinch start; pinch factors are applied relative to it, not to the
	 * current zoom.
	 */
	private float mPinchZoomStartedCameraZoomFactor;
	/**
	 * Alert sprite that StartCallback creates and startGame removes; null until the timer fires.
	 */
	AnimatedSprite pointer;
	ButtonSprite zoomInButton;
	ButtonSprite zoomOutButton;

	/**
	 * Order matters: the map and islands go in first, then camera bounds, detectors and touch
	 * setup; setupLayers builds the HUD background that StartCallback moves two seconds later, and
	 * createZoomButtons adds the hidden zoom buttons.
	 */
	public GameScene() {
		super();
		prepareScene();

		/* creating map */
		TMXLayer map = resources.oceanMap.getTMXLayers().get(0);
		// The layer still belongs to the loaded map, and AndEngine refuses to attach an entity
		// that has a parent, so it is detached first.
		map.detachSelf();
		attachChild(map);

		/* all islands with coordinate */
		tileDefs = resources.oceanMap.getTMXTileSets();
		// The first object group lists the islands and rocks; each object's name picks its tileset
		// in findTexture.
		TMXObjectGroup mapIslands = resources.oceanMap.getTMXObjectGroups().get(0);
		ArrayList<TMXObject> tiles = mapIslands.getTMXObjects();
		for (TMXObject t : tiles) {
			// Location marker that findTexture may tag: it is kept on the island for tags 1 and 8
			// and disposed otherwise.
			AnimatedSprite sp = new AnimatedSprite(0, 0, resources.locationRegion,
					resources.vbom);
			ITextureRegion textureRegion = findTexture(t, sp);
			// Objects with no matching tileset get no sprite and no slot in islandSprites, which
			// shifts the indexes populateHqs relies on.
			if (textureRegion != null) {
				// The object x is shifted by half the region's getWidth(), and y is mirrored
				// against oceanMap.getHeight(). For example, a map height of 2000, a region height
				// of 300 and offsetY=50 give y=1750.
				float offsetX = textureRegion.getWidth() / 2;
				float offsetY = textureRegion.getHeight() / 2;
				// TMX object y counts down from the top of the map while scene y counts up, hence
				// the subtraction from the map height.
				Sprite island = new Sprite(t.getX() + offsetX, resources.oceanMap
						.getHeight()
						- t.getY() + offsetY, textureRegion,
						resources.vbom);
				islandSprites.add(island);
				attachChild(island);
				// Tag 1 islands show the marker 50 above the sprite's centre, tag 8 islands at the
				// centre, both at 80% size; rock sprites keep whatever tag sp had and lose the
				// marker.
				if (sp.getTag() == 1 || sp.getTag() == 8) {
					if (sp.getTag() == 1)
						sp.setPosition(island.getWidth() / 2, island.getHeight() / 2 + 50);
					else
						sp.setPosition(island.getWidth() / 2, island.getHeight() / 2);
					sp.setScale(0.8f);
					sp.animate(100L);
					island.attachChild(sp);
				} else {
					sp.dispose();
				}
			}

		}

		// Bounds equal to the map layer keep scrolling and zooming from showing anything past the
		// map edges; the 0.7 zoom set below is replaced by 1.0 in onShow.
		zoomCamera.setBounds(0, 0, map.getWidth(), map.getHeight());

		zoomCamera.setBoundsEnabled(true);
		zoomCamera.setZoomFactor(0.7f);
		mScrollDetector = new SurfaceScrollDetector(this);
		mPinchZoomDetector = new PinchZoomDetector(this);
		// Front-to-back traversal gives a touch to the topmost registered area first.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListener((IOnSceneTouchListener) this);
		// With binding on, the moves and the up after a down keep reaching onSceneTouchEvent,
		// which the scroll detector needs.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setupLayers();
		this.startFadeIn();
		createZoomButtons();
	}

	/**
	 * Builds a HUD board for a unit, tagged with the unit's index so removeDestroyedShips can find
	 * and detach it; the label sits 20 right of the board at 40% size and has room for 15
	 * characters.
	 */
	private Sprite createShipSprite(float posX, float posY, Unit data) {
		Sprite board = new Sprite(posX, posY, resources.shipIconRegion, resources.vbom);
		board.setTag(data.getIndex());
		Text lb = new Text(board.getWidth() + 20, board.getHeight() / 2 - 5,
				resources.font, data.getLabel(), 15, resources.vbom);
		lb.setScale(0.4f);
		board.attachChild(lb);
		gameLayer.attachChild(board);
		return board;
	}

	/**
	 * Returns a region over a whole tileset texture for the first tileset that matches the object,
	 * or null. An island tileset matches only an object of the same name, case ignored; any rock
	 * tileset matches any rock object. For example object "Island8" matches tileset "island8" and
	 * tags sp 8, skips "island3", and an island tileset name without "island8" tags sp 1.
	 */
	private ITextureRegion findTexture(TMXObject t, AnimatedSprite sp) {
		for (TMXTileSet tx : tileDefs) {
			String tdName = tx.getName();
			String tName = t.getName();
			if ((tdName.contains("island") && tdName
					.equalsIgnoreCase(tName))
					|| (tx.getName().contains("rock") && t.getName()
							.contains("rock"))) {
				ITexture texture = tx.getTexture();
				// we grab the whole texture using texture region
				TextureRegion textureRegion = new TextureRegion(texture, 0,
						0, texture.getWidth(),
						texture.getHeight(), false);
				if (tdName.contains("island")) {
					if (tdName.contains("island8")) {
						sp.setTag(8);
					} else
						sp.setTag(1);
				}
				return textureRegion;
			}
		}
		return null;
	}

	/**
	 * Left empty; the scene builds itself in the constructor and in startGame.
	 */
	@Override
	public void initScene() {

	}

	/**
	 * Adds a faint island name to the scene itself, so it scrolls and zooms with the map.
	 */
	private void addLabel(float x, float y, String text) {
		Text hqLabel = new Text(x, y, resources.font, text,
				resources.vbom);
		hqLabel.setAlpha(0.4f);
		hqLabel.setScale(0.8f);
		attachChild(hqLabel);
	}

	/**
	 * Creates an HQ unit facing -90 degrees and registers its bodySprite so it can be touched; it
	 * joins hqShips, whose order layoutHqButtons follows.
	 */
	private void addHq(int index, float x, float y, String label) {
		Unit unit = UnitFactory.getInstance().createUnit(index, resources.ship4Region);
		unit.setLabel(label);
		unit.setScale(0.8f);
		unit.setPosition(x, y);
		unit.setRotation(-90f);
		registerTouchArea((ITouchArea) unit.bodySprite);
		unit.updateVisuals(true, true);
		hqShips.add(unit);
		attachIfVisible(unit);
	}

	/**
	 * Attaches the unit only when it has no parent, since AndEngine rejects a second parent.
	 */
	private void attachIfVisible(Unit m) {
		if (!m.hasParent()) {
			attachChild(m);
		}
	}

	/**
	 * Within 500 units the link is kept and attackTarget(null) fires at the linked unit again.
	 * Beyond that, the link is dropped only if the unit is not busy.
	 */
	private void updateTarget(Unit m) {
		// Distance is inclusive: units at (0, 0) and (300, 400) are exactly 500 apart and keep the
		// link.
		if (m.getLinkedUnit() != null && MathUtils.distance(m.getX(), m.getY(), m.getLinkedUnit().getX(), m.getLinkedUnit().getY()) <= 500) {
			m.attackTarget((Unit) null);
		} else if (m.getLinkedUnit() != null && !m.isBusy()) {
			m.linkTo((Unit) null);
		}
	}

	/**
	 * For each unit of the first list where isDefeated() and isSelectable() both hold, stops its
	 * modifiers and hides its weapon when it overlaps an island, a selectable unit of the same
	 * list with another index, or a selectable unit of the second list. onManagedUpdate passes
	 * hqShips first, so only HQ units are checked.
	 */
	private void resolveCollisions(ArrayList<Unit> ships,
			ArrayList<Unit> ships2) {
		for (Unit ship : ships) {
			if (ship.isDefeated() && ship.isSelectable()) {
				for (int i = 0; i < islandSprites.size(); i++) {
					if (ship.collidesWith(islandSprites.get(i))) {
						ship.clearEntityModifiers();
						ship.weaponSprite.setVisible(false);
						break;
					} else {
						for (Unit s : ships) {
							if (s.isSelectable()
									&& ship.getIndex() != s
											.getIndex()) {
								if (ship.collidesWith(s)) {
									ship.clearEntityModifiers();
									ship.weaponSprite.setVisible(false);
									break;
								}
							}

							for (Unit os : ships2) {
								if (os.isSelectable()) {
									if (ship.collidesWith(os)) {
										ship.clearEntityModifiers();
										ship.weaponSprite.setVisible(false);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// super runs first so children update; then removeDestroyedShips goes before collisions
		// and targeting, so dead units are unselectable and unlinked before those checks.
		super.onManagedUpdate(pSecondsElapsed);
		if (canUpdate && !ended) {
			canUpdate = false;
			removeDestroyedShips();
			resolveCollisions(hqShips, ships);
			updateTargets();
			canUpdate = true;
		}

		// The size check keeps an empty scene from ending at once, since 0 == 0 would hold before
		// populateHqs. With six ships the sixth loss makes 6 == 6, showResults runs and ended
		// blocks a repeat.
		if (canUpdate && !ended && hqShips.size() > 0) {
			if (hqDestroyedCount == hqShips.size()
					|| shipsDestroyedCount == ships.size()) {
				ended = true;
				showResults();
			}
		}
	}

	/**
	 * Lays out the HUD boards: HQs in a 2 by 2 grid at the left, ships in three columns from x =
	 * icon width / 2 + 410. The top row sits at 480 - icon height / 2 + 5 and the second at 480 -
	 * 1.5 board heights + 10; with a 40-high icon that is 465 and 430.
	 */
	private void layoutHqButtons() {
		Sprite hq1 = createShipSprite(resources.shipIconRegion
				.getWidth() / 2, 480 - resources.shipIconRegion
				.getHeight() / 2+5, hqShips.get(0));
		createShipSprite(resources.shipIconRegion.getWidth() / 2 + 60 + hq1.getWidth(),
				480 - resources.shipIconRegion.getHeight() / 2+5, hqShips.get(1));
		createShipSprite(resources.shipIconRegion.getWidth() / 2, 480
				- (hq1.getHeight() + hq1.getHeight() / 2)+10, hqShips.get(2));
		createShipSprite(resources.shipIconRegion.getWidth() / 2 + 60 + hq1.getWidth(),
				480 - (hq1.getHeight() + hq1.getHeight() / 2)+10, hqShips.get(3));

		Sprite ship1 = createLabeledSprite(
				resources.shipIconRegion.getWidth() / 2 + 410, 480 - resources.shipIconRegion.getHeight() / 2+5,
				ships.get(0));
		createLabeledSprite(
				resources.shipIconRegion.getWidth() / 2 + 410 + ship1.getWidth() + 30,
				480 - resources.shipIconRegion.getHeight() / 2+5, ships.get(1));
		createLabeledSprite(resources.shipIconRegion.getWidth() / 2 + 410, 480
				- (ship1.getHeight() + ship1.getHeight() / 2)+10, ships.get(2));
		createLabeledSprite(
				resources.shipIconRegion.getWidth() / 2 + 410 + ship1.getWidth() + 30,
				480 - (ship1.getHeight() + ship1.getHeight() / 2)+10, ships.get(3));
		createLabeledSprite(
				resources.shipIconRegion.getWidth() / 2 + 440 + ship1.getWidth() * 2 + 30,
				480 - resources.shipIconRegion.getHeight() / 2+5, ships.get(4));
		createLabeledSprite(
				resources.shipIconRegion.getWidth() / 2 + 440 + ship1.getWidth() * 2 + 30,
				480 - (ship1.getHeight() + ship1.getHeight() / 2)+10, ships.get(5));
	}

	/**
	 * Both buttons use tiles of zoomControlRegion, zoom-in on tile 1 and zoom-out on tile 0, at
	 * x=690 with zoom-in at the larger y; they stay hidden until startGame and are touch areas of
	 * the HUD, not the scene.
	 */
	private void createZoomButtons() {
		zoomInButton = new ButtonSprite(690, resources.zoomControlRegion.getHeight() + 60, resources.zoomControlRegion,
				resources.vbom, new ZoomInListener(this));
		zoomInButton.setScale(1.2f);
		zoomInButton.setVisible(false);
		gameLayer.registerTouchArea((ITouchArea) zoomInButton);
		gameLayer.attachChild(zoomInButton);
		zoomInButton.setCurrentTileIndex(1);

		zoomOutButton = new ButtonSprite(690, resources.zoomControlRegion.getHeight() / 2 + 10,
				resources.zoomControlRegion, resources.vbom, new ZoomOutListener(this));
		zoomOutButton.setScale(1.2f);
		zoomOutButton.setVisible(false);
		gameLayer.registerTouchArea((ITouchArea) zoomOutButton);
		gameLayer.attachChild(zoomOutButton);
		gameLayer.setTouchAreaBindingOnActionDownEnabled(true);
		zoomOutButton.setCurrentTileIndex(0);
	}

	/**
	 * Order matters: the marker first, then HQs, then labels and ships placed from islandSprites,
	 * and layoutHqButtons last, since it reads both filled lists. Called by startGame and again by
	 * reset after the lists are cleared.
	 */
	private void populateHqs() {
		selectionMarker = new AnimatedSprite(-100, -100,
				resources.locationRegion, resources.vbom);
		selectionMarker.animate(100L);
		selectionMarker.setVisible(false);
		attachChild(selectionMarker);
		// Unit indexes are passed to setTag() on board sprites and later to
		// camera.getHUD().getChildByTag() on removal. Keep them unique and distinct from 1, 2, 101,
		// 103 and 105.
		addHq(4, 120, 120, "HQ 4");
		addHq(5, 240, 120, "HQ 5");
		addHq(10, 360, 120, "HQ 10");
		addHq(16, 480, 120, "HQ 16");

		// Island labels are offset from specific island sprites, e.g. the label for index 3 sits
		// at that island's x + 100, y - 100.
		addLabel(islandSprites.get(0).getX(),
				islandSprites.get(0).getY() + 120, resources.activity
						.getString(R.string.daoquanganh));
		addLabel(islandSprites.get(1).getX() - 100,
				islandSprites.get(1).getY() + 120, resources.activity
						.getString(R.string.daohuunguyet));
		addLabel(islandSprites.get(3).getX() + 100, islandSprites
				.get(3).getY() - 100, resources.activity
				.getString(R.string.daohoangsa));
		addLabel(islandSprites.get(6).getX() + 100, islandSprites
				.get(6).getY() - 300, resources.activity
				.getString(R.string.daoduymong));
		addLabel(islandSprites.get(7).getX(), islandSprites.get(7).getY() - 100,
				resources.activity.getString(R.string.daoquanghoa));

		/* creat Ship sprites */
		addShip(402, islandSprites.get(6).getX()-300, islandSprites.get(6).getY()-400, "402");
		// Ships are placed relative to islandSprites.get(6): ship 402 above sits at that island's
		// x - 300, y - 400.
		addShip(407, islandSprites.get(6).getX()-150, islandSprites.get(6).getY()-500, "407");
		addShip(271, islandSprites.get(6).getX()-600, islandSprites.get(6).getY()-400, "271");
		addShip(274, islandSprites.get(6).getX()-650, islandSprites.get(6).getY()-250, "274");
		addShip(389, islandSprites.get(6).getX()-500, islandSprites.get(6).getY()+50, "389");
		addShip(396, islandSprites.get(6).getX()-400, islandSprites.get(6).getY()-100, "396");

		layoutHqButtons();
	}

	/**
	 * Creates a ship unit at 180 degrees and adds it to ships; unlike addHq it registers no touch
	 * area.
	 */
	private void addShip(int index, float x, float y, String label) {
		Unit unit = UnitFactory.getInstance().createUnit(index,
				resources.ship6Region);
		unit.setLabel(label);
		unit.setScale(0.8f);
		unit.setPosition(x, y);
		unit.fireArc(0.5f, 4.0f, 4.0f, 0.5f);
		unit.setRotation(180f);
		unit.updateVisuals(false, true);
		ships.add(unit);
		attachIfVisible(unit);
	}

	private Sprite createLabeledSprite(float posX, float posY, Unit data) {
		Sprite board = new Sprite(posX, posY, resources.shipIconRegion, resources.vbom);
		board.setTag(data.getIndex());
		// Same as createShipSprite, but the board is 10 narrower and the text is 10 closer.
		board.setWidth(board.getWidth() - 10);
		Text lb = new Text(board.getWidth() + 10, board.getHeight() / 2 - 5,
				resources.font, data.getLabel(), 15, resources.vbom);
		lb.setScale(0.4f);
		board.attachChild(lb);
		gameLayer.attachChild(board);
		return board;
	}

	/**
	 * Ends the round: clearUpdateHandlers drops every handler registered on the scene, the marker
	 * and zoom buttons are hidden, the tag-105 legend is detached, the background slides back to
	 * y=240 and SceneManager gets both unit lists. The legend must still be on the HUD, so this
	 * may run only once, which ended ensures.
	 */
	private void showResults() {
		clearUpdateHandlers();
		selectionMarker.setVisible(false);
		zoomInButton.setVisible(false);
		zoomOutButton.setVisible(false);
		gameLayer.getChildByTag(105).detachSelf();
		scrollBackground();
		AudioManager.stopMusic();
		SceneManager.getInstance().showResult(hqShips, ships, false);
	}

	/**
	 * Checks every pair of a living HQ and a ship. A hit within 500 units links both sides and
	 * sets both attacking, unless a side is busy or already linked. A dead ship, or one linked to
	 * a dead unit, drops its link.
	 */
	private void updateTargets() {
		for (Unit hq : hqShips) {
			// Dead HQs neither retarget nor link.
			if (hq.getHealth() <= 0)
				continue;
			updateTarget(hq);
			for (Unit ship : ships) {
				// A ship takes part only while alive and not linked to a dead unit; otherwise its
				// link is dropped below.
				if (ship.getHealth() > 0
						&& (ship.getLinkedUnit() == null || ship
								.getLinkedUnit().getHealth() > 0)) {
					updateTarget(ship);
					float distance = MathUtils.distance(
							hq.getX(), hq.getY(),
							ship.getX(),
							ship.getY());
					// An idle, unlinked HQ links to the first live ship in list order within 500
					// and attacks it; the ship fires back unless busy but is not linked here.
					if (!hq.isBusy() && distance <= 500
							&& hq.getLinkedUnit() == null) {
						hq.linkTo(ship);
						hq.attackTarget(ship);
						if (!ship.isBusy())
							ship.attackTarget(hq);
					}

					// The ship links to the HQ on its own only if it is still idle and unlinked.
					if (!ship.isBusy() && distance <= 500
							&& ship.getLinkedUnit() == null) {
						ship.linkTo(hq);
						ship.attackTarget(hq);
					}
				} else {
					ship.linkTo((Unit) null);
				}
			}
		}
	}

	/**
	 * Collects units whose health fell to 0 or below and makes them unselectable, so each is
	 * counted and torn down once. Each one loses its timer, touch area, health bar and indicator,
	 * turns 60% opaque, gets a fire animation and loses its HUD board; units on the other side
	 * linked to it are unlinked.
	 */
	private void removeDestroyedShips() {
		destroyedShips.clear();
		for (Unit hq : hqShips) {
			if (hq.isSelectable() && hq.getHealth() <= 0) {
				hq.setSelectable(false);
				destroyedShips.add(hq);
				hqDestroyedCount += 1;
			}
		}
		for (Unit s : ships) {
			if (s.isSelectable() && s.getHealth() <= 0) {
				s.setSelectable(false);
				destroyedShips.add(s);
				shipsDestroyedCount += 1;
			}
		}

		for (Unit ds : destroyedShips) {
			unregisterUpdateHandler(ds.pendingTimer);
			unregisterTouchArea((ITouchArea) ds.bodySprite);
			ds.reset();
			ds.healthBar.detachSelf();
			ds.indicatorSprite.detachSelf();
			ds.bodySprite.setAlpha(0.6f);
			AnimatedSprite exp = new AnimatedSprite(ds.getWidth() / 2,
					ds.getHeight() / 2, resources.fireRegion,
					resources.vbom);
			exp.animate(150L);
			exp.setWidth(exp.getWidth() + 40);
			// Explosions on non-HQ units are turned 180 and shifted down by half the region's
			// getHeight() plus 10. HQ explosions are shifted up.
			if (!ds.getLabel().contains("HQ")) {
				exp.setRotation(-180f);
				exp.setY(exp.getY() - resources.fireRegion.getHeight() / 2 + 10);
			} else {
				exp.setY(exp.getY() + resources.fireRegion.getHeight() / 2 - 10);
			}
			ds.attachChild(exp);
			// The board is found by the unit's index tag and must still be on the HUD, since
			// getChildByTag returns null otherwise.
			zoomCamera.getHUD().getChildByTag(ds.getIndex())
					.detachSelf();
			// A label containing "HQ", such as "HQ 4", marks an HQ, so a destroyed ship unlinks
			// HQs and a destroyed HQ unlinks ships; labels are compared with ==, which matches the
			// same String object.
			if (!ds.getLabel().contains("HQ")) {
				for (Unit hq : hqShips) {
					if (hq.getLinkedUnit() != null && hq.getLinkedUnit().getLabel() == ds.getLabel())
						hq.linkTo((Unit) null);
				}
			} else {
				for (Unit s : ships) {
					if (s.getLinkedUnit() != null && s.getLinkedUnit().getLabel() == ds.getLabel())
						s.linkTo((Unit) null);
				}
			}

		}

	}

	@Override
	public void onShow() {
		// Shows the map at zoom 1.0 centred on (360, 240) and asks SceneManager to show the
		// loading screen.
		zoomCamera.setZoomFactor(1.0f);
		zoomCamera.setCenter(360f, 240f);
		SceneManager.getInstance().showLoadingScreen(engine, true);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	@Override
	public void onHide() {
		// Removes the HUD from the camera before the game resources are unloaded.
		camera.setHUD((HUD) null);
		resources.unloadGameResources();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean handled = true;
		// Every event feeds the pinch detector; during a pinch scrolling is disabled and nothing
		// else happens. Action 0 is ACTION_DOWN: downs handle taps and re-enable scrolling but
		// never reach the scroll detector, while moves and ups do.
		mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
		if (mPinchZoomDetector.isZooming()) {
			mScrollDetector.setEnabled(false);
		} else {
			if (pSceneTouchEvent.getAction() == 0) {
				// tap down event
			    mScrollDetector.setEnabled(true);
			    // Example: a first down at 1000 ms stores lastTapTime; a down at 1250 ms (250 ≤
			    // 300) fires, while one at 1400 ms (400 > 300) starts a new first tap.
			    long currentTime = System.currentTimeMillis();
				// The shot fires only when a ship is selected, baseSprite.isVisible() is true and
				// health is above 0. Otherwise the pending tap stays as is and the event is still
				// reported handled.
				if (awaitingSecondTap && (currentTime - lastTapTime <= 300)) {
					// double tap happened
				    // check if the currently selected ship can fire
					if (selectedShip != null) {
						if (selectedShip.baseSprite.isVisible()){
							if (selectedShip.getHealth()>0){
								// Clearing the flag means a third quick tap counts as a new first
								// tap.
								awaitingSecondTap = false;
								selectionMarker.setVisible(true);
								selectionMarker.setPosition(pSceneTouchEvent.getX(),
										pSceneTouchEvent.getY());
								selectedShip.fireAt(pSceneTouchEvent.getX(),
										pSceneTouchEvent.getY());
								return true;
							}							
					    }
					}
				} else {
					// single tap down
					awaitingSecondTap = true;
					lastTapTime = System.currentTimeMillis();
					// The first tap reports the event unhandled, while every other path returns
					// true.
					handled = false;
				}
			} else {
			    mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		}
		return handled;
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pTouchEvent, float pZoomFactor) {
		// The zoom is the factor at pinch start times the pinch factor, e.g. 0.7 × 1.5 = 1.05; no
		// limit is applied here.
		zoomCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
				* pZoomFactor);
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pSceneTouchEvent, float pZoomFactor) {
		// Same calculation as onPinchZoomFinished, applied on every pinch move.
		zoomCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
				* pZoomFactor);
	}

	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pTouchEvent) {
		// Stored so each pinch scales from the zoom it started with.
		this.mPinchZoomStartedCameraZoomFactor = zoomCamera
				.getZoomFactor();
	}

	@Override
	public void onScrollStarted(ScrollDetector pScrollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
		// Screen distances are divided by the zoom to get map distances, e.g. a 100-pixel drag at
		// zoom 0.5 moves the centre 200; x is negated so the map follows the finger.
		float camZoomFactor = zoomCamera.getZoomFactor();
		zoomCamera.offsetCenter(-pDistanceX / camZoomFactor,
				pDistanceY / camZoomFactor);
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
		float camZoomFactor = zoomCamera.getZoomFactor();
		// Same conversion as onScrollStarted, for each move.
		zoomCamera.offsetCenter(-pDistanceX / camZoomFactor,
				pDistanceY / camZoomFactor);
	}

	@Override
	public void onScrollFinished(ScrollDetector pScrollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
		float camZoomFactor = zoomCamera.getZoomFactor();
		zoomCamera.offsetCenter(-pDistanceX / camZoomFactor,
				pDistanceY / camZoomFactor);
	}

	public void startFadeIn() {
		// One-shot 2-second timer (false means no repeat) that runs StartCallback.
		registerUpdateHandler(new TimerHandler(2.0f, false, new StartCallback(this)));
	}

	void scrollBackground() {
		// Slides the HUD background to y=240 over one second, keeping its x.
		background.registerEntityModifier(new MoveModifier(1.0f, background.getX(), background
				.getY(), background.getX(), 240));
	}

	final void showStoryDialog() {
		// Shows the first story paragraph as ticker text at 18 characters per second, tagged 101,
		// plus an ignore button tagged 103 with its caption; startGame detaches both by these
		// tags.
		Text story = new TickerText(
				360,
				230,
				resources.font,
				resources.activity
						.getString(R.string.story_para1),
				new TickerText.TickerTextOptions(
					HorizontalAlign.LEFT,
						18), resources.vbom);		
		story.setScale(0.5f);
		// An alpha change from 1 to 1 leaves the text unchanged and works as a 20-second timer
		// that calls back when done.
		story.registerEntityModifier(new StoryMoveModifier(this, 20, 1, 1, story));
		story.setTag(101);
		gameLayer.attachChild(story);
		
		Rectangle ignoreButton = new IgnoreButton(this,
				660, 450,
				100, 50,
				resources.vbom);
		ignoreButton.setColor(0.46f, 0.77f, 0.94f);
		ignoreButton.setTag(103);
		Text legendColor = new Text(
				ignoreButton.getWidth() / 2, ignoreButton.getHeight() / 2,
				resources.font,
				resources.activity
						.getString(R.string.ignore),
				resources.vbom);
		legendColor.setScale(0.5f);
		ignoreButton.attachChild(legendColor);
		gameLayer.registerTouchArea((ITouchArea) ignoreButton);
		gameLayer.attachChild(ignoreButton);
	}

	final void startGame() {
		// Runs once. It needs pointer and the tag 101 and 103 entries, so it must follow
		// StartCallback, and it needs HUD children tagged 1 and 2; it moves the background to
		// y=670, shows the HUD controls and calls populateHqs.
		if (!gameStarted) {
			gameStarted = true;
			pointer.clearUpdateHandlers();
			if (AudioManager.isSoundEnabled()) 
				resources.alertSound.stop();
			if (AudioManager.isMusicEnabled()) 
				AudioManager.playMusic();
			pointer.detachSelf();
			gameLayer.getChildByTag(101).detachSelf();
			gameLayer.getChildByTag(103).detachSelf();
			background.registerEntityModifier(new MoveModifier(1.0f, background.getX(),
					background.getY(), background.getX(), 670));
			gameLayer.getChildByTag(1).setVisible(true);
			gameLayer.getChildByTag(2).setVisible(true);
			zoomInButton.setVisible(true);
			zoomOutButton.setVisible(true);
			populateHqs();
		}
	}

	private void setupLayers() {
		// Creates the HUD background at y=720, camera-wide and 480 high, and the tag-105 legend,
		// then positions the HUD sprites tagged 1 and 2, which must already be on the HUD; they
		// are registered for touch but stay hidden until startGame.
		background = new Rectangle(0, 720,
				zoomCamera.getWidth(), 480,
				resources.vbom);
		background.setColor(Color.BLACK);
		background.setAlpha(0.6f);
		gameLayer.attachChild(background);

		Sprite legend = new Sprite(360, 105+350,
				resources.crossFlagsRegion, resources.vbom);
		legend.setScale(0.38f);
		legend.setTag(105);
		gameLayer.attachChild(legend);

		Sprite ship1 = (Sprite) gameLayer.getChildByTag(1);
		// Both sit 10 from the left edge; e.g. with a 60-high sprite ship1's y is 380 + 30 = 410.
		ship1.setPosition(ship1.getWidth() / 2 + 10, 240+140 + ship1.getHeight() / 2);

		Sprite ship2 = (Sprite) gameLayer.getChildByTag(2);
		// ship2 uses ship1's width and height: with both 60 high, y = 480 - 170 + 30 = 340.
		ship2.setPosition(ship1.getWidth() / 2 + 10, 480 -(110 + ship1.getHeight()) + ship2.getHeight() / 2);
		gameLayer.registerTouchArea((ITouchArea) ship1);
		gameLayer.registerTouchArea((ITouchArea) ship2);
		
		ship1.setVisible(false);
		ship2.setVisible(false);

	}

	public AnimatedSprite getCursor() {
		return selectionMarker;
	}

	/**
	 * Clears the touched state of the previous selection before replacing it; null clears the
	 * selection.
	 */
	public void setSelected(Unit u){
		if (selectedShip != null)
			selectedShip.setTouched(false);
		selectedShip = u;
	}

	@Override
	public void reset() {
		super.reset();
		clearChildScene();
		hqDestroyedCount = 0;
		shipsDestroyedCount = 0;
		ended = false;
		hqShips.clear();
		ships.clear();
		populateHqs();
		setOnAreaTouchTraversalFrontToBack();
	}


}
