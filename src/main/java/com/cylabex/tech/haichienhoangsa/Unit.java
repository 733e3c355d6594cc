package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.scene.GameScene;
import com.cylabex.tech.scene.GameScene2;

import org.andengine.c.b.c_2;
import org.andengine.c.g.b_2;

/**
 * Unit with health, a single linked opponent, and a missile, body, base and bar sprites.
 */
public class Unit extends org.andengine.c.a_2
{

	private int index;
	protected ResourceManager manager = ResourceManager.getInstance();
	/**
	 * takeDamage adds its argument, so hits are negative. At -50 per hit, 1000 reaches exactly 0
	 * after 20 hits.
	 */
	private int health = 1000;
	private boolean busy = false;
	private boolean selectable = true;
	private boolean hq = false;
	boolean defeated = false;
	private String label;
	boolean touched;
	Unit linkedUnit;
	public org.andengine.b.b.c.b pendingTimer;
	public org.andengine.c.f.a_2 indicatorSprite;
	public org.andengine.c.f.h bodySprite;
	public org.andengine.c.f.h baseSprite;
	public org.andengine.c.f.h healthBar;
	public org.andengine.c.f.a_2 flashSprite;
	public org.andengine.c.f.a_2 aimSprite;
	private org.andengine.c.c.d energyBar;
	private b_2 nameText;
	public c_2 weaponSprite;
	
	public Unit(final float pX, final float pY,final org.andengine.opengl.c.c.b region) 
	{
		super( pX, pY);
		// Size must be set first, because every child below is placed from v()/2 and w()/2.
		super.d(200, 51);
		bodySprite = new UnitTouchSprite(this,this.v()/2, this.w()/2, region, manager.vbom);
		baseSprite = new org.andengine.c.f.h(this.v()/2, this.w()/2, manager.shipMarkerRegion, manager.vbom);
		baseSprite.h(0.8f);
		healthBar = new org.andengine.c.f.h(bodySprite.v()/2 - 50, bodySprite.w()/2, manager.bulletRegion, manager.vbom);
		healthBar.e(false);
		flashSprite = new org.andengine.c.f.a_2(bodySprite.v()/2 + 50, bodySprite.w()/2, manager.rocketRegion, manager.vbom);
		flashSprite.a(100L);
		aimSprite = new org.andengine.c.f.a_2(bodySprite.v()/2, bodySprite.w()/2, manager.burstRegion, manager.vbom);
		aimSprite.g(1.4f); 
		final org.andengine.b.b.a.a_2 drag = new org.andengine.b.b.a.a_2(bodySprite);
		bodySprite.a(drag);
		energyBar = new org.andengine.c.c.d(this.v()/2, this.w()/2 + 65, 100, 10, manager.vbom);
		energyBar.a(org.andengine.e.a.c.a_2.e);
		energyBar.j(0f, 0f);
		nameText = new b_2(this.v()/2 - 55,this.w() + 45, manager.font, "", 15, manager.vbom);
		nameText.g(0.8f);
		// bodySprite, weaponSprite and indicatorSprite are attached later, in updateVisuals.
		bodySprite.c(aimSprite);
		this.c(energyBar);
		this.c(nameText);
		this.c(baseSprite);
	}
	
	private void rotateToward(final float x, final float y, final org.andengine.c.c_2 shape)
	{
	      double dy = (double)(y - shape.E()[1]);
	      double dx = (double)(x - shape.E()[0]);
		  // Angle in degrees from shape's E() point to (x, y). For dx = 10 and dy = 10 this gives
		  // 45, and the shape gets f(-45).
		  final float c = (float) (Math.atan2(dy, dx) * 180/Math.PI);
		  shape.f(-c);
		  // indicatorSprite turns with the shape only when the shape has exactly this object's
		  // class.
		  if(shape.getClass() == this.getClass())
		  {
			  indicatorSprite.f(c);
		  }
	}
	
	private c_2 createCannon()
	{
		final c_2 w = new c_2(new org.andengine.c.b.a.c(this.v()/2 + 100, this.w()/2), 8, 12, 100, manager.fireParticleRegion, manager.vbom);
		w.a(new org.andengine.c.b.b.e(770, 1));
		w.a(new org.andengine.c.b.b.j(-30f, -50f, 0f, 0f));
		w.a(new org.andengine.c.b.b.a_2(0f, 0f));
		w.a(new org.andengine.c.b.b.i(0f,360f));
		w.a(new org.andengine.c.b.b.f(255f,255f,255f));
		w.a(new org.andengine.c.b.b.g(6.5f));
		w.a(new org.andengine.c.b.c.g(0f, 5f, 0.5f, 2f));
		w.a(new org.andengine.c.b.c.e(2.5f, 5.5f, 1f, 1f, 1f, 1f, 0f, 1f));
		w.a(new org.andengine.c.b.c.a_2(2.5f, 6.5f, 1f, 0f));
		return w;
	}
	
