/*
 * Builds the end-of-battle result panel on the camera HUD and lets the player share a screenshot
 * of it to Facebook. The constructor calls layoutScene, which draws a white border and a blue
 * panel, lists each player and enemy unit with its damage, crosses out units that are no longer
 * selectable, and decides win or loss; addMenuButtons then adds share, next/replay and home
 * buttons. The share button starts a callback chain: captureScreenshot writes a PNG,
 * loginThenShare logs in and requests publish permission, postPhoto uploads the image, and
 * postToFanPage posts a link built from the returned photo id. The hasNextLevel and publishing
 * fields are read by the next button's listener, and onHide detaches and disposes the panel and
 * border.
 */
package com.cylabex.tech.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.entity.text.Text;
import org.andengine.util.FileUtils;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;

/**
 * The game result screen
 * can share to facebook
 */
public class ResultScene2 extends BaseScene {
	/**
	 * panel holds every button, label and unit icon; border is a slightly larger white rectangle
	 * behind it. Both sit on the HUD rather than on this scene, so onHide has to remove them
	 * explicitly.
	 */
	protected org.andengine.entity.primitive.Rectangle panel, border;
	/**
	 * One capture entity serves every share click; the constructor attaches it to the HUD before
	 * capture() can be used.
	 */
	final org.andengine.entity.util.ScreenCapture screenshotCapturer = new org.andengine.entity.util.ScreenCapture();
	final String logTag = "FB Share";
	/**
	 * Set by layoutScene to true when at least one player unit is still selectable, which also
	 * picks the "next scene" label instead of "replay".
	 */
	protected boolean hasNextLevel = false;
	protected boolean publishing = false;
	
	/**
	 * Show number of unit destroyed
	 * @param playerUnits Unit at player
	 * @param enemyUnits Unit at enemy
	 */
	public ResultScene2(ArrayList<Unit> playerUnits, ArrayList<Unit> enemyUnits){
		// Background drawing and its colour are both turned off, so the scene adds no fill of its
		// own behind the HUD panel.
		setBackgroundEnabled(false);
		getBackground().setColorEnabled(false);
		// layoutScene has to run before anything reads panel, because addMenuButtons places the
		// buttons from the panel's width.
		layoutScene(playerUnits, enemyUnits);
		resources.camera.getHUD().attachChild(screenshotCapturer);
	}

	@Override
	public void initScene() {
		
	}
	
	/**
	 * Add share, replay / next scene and go home buttons to scene
	 */
	protected void addMenuButtons(int nextLabel){
		// x offsets are measured from the panel centre: with a width of 626 the centre is 313, so
		// share, next and home land at 128, 340 and 524.
		org.andengine.entity.sprite.ButtonSprite shareButton = new org.andengine.entity.sprite.ButtonSprite(
				panel.getWidth()/2 - 185,
				resources.shareRegion.getHeight()/2 + 10,
				resources.shareRegion,
				resources.vbom,
				 new org.andengine.entity.sprite.ButtonSprite.OnClickListener() {
					public void onClick(
						org.andengine.entity.sprite.ButtonSprite pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
							pButtonSprite.setScale(1.1f);
							// Starts the asynchronous capture-and-share chain, and the click
							// handler returns at once.
							captureScreenshot();
							
						}
				});
		
		org.andengine.entity.sprite.ButtonSprite nextButton = new org.andengine.entity.sprite.ButtonSprite(
				panel.getWidth()/2 + 27,
				resources.replayRegion.getHeight()/2 + 10,
				resources.replayRegion,
				resources.vbom,
				 new org.andengine.entity.sprite.ButtonSprite.OnClickListener() {
					public void onClick(
						org.andengine.entity.sprite.ButtonSprite pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
							pButtonSprite.setScale(1.1f);
							// Zoom and centre are reset to 1.0 and (360, 240), the panel's own
							// centre, before leaving, so the next scene starts with a default
							// camera.
							resources.camera.setZoomFactor(1.0f);
							resources.camera.setCenter(360f, 240f);
							// Only goes to startLevel when there is no next level and
							// publishing is false. Any other case starts the game.
							if(!hasNextLevel && !publishing)
								SceneManager.getInstance().startLevel(resources.engine);
							else
								SceneManager.getInstance().startGame();
							}
				});
		
		org.andengine.entity.sprite.ButtonSprite menuButton = new org.andengine.entity.sprite.ButtonSprite(
				panel.getWidth()/2 + 211,
				resources.homeRegion.getHeight()/2 + 10,
				resources.homeRegion,
				resources.vbom,
				 new org.andengine.entity.sprite.ButtonSprite.OnClickListener() {
					public void onClick(
						org.andengine.entity.sprite.ButtonSprite pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
							pButtonSprite.setScale(1.1f);
							resources.camera.setZoomFactor(1.0f);
							resources.camera.setCenter(360f, 240f);
							// Returns to the loading screen through the scene manager, passing
							// false as the flag.
							SceneManager.getInstance().showLoadingScreen(engine, false);
					}
				});
		
		// Each label is a child of its button, so its coordinates are local to the button texture
		// and it scales with the button.
		Text shareText = new Text(
				shareButton.getWidth() / 2 + 20,
				shareButton.getHeight() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_share),
				resources.vbom);
		
