/*
 * Shows the credits as a text that scrolls by itself and can also be dragged. The static fields
 * are shared with CreditScrollUpdater, CreditScrollListener and CreditTouchListener. isDragging
 * pauses the automatic scroll, dragDetector receives touches, and reachedEnd records that the end
 * was passed.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.entity.text.Text;

public class CreditScene extends BaseScene {
	static Text creditsText;
	static boolean reachedEnd;
	private static String creditText;
	static org.andengine.input.touch.detector.ScrollDetector dragDetector;
	static boolean isDragging;

	/**
	 * Converts elapsed seconds into a distance of 480 times seconds over pSurfaceWidth. The
	 * updater passes 8, which gives 60 units per second, or 1 unit for a frame of 1/60 s.
	 */
	public static double toScrollDistance(final double pSurfaceWidth, final float pSecondsElapsed) {
		return 480.0f * pSecondsElapsed / pSurfaceWidth;
	}

	@Override
	public void initScene() {
		// Both flags start false, so automatic scrolling begins each time the scene is built.
		CreditScene.isDragging = false;
		CreditScene.reachedEnd = false;
		getBackground().setColor(0.46F, 0.77F, 0.94F);
		creditText = resources.activity.getString(R.string.credit);
		creditsText = new Text(360, 0, resources.font, creditText, resources.vbom);
		creditsText.setScale(0.6F);
		// The start offset uses the text's own getHeight(), so a longer credit string starts further out.
		creditsText.setY(-(creditsText.getHeight()) / 2 + 250);
		attachChild(creditsText);
		registerUpdateHandler(new CreditScrollUpdater(this));
		setOnSceneTouchListener(new CreditTouchListener(this));
		CreditScene.dragDetector = new org.andengine.input.touch.detector.SurfaceScrollDetector(new CreditScrollListener(this));
		CreditScene.dragDetector.setEnabled(true);
		setOnSceneTouchListener(getOnSceneTouchListener());
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

	@Override
	public SceneType getSceneType() {

		return SceneManager.getInstance().getSceneType();
	}
}
