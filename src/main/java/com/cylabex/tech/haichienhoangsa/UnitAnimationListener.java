/*
 * Makes the sprite that playShake animates visible only while its one-shot animation runs. It is
 * shown when the animation starts and hidden when it finishes; the frame and loop callbacks do
 * nothing, and owner is stored but not read.
 */
package com.cylabex.tech.haichienhoangsa;

import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class UnitAnimationListener implements IAnimationListener  
{

	final Unit owner;
	
	UnitAnimationListener(final Unit value)
	{
		owner = value;
	}
	
	@Override
	public void onAnimationFinished(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite)
	{
		pAnimatedSprite.setVisible(false);
		
	}

	@Override
	public void onAnimationStarted(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite,final int pInitialLoopCount)
	{
		pAnimatedSprite.setVisible(true);
	}

	@Override
	public void onAnimationFrameChanged(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite,final int pOldFrameIndex, final int pNewFrameIndex){}

	@Override
	public void onAnimationLoopFinished(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite,final int pRemainingLoopCount,final int pInitialLoopCount){}


}
