package com.cylabex.tech.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.c.g.b_2;
import org.andengine.e.c_2;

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
	protected org.andengine.c.c.d panel, border;
	final org.andengine.c.h.a_2 screenshotCapturer = new org.andengine.c.h.a_2();
	final String logTag = "FB Share";
	protected boolean hasNextLevel = false;
	protected boolean publishing = false;
	
	/**
	 * Show number of unit destroyed
	 * @param playerUnits Unit at player
	 * @param enemyUnits Unit at enemy
	 */
	public ResultScene2(ArrayList<Unit> playerUnits, ArrayList<Unit> enemyUnits){
		c(false);
		i().a(false);
		layoutScene(playerUnits, enemyUnits);
		// The same capturer instance is used later by captureScreenshot.
		resources.camera.n().c(screenshotCapturer);
	}

	@Override
	public void initScene() {
		
	}
	
	/**
	 * Add share, replay / next scene and go home buttons to scene
	 */
	protected void addMenuButtons(int nextLabel){
		org.andengine.c.f.d shareButton = new org.andengine.c.f.d(
				panel.v()/2 - 185,
				resources.shareRegion.c()/2 + 10,
				resources.shareRegion,
				resources.vbom,
				 new org.andengine.c.f.e() {
					public void a(
						org.andengine.c.f.d pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
							pButtonSprite.g(1.1f);
							captureScreenshot();
							
						}
				});
		
		org.andengine.c.f.d nextButton = new org.andengine.c.f.d(
				panel.v()/2 + 27,
				resources.replayRegion.c()/2 + 10,
				resources.replayRegion,
				resources.vbom,
				 new org.andengine.c.f.e() {
					public void a(
						org.andengine.c.f.d pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
							pButtonSprite.g(1.1f);
							resources.camera.d(1.0f);
							// 360, 240 is the same point that the border and panel are centred on.
							resources.camera.a(360f, 240f);
							// Only goes to startLevel when there is no next level and
							// publishing is false. Any other case starts the game.
							if(!hasNextLevel && !publishing)
								SceneManager.getInstance().startLevel(resources.engine);
							else
								SceneManager.getInstance().startGame();
							}
				});
		
		org.andengine.c.f.d menuButton = new org.andengine.c.f.d(
				panel.v()/2 + 211,
				resources.homeRegion.c()/2 + 10,
				resources.homeRegion,
				resources.vbom,
				 new org.andengine.c.f.e() {
					public void a(
						org.andengine.c.f.d pButtonSprite,
						float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
							pButtonSprite.g(1.1f);
							resources.camera.d(1.0f);
							// Same reset as the next button before leaving the screen.
							resources.camera.a(360f, 240f);
							SceneManager.getInstance().showLoadingScreen(engine, false);
					}
				});
		
		b_2 shareText = new b_2(
				shareButton.v() / 2 + 20,
				shareButton.w() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_share),
				resources.vbom);
		
		b_2 nextText = new b_2(
				nextButton.v() / 2 - 20,
				nextButton.w() / 2,
				resources.font,
				resources.activity.getString(nextLabel),
				resources.vbom);
		
		b_2 homeText = new b_2(
				nextButton.v() / 2 + 20,
				nextButton.w() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_gohome),
				resources.vbom);
		
		
		shareText.g(0.5f);
		nextText.g(0.5f);
		homeText.g(0.5f);
		
		shareButton.c(shareText);
		nextButton.c(nextText);
		menuButton.c(homeText);
		
		shareButton.g(0.9f);
		nextButton.g(0.9f);
		menuButton.g(0.9f);
		
		resources.camera.n().a((org.andengine.c.d.d) shareButton);
		resources.camera.n().a((org.andengine.c.d.d) nextButton);
		resources.camera.n().a((org.andengine.c.d.d) menuButton);
		
		panel.c(shareButton);
		panel.c(nextButton);
		panel.c(menuButton);
	}
	
	protected void layoutScene(ArrayList<Unit> playerUnits, ArrayList<Unit> enemyUnits){
		// The border is 8 larger in each size than the panel (634 vs 626, 394 vs 386) and shares
		// its centre, leaving a 4-unit rim on every side.
		border = new org.andengine.c.c.d(360f, 240f, 634f, 394f, resources.vbom);
		border.a(org.andengine.e.a.c.a_2.a);
		resources.camera.n().c(border);
		
		panel = new org.andengine.c.c.d(360f, 240f, 626f, 386f, resources.vbom);
		panel.a(0.46f, 0.77f, 0.94f);
		resources.camera.n().c(panel);
		
		b_2 vnLabelEnglish = new b_2(
				panel.v() / 2 - 180,
				panel.w() / 2 + 150,
				resources.font,
				resources.activity.getString(R.string.vietnam),
				resources.vbom);
		
		b_2 cnLabelEnglish = new b_2(
				panel.v() / 2 + 180,
				panel.w() / 2 + 150,
				resources.font,
				resources.activity.getString(R.string.china),
				resources.vbom);
		vnLabelEnglish.g(0.8f);
		cnLabelEnglish.g(0.8f);
		vnLabelEnglish.a(org.andengine.e.a.c.a_2.c);
		cnLabelEnglish.a(org.andengine.e.a.c.a_2.c);
		panel.c(vnLabelEnglish);
		panel.c(cnLabelEnglish);
		
		//show Vietnamese units
		int y = 110;
		int noDamage = 0;
		
		for(Unit unit : playerUnits){
			org.andengine.c.f.h unitSprite = new org.andengine.c.f.h(
					40f,
					panel.w() / 2 + y,
					resources.shipIconRegion,
					resources.vbom);
			unitSprite.c(unit.getIndex());
			//text for unit label
			b_2 unitLabel = new b_2(
					unitSprite.v(),
					unitSprite.w() / 2 - 15,
					resources.font,
					unit.getLabel() + " (" + resources.activity.getString(R.string.damaged) + " " + unit.getEnergyPercent() + "%)",
					20, resources.vbom);
			unitLabel.g(0.4f);
			unitLabel.j(0, 0);
			unitSprite.c(unitLabel);
			
			panel.c(unitSprite);
			y -= 40;
			// Counts player units that get a cross. Enemy units are never counted, so they do not
			// affect the outcome.
			noDamage += unit.isSelectable() ? 0 : 1;
			
			// Selectable units only have their pending state cleared and get no cross. Every other
			// unit falls through to addCross.
			if(unit.isSelectable()){
				unit.h();
				continue;
			}

			addCross(unitSprite);
		}
		
		//show Chinese units
		y = 110;
		for(Unit unit : enemyUnits){
			org.andengine.c.f.h unitSprite = new org.andengine.c.f.h(
					panel.v() / 2 + 100,
					panel.w() / 2 + y,
					resources.shipIconRegion,
					resources.vbom);
			unitSprite.c(unit.getIndex());
			//text for unit label
			b_2 unitLabel = new b_2(
					unitSprite.v(),
					unitSprite.w()/2 - 15,
					resources.font,
					unit.getLabel() + " (" + resources.activity.getString(R.string.damaged) + " " + unit.getEnergyPercent() + "%)",
					20, resources.vbom);
			unitLabel.g(0.4f);
			unitLabel.j(0, 0);
			unitSprite.c(unitLabel);
			
			panel.c(unitSprite);
			y -= 40;
			
			if(unit.isSelectable()){
				unit.h();
				continue;
			}
			
			addCross(unitSprite);
		}
		
		org.andengine.c.f.h burstSprite = new org.andengine.c.f.h(
				panel.v()/2,
				panel.w() / 2 + 150,
				resources.crossFlagsRegion,
				resources.vbom);
		
		burstSprite.g(0.45f);
		burstSprite.a(
				new org.andengine.c.a.j(
						new org.andengine.c.a.k(1, 0, 360),
						new org.andengine.c.a.l(1, 0, 0.45f)));
		panel.c(burstSprite);
		
		org.andengine.c.f.h bannerSprite = new org.andengine.c.f.h(
				panel.v()/2,
				panel.w() / 2,
				resources.victoryLogoRegion,
				resources.vbom);
		
		bannerSprite.g(0.8f);
		bannerSprite.a(new org.andengine.c.a.l(1, 0, 0.8f));
		panel.c(bannerSprite);
		
		// Victory needs at least one player unit still selectable: noDamage counts crossed-out
		// units, so with 3 units and 2 crossed out, 2 < 3 wins. An empty player list gives 0 < 0,
		// which is a defeat.
		if(noDamage < playerUnits.size()){
			resources.victorySound.e();
			hasNextLevel = true;
		}else{
			resources.looseSound.e();
			hasNextLevel = false;
		}
		
		// hasNextLevel decides the label here and also which scene the next button opens.
		addMenuButtons(hasNextLevel ? R.string.menu_next_scene : R.string.menu_replay);
	}
	
	/**
	 * Draw a cross over the unit sprite
	 * @param target The unit
	 */
	protected void addCross(org.andengine.c.f.h target){
		org.andengine.c.c.d cross1 = new org.andengine.c.c.d(
				target.v()/2,
				target.w()/2,
				40f,
				2f,
				resources.vbom);
		
		org.andengine.c.c.d cross2 = new org.andengine.c.c.d(
				target.v()/2,	
				target.w()/2,
				40f,
				2f,
				resources.vbom
				);
		
		cross1.a(org.andengine.e.a.c.a_2.c);
		cross2.a(org.andengine.e.a.c.a_2.c);
		// Two 40x2 bars share the sprite's middle and are turned +45 and -45 degrees, which draws
		// an X.
		cross1.f(45);
		cross2.f(-45);
		
		target.c(cross1);
		target.c(cross2);
	}
	
	@Override
	public void onShow() {
		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	@Override
	public void onHide() {
		// Any exception is swallowed. A second call dereferences the nulled fields, and that
		// failure is ignored too.
		try{
			panel.z();
			border.z();
			panel.L();
			border.L();
			
			// The fields are nulled only after both objects have had z() and L() called.
			border = null;
			panel = null;
		}catch(Exception e){
		}
	}

	/**
	 * Capture a screenshot of the screen, then share it to facebook
	 */
	public void captureScreenshot() {
		int width = resources.engine.q();
		int height = resources.engine.r();

		c_2.b(resources.activity, "");

		/* capture screenshot */
		screenshotCapturer.a(
			0, 0, width, height,
			c_2.c(resources.activity, "Screen_" + System.currentTimeMillis() + ".png"),
			new org.andengine.c.h.b() {
				public void a(final String pFilePath) {
					// logIn runs only when b() returns true. loginThenShare is called in either
					// case.
					if(resources.activity.getFacebookHelper().b()){
						logIn();
					}
					
					loginThenShare(pFilePath);
				}
				
				// On failure the user sees the path that could not be written, and nothing is
				// shared.
				public void a(final String pFilePath, final Exception pException) {
					resources.activity.showMessage("FAILED capturing screenshot: '" + pFilePath + "' !", 1);
				}
		});
	}
	
	final void logIn() {
		resources.activity.getFacebookHelper().a(new com.a.a.a.c.d() {
			public void a() {
				/* nothing */
			}

			public void a(String pMessage) {
				Log.d(logTag, pMessage);
			}

			public void a(Throwable pThrowable) {
				Log.e(logTag, "error: ", pThrowable);
			}

			@Override
			public void b() {
				Log.d(logTag, "Logged out");
			}
		});
	}

	private Bitmap loadBitmap(final String pFilePath) {
		return BitmapFactory.decodeFile(pFilePath);
	}
	
	/**
	 * Called after session been established
	 * @param path Photo path
	 */
	private void loginThenShare(final String path){
		resources.activity.getFacebookHelper().a(new com.a.a.a.c.c() {
			@Override
			public void a(String pMessage) {
				Log.w("FB LOGIN FAIL",pMessage);
			}
			
			@Override
			public void a(com.a.a.a.b_2 pRequestedPermission) {
				Log.w("FB LOGIN FAIL", String.format("You didn't accept %s permissions", pRequestedPermission.name()));
			}

			@Override
			public void a() {
			}
			
			@Override
			public void b() {
				Log.i("FB LOGIN OK", "Logged in");
				// PUBLISH_ACTION is requested only after login succeeds. The photo is posted only
				// when the permission is granted.
				resources.activity.getFacebookHelper().a(new com.a.a.a.a_2[] { com.a.a.a.a_2.PUBLISH_ACTION }, true, new com.a.a.a.c.e() {
					@Override
					public void a(String pMessage) {
						Log.d("FB REQUEST PERMISSION FAIL:", pMessage);
						resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
					}

					@Override
					public void a(com.a.a.a.b_2 pRequestedPermission) {
						Log.w("FB LOGIN FAIL", String.format("You didn't accept %s permissions", pRequestedPermission.name()));
					}

					@Override
					public void a() {
					}

					@Override
					public void b(String pGrantedPermissionsCommaSeparated) {
						Log.d("FB REQUEST PERMISSION:", "Success" );
						postPhoto(path);
					}
					
					@Override
					public void a(Throwable pThrowable) {
						Log.e(logTag, "error: ", pThrowable);
						resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
					}
				});
			}
			
			@Override
			public void a(Throwable pThrowable) {
				/* nothing */
			}
		});
		
	}
	
	/**
	 * Post on user wall first, then on fan page
	 */
	private void postPhoto(final String path){
		// Both the wall photo and the page link are posted with EVERYONE visibility.
		com.a.a.a.b.e privacy = new com.a.a.a.b.f().a(com.a.a.a.b.g.EVERYONE).a();
		// BitmapFactory.decodeFile returns null when the file cannot be decoded. That null is
		// passed on to the photo builder.
		final Bitmap loadedImage = loadBitmap(path);
		com.a.a.a.b.c objPhoto = new com.a.a.a.b.d()
		        .a(loadedImage)
		        .a(resources.activity.getString(R.string.photo_name) +  "\n" + resources.activity.getString(R.string.REDIRECT_LINK))
		        .a(privacy)
		        .a();
		
		resources.activity.getFacebookHelper().a(objPhoto,
		        new com.a.a.a.c.f() {
		            public void a() {
		            	// Both this callback and the fan-page callback show the wait message.
		            	showPleaseWait();
		            }

		            public void a(String s) {
			            Log.d(logTag, "Failed to publish " + s);
			            resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
		            }

		            public void a(Object response) {
			            // The response is cast to String. Any other type throws ClassCastException
			            // inside this callback.
			            onPhotoPublished((String) response);
		            }

		            public void a(Throwable throwable) {
			            Log.e(logTag, "error: ", throwable);
			            resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
		            }

		            public void onPhotoPublished(String id) {
			            Log.d(logTag, "onComplete sharing:id " + id);
		            	// The fan-page post happens only after the wall photo succeeds, and it
		            	// reuses that photo's id.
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
		com.a.a.a.b.e privacy = new com.a.a.a.b.f().a(com.a.a.a.b.g.EVERYONE).a();
		com.a.a.a.b.a_2 linkObj = new com.a.a.a.b.b()
        .b(resources.activity.getString(R.string.share_photo_link) + photoId)
		.a(resources.activity.getString(R.string.photo_name) +  "\n" + resources.activity.getString(R.string.REDIRECT_LINK))
        .a(privacy)
        .a();
		
		// This posts to the page whose id is stored in the fan_page_id string resource.
		resources.activity.getFacebookHelper().a(resources.activity.getString(R.string.fan_page_id), linkObj,
            new com.a.a.a.c.f(){
				@Override
				public void a() {
					showPleaseWait();
				}

				@Override
				public void a(Object response) {
					onPagePosted((String) response);
				}

                public void onPagePosted(final String response) {
					Log.d(logTag, "onComplete posting on game page:id " + response);
					resources.activity.showMessage(resources.activity.getString(R.string.shared_completed));
                }
                
    			@Override
    			public void a(String pMessage) {
    				Log.d(logTag, "Failed to publish " + pMessage);
    				resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
    			}

    			@Override
    			public void a(Throwable pThrowable) {
    				Log.e(logTag, "error: ", pThrowable);
    				resources.activity.showMessage(resources.activity.getString(R.string.shared_fail));
    			}
			
			});
	}

		private void showPleaseWait() {
			resources.activity.showMessage(resources.activity.getString(R.string.please_wait));
		}
}