		Text nextText = new Text(
				nextButton.getWidth() / 2 - 20,
				nextButton.getHeight() / 2,
				resources.font,
				resources.activity.getString(nextLabel),
				resources.vbom);
		
		Text homeText = new Text(
				nextButton.getWidth() / 2 + 20,
				nextButton.getHeight() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_gohome),
				resources.vbom);
		
		
		// Text is drawn at half size; the 0.9 button scale below multiplies this, giving 0.45 on
		// screen.
		shareText.setScale(0.5f);
		nextText.setScale(0.5f);
		homeText.setScale(0.5f);
		
		shareButton.attachChild(shareText);
		nextButton.attachChild(nextText);
		menuButton.attachChild(homeText);
		
		shareButton.setScale(0.9f);
		nextButton.setScale(0.9f);
		menuButton.setScale(0.9f);
		
		// The buttons hang off the panel on the HUD, so their touch areas are registered with the
		// HUD; registering them with this scene would not route touches to them.
		resources.camera.getHUD().registerTouchArea((org.andengine.entity.scene.ITouchArea) shareButton);
		resources.camera.getHUD().registerTouchArea((org.andengine.entity.scene.ITouchArea) nextButton);
		resources.camera.getHUD().registerTouchArea((org.andengine.entity.scene.ITouchArea) menuButton);
		
		panel.attachChild(shareButton);
		panel.attachChild(nextButton);
		panel.attachChild(menuButton);
	}
	
	protected void layoutScene(ArrayList<Unit> playerUnits, ArrayList<Unit> enemyUnits){
		// The border is 8 pixels wider and taller than the panel and shares its centre, which
		// leaves a 4 pixel white frame on each side.
		border = new org.andengine.entity.primitive.Rectangle(360f, 240f, 634f, 394f, resources.vbom);
		border.setColor(org.andengine.util.adt.color.Color.WHITE);
		resources.camera.getHUD().attachChild(border);
		
		panel = new org.andengine.entity.primitive.Rectangle(360f, 240f, 626f, 386f, resources.vbom);
		panel.setColor(0.46f, 0.77f, 0.94f);
		resources.camera.getHUD().attachChild(panel);
		
		Text vnLabelEnglish = new Text(
				panel.getWidth() / 2 - 180,
				panel.getHeight() / 2 + 150,
				resources.font,
				resources.activity.getString(R.string.vietnam),
				resources.vbom);
		
		Text cnLabelEnglish = new Text(
				panel.getWidth() / 2 + 180,
				panel.getHeight() / 2 + 150,
				resources.font,
				resources.activity.getString(R.string.china),
				resources.vbom);
		vnLabelEnglish.setScale(0.8f);
		cnLabelEnglish.setScale(0.8f);
		vnLabelEnglish.setColor(org.andengine.util.adt.color.Color.RED);
		cnLabelEnglish.setColor(org.andengine.util.adt.color.Color.RED);
		panel.attachChild(vnLabelEnglish);
		panel.attachChild(cnLabelEnglish);
		
		//show Vietnamese units
		int y = 110;
		// Counts player units that are no longer selectable; the count is compared with the list
		// size at the end to decide the outcome.
		int noDamage = 0;
		
		// Rows start 110 above the panel centre and move down 40 per unit: with a panel height of
		// 386, the first three player icons sit at y 303, 263 and 223.
		for(Unit unit : playerUnits){
			org.andengine.entity.sprite.Sprite unitSprite = new org.andengine.entity.sprite.Sprite(
					40f,
					panel.getHeight() / 2 + y,
					resources.shipIconRegion,
					resources.vbom);
			unitSprite.setTag(unit.getIndex());
			//text for unit label
			Text unitLabel = new Text(
					unitSprite.getWidth(),
					unitSprite.getHeight() / 2 - 15,
					resources.font,
					unit.getLabel() + " (" + resources.activity.getString(R.string.damaged) + " " + unit.getEnergyPercent() + "%)",
					20, resources.vbom);
			// Anchoring at (0,0) makes the label extend right and up from the icon's right edge
			// instead of centring on that point.
			unitLabel.setScale(0.4f);
			unitLabel.setAnchorCenter(0, 0);
			unitSprite.attachChild(unitLabel);
			
			panel.attachChild(unitSprite);
			y -= 40;
			// Example: three player units, two of them unselectable, give noDamage 2; that is
			// below 3, so the battle counts as won.
			noDamage += unit.isSelectable() ? 0 : 1;
			
			// Selectable units are reset only after their label text is built, so the row still
			// shows the energy percent from the battle; these units get no cross.
			if(unit.isSelectable()){
				unit.reset();
				continue;
			}

			addCross(unitSprite);
		}
		
		//show Chinese units
		y = 110;
		// Enemy rows use the same 110 start and 40 step but sit right of the panel centre; enemy
		// losses do not count toward the outcome.
		for(Unit unit : enemyUnits){
			org.andengine.entity.sprite.Sprite unitSprite = new org.andengine.entity.sprite.Sprite(
					panel.getWidth() / 2 + 100,
					panel.getHeight() / 2 + y,
					resources.shipIconRegion,
					resources.vbom);
			unitSprite.setTag(unit.getIndex());
			//text for unit label
			Text unitLabel = new Text(
					unitSprite.getWidth(),
					unitSprite.getHeight()/2 - 15,
					resources.font,
					unit.getLabel() + " (" + resources.activity.getString(R.string.damaged) + " " + unit.getEnergyPercent() + "%)",
					20, resources.vbom);
			unitLabel.setScale(0.4f);
			unitLabel.setAnchorCenter(0, 0);
			unitSprite.attachChild(unitLabel);
			
			panel.attachChild(unitSprite);
			y -= 40;
			
			if(unit.isSelectable()){
				unit.reset();
				continue;
			}
			
			addCross(unitSprite);
		}
		
		org.andengine.entity.sprite.Sprite burstSprite = new org.andengine.entity.sprite.Sprite(
				panel.getWidth()/2,
				panel.getHeight() / 2 + 150,
				resources.crossFlagsRegion,
				resources.vbom);
		
		burstSprite.setScale(0.45f);
		// Over one second the crossed-flags sprite turns a full 360 degrees while it grows from 0
		// to its 0.45 scale.
		burstSprite.registerEntityModifier(
				new org.andengine.entity.modifier.ParallelEntityModifier(
						new org.andengine.entity.modifier.RotationModifier(1, 0, 360),
						new org.andengine.entity.modifier.ScaleModifier(1, 0, 0.45f)));
		panel.attachChild(burstSprite);
		
		org.andengine.entity.sprite.Sprite bannerSprite = new org.andengine.entity.sprite.Sprite(
				panel.getWidth()/2,
				panel.getHeight() / 2,
				resources.victoryLogoRegion,
				resources.vbom);
		
		bannerSprite.setScale(0.8f);
		// The modifier's end value matches the setScale just above, so the banner grows from
		// nothing and settles at 0.8.
		bannerSprite.registerEntityModifier(new org.andengine.entity.modifier.ScaleModifier(1, 0, 0.8f));
		panel.attachChild(bannerSprite);
		
		// An empty player list gives 0 < 0, which is false, so it is treated as a loss: the loss
		// sound plays and the button reads replay.
		if(noDamage < playerUnits.size()){
			resources.victorySound.play();
			hasNextLevel = true;
		}else{
			resources.looseSound.play();
			hasNextLevel = false;
		}
		
		// The buttons are added last, so they are drawn on top of the unit rows, flags and banner.
		addMenuButtons(hasNextLevel ? R.string.menu_next_scene : R.string.menu_replay);
	}
	
	/**
	 * Draw a cross over the unit sprite
	 * @param target The unit
	 */
	protected void addCross(org.andengine.entity.sprite.Sprite target){
		// Two red 40 by 2 bars at the sprite's centre, turned +45 and -45 degrees, form an X over
		// the icon.
		org.andengine.entity.primitive.Rectangle cross1 = new org.andengine.entity.primitive.Rectangle(
				target.getWidth()/2,
				target.getHeight()/2,
				40f,
				2f,
				resources.vbom);
		
		org.andengine.entity.primitive.Rectangle cross2 = new org.andengine.entity.primitive.Rectangle(
				target.getWidth()/2,	
				target.getHeight()/2,
				40f,
				2f,
				resources.vbom
				);
		
		cross1.setColor(org.andengine.util.adt.color.Color.RED);
		cross2.setColor(org.andengine.util.adt.color.Color.RED);
		cross1.setRotation(45);
		cross2.setRotation(-45);
		
		target.attachChild(cross1);
		target.attachChild(cross2);
	}
	
	@Override
	public void onShow() {
		
	}

	@Override
	public SceneType getSceneType() {
		// Reports the game scene type to the scene manager.
		return SceneType.SCENE_GAME;
	}

	@Override
	public void onHide() {
		try{
			// Detaching before disposing takes the panel and border, along with all their
			// children, off the HUD.
			panel.detachSelf();
			border.detachSelf();
			panel.dispose();
			border.dispose();
			
			// The fields are nulled only after both objects have had detachSelf() and dispose() called.
			border = null;
			panel = null;
		}catch(Exception e){
		}
	}

	/**
	 * Capture a screenshot of the screen, then share it to facebook
	 */
	public void captureScreenshot() {
		int width = resources.engine.getSurfaceWidth();
		int height = resources.engine.getSurfaceHeight();

		// Makes sure the app's external storage directory exists before a file is written into it.
		FileUtils.ensureDirectoriesExistOnExternalStorage(resources.activity, "");

		/* capture screenshot */
		screenshotCapturer.capture(
			0, 0, width, height,
			FileUtils.getAbsolutePathOnExternalStorage(resources.activity, "Screen_" + System.currentTimeMillis() + ".png"),
			new org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback() {
				// The capture covers the whole surface from (0,0), and the file name carries the
				// current time in milliseconds, so each share writes a new PNG.
				public void onScreenCaptured(final String pFilePath) {
					// logIn runs only when isLogin() returns true. loginThenShare is called in either
					// case.
					if(resources.activity.getFacebookHelper().isLogin()){
						logIn();
					}
					
					loginThenShare(pFilePath);
				}
				
				public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
					// On failure the path is shown in a message with duration argument 1, and
					// sharing goes no further.
					resources.activity.showMessage("FAILED capturing screenshot: '" + pFilePath + "' !", 1);
				}
		});
	}
	
	/**
	 * Asks the Facebook helper to log out; the listener only writes to the log, and
	 * captureScreenshot does not wait for it before calling loginThenShare.
	 */
	final void logIn() {
		resources.activity.getFacebookHelper().logout(new com.sromku.simple.fb.listeners.OnLogoutListener() {
			public void onThinking() {
				/* nothing */
			}

			public void onFail(String pMessage) {
				Log.d(logTag, pMessage);
			}

			public void onException(Throwable pThrowable) {
				Log.e(logTag, "error: ", pThrowable);
			}

			@Override
			public void onLogout() {
				Log.d(logTag, "Logged out");
			}
		});
	}

	private Bitmap loadBitmap(final String pFilePath) {
		// Returns whatever BitmapFactory.decodeFile gives back, which is null if the file cannot
		// be decoded.
		return BitmapFactory.decodeFile(pFilePath);
	}
	
	/**
	 * Called after session been established
	 * @param path Photo path
	 */
	private void loginThenShare(final String path){
		// Sharing continues only from onLogin; a failure, refused permissions or an exception just
		// logs, or does nothing, and ends the chain without a message to the player.
		resources.activity.getFacebookHelper().login(new com.sromku.simple.fb.listeners.OnLoginListener() {
			@Override
			public void onFail(String pMessage) {
				Log.w("FB LOGIN FAIL",pMessage);
			}
			
			@Override
			public void onNotAcceptingPermissions(com.sromku.simple.fb.Permission.Type pRequestedPermission) {
				Log.w("FB LOGIN FAIL", String.format("You didn't accept %s permissions", pRequestedPermission.name()));
			}

			@Override
			public void onThinking() {
			}
			
			@Override
			public void onLogin() {
				Log.i("FB LOGIN OK", "Logged in");
				// Requests the publish permission after login; only onSuccess continues to
				// postPhoto, while onFail and onException show the shared_fail message.
				resources.activity.getFacebookHelper().requestNewPermissions(new com.sromku.simple.fb.Permission[] { com.sromku.simple.fb.Permission.PUBLISH_ACTION }, true, new com.sromku.simple.fb.listeners.OnNewPermissionsListener() {
					@Override
					public void onFail(String pMessage) {
						Log.d("FB REQUEST PERMISSION FAIL:", pMessage);
						resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
					}

					@Override
					public void onNotAcceptingPermissions(com.sromku.simple.fb.Permission.Type pRequestedPermission) {
						Log.w("FB LOGIN FAIL", String.format("You didn't accept %s permissions", pRequestedPermission.name()));
					}

					@Override
					public void onThinking() {
					}

					@Override
					public void onSuccess(String pGrantedPermissionsCommaSeparated) {
						Log.d("FB REQUEST PERMISSION:", "Success" );
						postPhoto(path);
					}
					
					@Override
					public void onException(Throwable pThrowable) {
						Log.e(logTag, "error: ", pThrowable);
						resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
					}
				});
			}
			
			@Override
			public void onException(Throwable pThrowable) {
				/* nothing */
			}
		});
		
	}
	
	/**
	 * Post on user wall first, then on fan page
	 */
	private void postPhoto(final String path){
		// The photo is visible to everyone, and its caption is the photo_name string, a newline,
		// then the REDIRECT_LINK string.
		com.sromku.simple.fb.entities.Privacy privacy = new com.sromku.simple.fb.entities.Privacy.Builder().setPrivacySettings(com.sromku.simple.fb.entities.Privacy.PrivacySettings.EVERYONE).build();
		final Bitmap loadedImage = loadBitmap(path);
		com.sromku.simple.fb.entities.Photo objPhoto = new com.sromku.simple.fb.entities.Photo.Builder()
		        .setImage(loadedImage)
		        .setName(resources.activity.getString(R.string.photo_name) +  "\n" + resources.activity.getString(R.string.REDIRECT_LINK))
		        .setPrivacy(privacy)
		        .build();
		
		resources.activity.getFacebookHelper().publish(objPhoto,
		        new com.sromku.simple.fb.listeners.OnPublishListener() {
		            public void onThinking() {
		            	// Shows the please-wait message while the upload runs.
		            	showPleaseWait();
		            }

		            public void onFail(String s) {
			            Log.d(logTag, "Failed to publish " + s);
			            resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
		            }

		            public void onComplete(Object response) {
			            // The response is cast to String and treated as the new photo's id, which
			            // is handed on to postToFanPage.
			            onPhotoPublished((String) response);
		            }

		            public void onException(Throwable throwable) {
			            Log.e(logTag, "error: ", throwable);
			            resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
		            }

		            public void onPhotoPublished(String id) {
			            Log.d(logTag, "onComplete sharing:id " + id);
		            	postToFanPage(id);
		            }
		        });
	}

	/**
	 * After photo successfully posted to player's wall, post link that have this photo
	 * on fan page
	 * @param photoId Photo's ID
	 */
	private void postToFanPage(String photoId){
		// This step is reached only after the wall upload succeeds, so a photo id is always
		// available here.
		com.sromku.simple.fb.entities.Privacy privacy = new com.sromku.simple.fb.entities.Privacy.Builder().setPrivacySettings(com.sromku.simple.fb.entities.Privacy.PrivacySettings.EVERYONE).build();
		// The link is the share_photo_link string with the photo id appended, so the page post
		// points to the photo just uploaded.
		com.sromku.simple.fb.entities.Feed linkObj = new com.sromku.simple.fb.entities.Feed.Builder()
        .setLink(resources.activity.getString(R.string.share_photo_link) + photoId)
		.setMessage(resources.activity.getString(R.string.photo_name) +  "\n" + resources.activity.getString(R.string.REDIRECT_LINK))
        .setPrivacy(privacy)
        .build();
		
		// Publishes to the page whose id is in the fan_page_id string rather than to the player's
		// feed; only this step's success shows shared_completed.
		resources.activity.getFacebookHelper().publish(resources.activity.getString(R.string.fan_page_id), linkObj,
            new com.sromku.simple.fb.listeners.OnPublishListener(){
				@Override
				public void onThinking() {
					showPleaseWait();
				}

				@Override
				public void onComplete(Object response) {
					onPagePosted((String) response);
				}

                public void onPagePosted(final String response) {
					Log.d(logTag, "onComplete posting on game page:id " + response);
					resources.activity.showMessage(resources.activity.getString(R.string.shared_completed));
                }
                
    			@Override
    			public void onFail(String pMessage) {
    				Log.d(logTag, "Failed to publish " + pMessage);
    				resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
    			}

    			@Override
    			public void onException(Throwable pThrowable) {
    				Log.e(logTag, "error: ", pThrowable);
    				resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
    			}
			
			});
	}

		private void showPleaseWait() {
			// Shows the localized please-wait text; the onThinking callbacks of both publish
			// listeners call it.
			resources.activity.showMessage(resources.activity.getString(R.string.please_wait));
		}
}