	public void playShake()
	{
		final org.andengine.c.f.b_2 listener = new UnitAnimationListener(this);
		// Nine 150 ms durations for frames 0 to 8, which is 1350 ms per pass.
		aimSprite.a(new long[]{150,150,150,150,150,150,150,150,150}, 0, 8, false, listener);
	}
	
	/**
	 * Needs weaponSprite, so updateVisuals(true, ...) must come first.
	 */
	public void fireAt(final float x,final float y)
	{
		rotateToward(x, y, this);
		weaponSprite.e(true);
		D();
	    final float distance = org.andengine.e.f.a_2.a(t(),u(),x,y);
		// The unit travels at 120 units per second. A target 600 away takes 5 s.
		final org.andengine.c.a.g moveModifier = new org.andengine.c.a.g(distance/120,t(),u(),x,y);
		moveModifier.a(true);
		final org.andengine.c.a.m listenedModifier = new org.andengine.c.a.m(new UnitShotCallback(this),moveModifier);
		listenedModifier.a(true);
		this.a(listenedModifier);
	}
	
	public void fireArc(final float ux1,final float uy1,final float ux2,final float uy2)
	{
		// Both steps last 4.
		final org.andengine.c.a.l start = new org.andengine.c.a.l(4,ux1,uy1);
		final org.andengine.c.a.l end = new org.andengine.c.a.l(4,ux2,uy2);
		final org.andengine.c.a.m modifier = new UnitMoveModifier(this,start,end);
		modifier.a(false);
		baseSprite.a(modifier);
	}
	
	
	public void setIndex(final int value)
	{
		index = value;
	}
	
	public void attackTarget(final Unit target)
	{
		// A unit at exactly 0 health stops its missile instead of firing.
		if(this.health == 0)
		{
			flashSprite.D();
			flashSprite.e(false);
			flashSprite.z();
			return;
		}
		// An existing link wins. A different target is ignored while linked.
		if(linkedUnit == null)
		{
			linkedUnit = target;
		}
		if(linkedUnit == null || isBusy())return;
		if(linkedUnit.getHealth() > 0)
		{
		    // For HQ units whose label lacks "HQ", E() is used instead of t()/u(). setLabel must
		    // have run before this.
		    final float ux1 = this.isHq() && !label.contains("HQ")? this.E()[0]:t();
		    final float uy1 = this.isHq() && !label.contains("HQ")? this.E()[1]:u();
		    final float ux2 = linkedUnit.isHq() && !linkedUnit.getLabel().contains("HQ")? linkedUnit.E()[0]:linkedUnit.t();
		    final float uy2 = linkedUnit.isHq() && !linkedUnit.getLabel().contains("HQ")? linkedUnit.E()[1]: linkedUnit.u();
		    final float distance = org.andengine.e.f.a_2.a(ux1, uy1, ux2, uy2);
			// Set before launch and cleared 1.5 s after impact by UnitFireEndCallback, so only one
			// missile per unit is in flight.
			setBusy(true);
			// flashSprite is attached to the scene only when p() is false.
			if(!flashSprite.p())SceneManager.getInstance().getCurrentScene().c(flashSprite);
		    flashSprite.c(ux1, uy1);
		    rotateToward(ux2, uy2, flashSprite);
		    flashSprite.D();
		    // The missile moves at 500 units per second. A target 250 away takes 0.5 s.
		    final org.andengine.c.a.g flying = new org.andengine.c.a.g(distance/500,ux1, uy1, ux2, uy2);
		    flying.a(true);
			// The launch point is kept so the missile can be reset there after impact.
			final org.andengine.c.a.m listenedModifier = new org.andengine.c.a.m(new UnitFireCallback(this,ux1,uy1), flying);
			listenedModifier.a(true);
			flashSprite.a(listenedModifier);
		}
	}

	
	
	/**
	 * Call once, before updateVisuals and attackTarget. Each call builds a new indicatorSprite,
	 * and non-HQ labels move energyBar and nameText down another 20.
	 */
	public void setLabel(final String value)
	{
		label = value;
		if(!label.contains("HQ"))
		{
		   indicatorSprite = new org.andengine.c.f.a_2(bodySprite.v()/2+manager.chinaFlagRegion.b()/2, bodySprite.w()/2+manager.chinaFlagRegion.c()/2,manager.chinaFlagRegion,manager.vbom);
	       indicatorSprite.a(200L);
	       indicatorSprite.f(180f);
	       baseSprite.e(true);
	       energyBar.d(energyBar.u() - 20);
	       nameText.d(nameText.u() - 20);
		}
		else 
		{
		   indicatorSprite = new org.andengine.c.f.a_2(manager.vietnamFlagRegion.b()/2 + 20, bodySprite.w() - 5 + manager.chinaFlagRegion.c()/2, manager.vietnamFlagRegion,manager.vbom);
		   indicatorSprite.f(90f);
		   indicatorSprite.a(200L);	
		}
		nameText.a(value);
		indicatorSprite.f(0f, 0f);	
	}

