package com.cylabex.tech.haichienhoangsa;

import org.andengine.c.c_2;

class UnitMoveModifier extends org.andengine.c.a.m
{
	final Unit owner;
	
	UnitMoveModifier(final Unit value,final org.andengine.c.a.d... pEntityModifiers)
	{
		super(pEntityModifiers);
		owner = value;
	}
	
	/**
	 * Only calls c() instead of the inherited handling.
	 */
	@Override
	protected void a(final c_2 pItem)
	{
		super.c(); 
	}
	

}
