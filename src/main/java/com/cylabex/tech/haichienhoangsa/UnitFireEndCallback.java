/*
 * After the 1.5 s delay, clears the firing unit's busy flag so attackTarget can launch again, and
 * removes this one-shot timer from flashSprite.
 */
package com.cylabex.tech.haichienhoangsa;

class UnitFireEndCallback implements org.andengine.engine.handler.timer.ITimerCallback
{
	final UnitFireCallback owner;
	
	UnitFireEndCallback(final UnitFireCallback value)
	{
		owner = value;
	}
	
	@Override
	public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler pTimerHandler)
	{
		owner.owner.setBusy(false);
		owner.owner.flashSprite.unregisterUpdateHandler(pTimerHandler); 
	}


}