	/**
	 * Both true and false call baseSprite.e(false).
	 */
	public void setTouched(final boolean value)
	{
		touched = value;
		baseSprite.e(false);
	}


	/**
	 * Needs setLabel first, for label and indicatorSprite. Each call with cannon set builds
	 * another weaponSprite.
	 */
	public void updateVisuals(boolean cannon, boolean boom)
	{
		if(cannon)
		{
			weaponSprite = createCannon();
			weaponSprite.d(bodySprite.s() - 1);
			c(weaponSprite);
			if(label.contains("HQ"))weaponSprite.e(false);
		}
		if(!boom)
		{
			indicatorSprite.e(false);
			indicatorSprite.L();
		}
		c(bodySprite);
		c(indicatorSprite);
	}
	
	@Override
	public boolean a(final org.andengine.c.c_2 a)
	{
		 return bodySprite.a(a);//collision box is depending on ship sprite
	}

	public int getIndex()
	{
		return index;
	}

	public void setBusy(final boolean value)
	{
		busy = value;
	}

	/**
	 * Links are mutual. Linking to an unlinked unit links it back. Unlinking clears the partner
	 * only if its link has this unit's index.
	 */
	public void linkTo(final Unit value)
	{
		if(value == null)
		{
			// pendingTimer is handed to the scene only inside GameScene or GameScene2.
			if(SceneManager.getInstance().getCurrentScene() != null &&
			   (SceneManager.getInstance().getCurrentScene().getClass() == GameScene.class 
			   || SceneManager.getInstance().getCurrentScene().getClass() == GameScene2.class))
    		{
				SceneManager.getInstance().getCurrentScene().b(pendingTimer);
    		}
			if(linkedUnit != null)
			{
				if(linkedUnit.linkedUnit != null)
				{
					if(getIndex() == linkedUnit.linkedUnit.getIndex())
					{
						linkedUnit.linkedUnit = value;
						linkedUnit.healthBar.e(false);
						linkedUnit.healthBar.D();
						SceneManager.getInstance().getCurrentScene().b(linkedUnit.pendingTimer);
					}
				}
			}
			healthBar.e(false);
			healthBar.D();
		}
		else
		{
			if(value.linkedUnit == null)
			{
				value.linkedUnit = this;
			}
		}
			
		linkedUnit = value;
	}

	public void takeDamage(final int amount)
	{
		// Health is not clamped. At 30, takeDamage(-50) leaves -20, which the == 0 check in
		// attackTarget no longer matches.
		if(this.health > 0)
		{
			health += amount;
			// Each hit lowers energyBar.v() by 5, raising getEnergyPercent by 5.
			energyBar.e(energyBar.v() - 5);
		}
		else
		{
			healthBar.e(false);
			healthBar.D();
			if(linkedUnit != null)
			{
				linkedUnit.healthBar.D();
			}
		}
		
	}
	
	public int getHealth()
	{
		return health;
	}

	public void setSelectable(final boolean value)
	{
		selectable = value;
	}

	public String getLabel()
	{
		return label;
	}

	public void setHq(final boolean value)
	{
		hq = value;
	}

	public Unit getLinkedUnit()
	{
		return linkedUnit;
	}
	
	public int getEnergyPercent()
	{
		return 100 - (int)energyBar.v();
	}
	
	public boolean isBusy()
	{
		return busy;
	}
	
	@Override
	public void h()
	{

		// An exception in any step silently skips the remaining steps.
		try
		{
			baseSprite.D();
			baseSprite.z();
			flashSprite.D();
			flashSprite.B();
			flashSprite.z();
			baseSprite.D();
			linkTo(null);
			healthBar.z();
			if(weaponSprite != null)weaponSprite.a(false);
		}
		catch(final Exception e)
		{
			//Do nothing
		}
	}
	
	/**
	 * Called by UnitFactory right after construction.
	 */
	public void initBars()
	{
		baseSprite.e(false);
		baseSprite.g(15f);
		aimSprite.e(false);
		healthBar.g(0.5f);
	}

	public boolean isSelectable()
	{
		return selectable;
	}

	public boolean isHq()
	{
		return hq;
	}

	public boolean isDefeated() {
		return defeated;
	}

}
