package com.cylabex.tech.haichienhoangsa;

class UnitFireEndCallback implements org.andengine.b.b.c.a_2
{
	final UnitFireCallback owner;
	
	UnitFireEndCallback(final UnitFireCallback value)
	{
		owner = value;
	}
	
	@Override
	public void a(final org.andengine.b.b.c.b pTimerHandler)
	{
		// Lets attackTarget fire again. The timer is handed to flashSprite.b.
		owner.owner.setBusy(false);
		owner.owner.flashSprite.b(pTimerHandler); 
	}


}
