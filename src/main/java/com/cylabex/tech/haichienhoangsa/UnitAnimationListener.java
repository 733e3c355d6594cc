package com.cylabex.tech.haichienhoangsa;

import org.andengine.c.f.b_2;

class UnitAnimationListener implements b_2  
{

	final Unit owner;
	
	UnitAnimationListener(final Unit value)
	{
		owner = value;
	}
	
	/**
	 * Used by playShake. The one-argument callback calls e(false), the two-argument one calls
	 * e(true), and the frame and loop callbacks do nothing.
	 */
	@Override
	public void a(final org.andengine.c.f.a_2 pAnimatedSprite)
	{
		pAnimatedSprite.e(false);
		
	}

	@Override
	public void a(final org.andengine.c.f.a_2 pAnimatedSprite,final int pInitialLoopCount)
	{
		pAnimatedSprite.e(true);
	}

	@Override
	public void a(final org.andengine.c.f.a_2 pAnimatedSprite,final int pOldFrameIndex, final int pNewFrameIndex){}

	@Override
	public void b(final org.andengine.c.f.a_2 pAnimatedSprite,final int pRemainingLoopCount,final int pInitialLoopCount){}


}
