package com.cylabex.tech.scene;

import com.cylabex.tech.haichienhoangsa.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;

class StoryMoveModifier extends org.andengine.entity.modifier.AlphaModifier {
	final GameScene scene;
	private final Text storyText;

	StoryMoveModifier(GameScene scene, final float pDuration, final float pFromX,
			final float pToX, Text pEntity) {
		super(pDuration, pFromX, pToX);
		this.scene = scene;
		this.storyText = pEntity;
	}
	@Override
	protected void onModifierFinished(final IEntity pEntity) {			
		// The first call swaps in the second paragraph and calls reset(). Any later call starts the
		// game, and the flag lives on the scene.
		if (!scene.storyShown) {
			scene.storyShown = true;
			storyText.setText(scene.resources.activity
					.getString(R.string.story_para2));
			storyText.reset();
			storyText.setScale(0.5f);
			reset();
		} else {
			scene.startGame(); 
		}
	}		
}
