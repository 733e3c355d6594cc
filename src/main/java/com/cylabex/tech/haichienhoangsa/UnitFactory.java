/*
 * Holds one shared factory that builds units at (0,0), runs initBars and sets the index. Callers
 * still position the unit and call setLabel and then updateVisuals, which attaches the body and
 * flag.
 */
package com.cylabex.tech.haichienhoangsa;

public class UnitFactory 
{
	// ===========================================================
    // Constants
    // ===========================================================
	
	private static final UnitFactory instance = new UnitFactory();

	// ===========================================================
	// Constructors
	// ===========================================================
	private UnitFactory() {}

	public static final UnitFactory getInstance() 
	{
	  return instance;
	}
		
	
	public Unit createUnit(int index,org.andengine.opengl.texture.region.ITextureRegion region) 
	{
		Unit unit = new Unit(0, 0,region);
		unit.initBars();
		unit.setIndex(index);
		return unit;
	}

	
}
