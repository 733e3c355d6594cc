/*
 * Sequence modifier that only calls reset() when it finishes, so the scale pair that Unit.fireArc
 * registers on baseSprite starts again instead of ending.
 */
package com.cylabex.tech.haichienhoangsa;

import org.andengine.entity.IEntity;

class UnitMoveModifier extends org.andengine.entity.modifier.SequenceEntityModifier
{
	final Unit owner;
	
	UnitMoveModifier(final Unit value,final org.andengine.entity.modifier.IEntityModifier... pEntityModifiers)
	{
		super(pEntityModifiers);
		owner = value;
	}
	
	/**
	 * Only calls reset() instead of the inherited handling.
	 */
	@Override
	protected void onModifierFinished(final IEntity pItem)
	{
		super.reset(); 
	}
	

}
