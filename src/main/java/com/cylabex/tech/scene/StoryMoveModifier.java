package com.cylabex.tech.scene;

import com.cylabex.tech.haichienhoangsa.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;

class StoryMoveModifier extends org.andengine.c.a.a_2 {
	final GameScene scene;
	private final Text storyText;

	StoryMoveModifier(GameScene scene, final float pDuration, final float pFromX,
			final float pToX, Text pEntity) {
		super(pDuration, pFromX, pToX);
		this.scene = scene;
		this.storyText = pEntity;
	}
	@Override
	protected void a(final IEntity pEntity) {			
		// The first call swaps in the second paragraph and calls c(). Any later call starts the
		// game, and the flag lives on the scene.
		if (!scene.storyShown) {
			scene.storyShown = true;
			storyText.a(scene.resources.activity
					.getString(R.string.story_para2));
			storyText.h();
			storyText.g(0.5f);
			c();
		} else {
			scene.startGame(); 
		}
	}		
}
