/*
 * A game unit with a 200x51 box that groups a touchable body, a base marker, a health bar, a
 * missile sprite (flashSprite), an aim burst, an energy bar, a name, a flag and an optional cannon
 * particle system. Units pair through linkedUnit. attackTarget flies flashSprite to the partner:
 * UnitFireCallback applies -50 health on a hit, and UnitFireEndCallback clears busy 1.5 s later so
 * the next shot can start. fireAt instead moves the whole unit to a point, with UnitShotCallback
 * marking it defeated. UnitFactory builds units and calls initBars. setLabel must run before
 * updateVisuals, attackTarget or rotateToward on the unit, because they read label and
 * indicatorSprite.
 */
package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.scene.GameScene;
import com.cylabex.tech.scene.GameScene2;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.text.Text;

public class Unit extends org.andengine.entity.Entity
{

	private int index;
	protected ResourceManager manager = ResourceManager.getInstance();
	/**
	 * Starts at 1000; takeDamage adds its amount, so each -50 hit from UnitFireCallback lowers it,
	 * reaching 0 after 20 hits.
	 */
	private int health = 1000;
	/**
	 * Set in attackTarget when a missile launches and cleared by UnitFireEndCallback; while true,
	 * attackTarget does nothing.
	 */
	private boolean busy = false;
	private boolean selectable = true;
	private boolean hq = false;
	/**
	 * Set by UnitShotCallback when fireAt's move starts and again when it ends.
	 */
	boolean defeated = false;
	private String label;
	boolean touched;
	/**
	 * Current partner. linkTo makes links mutual when the other side is free, and attackTarget
	 * falls back to its target only while this is null.
	 */
	Unit linkedUnit;
	/**
	 * linkTo(null) unregisters it from the current game scene.
	 */
	public org.andengine.engine.handler.timer.TimerHandler pendingTimer;
	public org.andengine.entity.sprite.AnimatedSprite indicatorSprite;
	public org.andengine.entity.sprite.Sprite bodySprite;
	public org.andengine.entity.sprite.Sprite baseSprite;
	public org.andengine.entity.sprite.Sprite healthBar;
	public org.andengine.entity.sprite.AnimatedSprite flashSprite;
	public org.andengine.entity.sprite.AnimatedSprite aimSprite;
	private org.andengine.entity.primitive.Rectangle energyBar;
	private Text nameText;
	public SpriteParticleSystem weaponSprite;
	
	public Unit(final float pX, final float pY,final org.andengine.opengl.texture.region.ITextureRegion region) 
	{
		super( pX, pY);
		// Size must be set first, because every child below is placed from getWidth()/2 and
		// getHeight()/2.
		super.setSize(200, 51);
		// bodySprite is not attached here; updateVisuals attaches it later, while aimSprite goes
		// onto the body right away.
		bodySprite = new UnitTouchSprite(this,this.getWidth()/2, this.getHeight()/2, region, manager.vbom);
		baseSprite = new org.andengine.entity.sprite.Sprite(this.getWidth()/2, this.getHeight()/2, manager.shipMarkerRegion, manager.vbom);
		baseSprite.setAlpha(0.8f);
		// The health bar, flash and aim sprites are placed from the body's size; flashSprite is
		// attached to the scene only when attackTarget first launches it.
		healthBar = new org.andengine.entity.sprite.Sprite(bodySprite.getWidth()/2 - 50, bodySprite.getHeight()/2, manager.bulletRegion, manager.vbom);
		healthBar.setVisible(false);
		flashSprite = new org.andengine.entity.sprite.AnimatedSprite(bodySprite.getWidth()/2 + 50, bodySprite.getHeight()/2, manager.rocketRegion, manager.vbom);
		flashSprite.animate(100L);
		aimSprite = new org.andengine.entity.sprite.AnimatedSprite(bodySprite.getWidth()/2, bodySprite.getHeight()/2, manager.burstRegion, manager.vbom);
		aimSprite.setScale(1.4f); 
		final org.andengine.engine.handler.physics.PhysicsHandler drag = new org.andengine.engine.handler.physics.PhysicsHandler(bodySprite);
		bodySprite.registerUpdateHandler(drag);
		energyBar = new org.andengine.entity.primitive.Rectangle(this.getWidth()/2, this.getHeight()/2 + 65, 100, 10, manager.vbom);
		energyBar.setColor(org.andengine.util.adt.color.Color.GREEN);
		// Anchoring at the corner keeps the left edge fixed, so takeDamage's setWidth shrinks the
		// bar from the right.
		energyBar.setAnchorCenter(0f, 0f);
		// Holds at most 15 characters; setLabel later writes the label into it.
		nameText = new Text(this.getWidth()/2 - 55,this.getHeight() + 45, manager.font, "", 15, manager.vbom);
		nameText.setScale(0.8f);
		bodySprite.attachChild(aimSprite);
		this.attachChild(energyBar);
		this.attachChild(nameText);
		this.attachChild(baseSprite);
	}
	
	private void rotateToward(final float x, final float y, final org.andengine.entity.IEntity shape)
	{
	      double dy = (double)(y - shape.getSceneCenterCoordinates()[1]);
	      double dx = (double)(x - shape.getSceneCenterCoordinates()[0]);
		  // Angle in degrees from the shape's getSceneCenterCoordinates() point to (x, y). For dx =
		  // 10 and dy = 10 this gives 45, and the shape gets setRotation(-45).
		  final float angle = (float) (Math.atan2(dy, dx) * 180/Math.PI);
		  shape.setRotation(-angle);
		  // Only when the shape is this unit does the flag get the opposite rotation; because it
		  // is the unit's child, the two cancel and the flag keeps a net rotation of 0.
		  if(shape.getClass() == this.getClass())
		  {
			  indicatorSprite.setRotation(angle);
		  }
	}
	
	private SpriteParticleSystem createCannon()
	{
		// The emitter sits 100 units right of the centre, and particles live 6.5 s while alpha
		// fades from 2.5 s to 6.5 s, so each is fully transparent as it expires.
		final SpriteParticleSystem cannon = new SpriteParticleSystem(new org.andengine.entity.particle.emitter.PointParticleEmitter(this.getWidth()/2 + 100, this.getHeight()/2), 8, 12, 100, manager.fireParticleRegion, manager.vbom);
		cannon.addParticleInitializer(new org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer(770, 1));
		cannon.addParticleInitializer(new org.andengine.entity.particle.initializer.VelocityParticleInitializer(-30f, -50f, 0f, 0f));
		cannon.addParticleInitializer(new org.andengine.entity.particle.initializer.AccelerationParticleInitializer(0f, 0f));
		cannon.addParticleInitializer(new org.andengine.entity.particle.initializer.RotationParticleInitializer(0f,360f));
		cannon.addParticleInitializer(new org.andengine.entity.particle.initializer.ColorParticleInitializer(255f,255f,255f));
		cannon.addParticleInitializer(new org.andengine.entity.particle.initializer.ExpireParticleInitializer(6.5f));
		cannon.addParticleModifier(new org.andengine.entity.particle.modifier.ScaleParticleModifier(0f, 5f, 0.5f, 2f));
		cannon.addParticleModifier(new org.andengine.entity.particle.modifier.ColorParticleModifier(2.5f, 5.5f, 1f, 1f, 1f, 1f, 0f, 1f));
		cannon.addParticleModifier(new org.andengine.entity.particle.modifier.AlphaParticleModifier(2.5f, 6.5f, 1f, 0f));
		return cannon;
	}
	
	public void playShake()
	{
		final org.andengine.entity.sprite.AnimatedSprite.IAnimationListener listener = new UnitAnimationListener(this);
		// Nine frames of 150 ms, played once, take about 1.35 s; UnitAnimationListener shows
		// aimSprite at the start and hides it at the end.
		aimSprite.animate(new long[]{150,150,150,150,150,150,150,150,150}, 0, 8, false, listener);
	}
	
	public void fireAt(final float x,final float y)
	{
		rotateToward(x, y, this);
		weaponSprite.setVisible(true);
		// Clearing first makes a new fireAt replace a move that has not finished.
		clearEntityModifiers();
	    final float distance = org.andengine.util.math.MathUtils.distance(getX(),getY(),x,y);
		// Speed is 120 units per second; a point 240 away takes 2 s.
		final org.andengine.entity.modifier.MoveModifier moveModifier = new org.andengine.entity.modifier.MoveModifier(distance/120,getX(),getY(),x,y);
		moveModifier.setAutoUnregisterWhenFinished(true);
		final org.andengine.entity.modifier.SequenceEntityModifier listenedModifier = new org.andengine.entity.modifier.SequenceEntityModifier(new UnitShotCallback(this),moveModifier);
		listenedModifier.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(listenedModifier);
	}
	
	public void fireArc(final float ux1,final float uy1,final float ux2,final float uy2)
	{
		// baseSprite scales from ux1 to uy1 over 4 s, then from ux2 to uy2; UnitMoveModifier
		// resets on finish, and auto-unregister is off, so the pair repeats.
		final org.andengine.entity.modifier.ScaleModifier start = new org.andengine.entity.modifier.ScaleModifier(4,ux1,uy1);
		final org.andengine.entity.modifier.ScaleModifier end = new org.andengine.entity.modifier.ScaleModifier(4,ux2,uy2);
		final org.andengine.entity.modifier.SequenceEntityModifier modifier = new UnitMoveModifier(this,start,end);
		modifier.setAutoUnregisterWhenFinished(false);
		baseSprite.registerEntityModifier(modifier);
	}
	
	
	public void setIndex(final int value)
	{
		index = value;
	}
	
	public void attackTarget(final Unit target)
	{
		// Only when health is exactly 0 is the missile sprite torn down and no attack made.
		if(this.health == 0)
		{
			flashSprite.clearEntityModifiers();
			flashSprite.setVisible(false);
			flashSprite.detachSelf();
			return;
		}
		// The target is used only when no partner is linked; otherwise the existing partner is
		// attacked.
		if(linkedUnit == null)
		{
			linkedUnit = target;
		}
		if(linkedUnit == null || isBusy())return;
		if(linkedUnit.getHealth() > 0)
		{
		    // For HQ units whose label lacks "HQ", getSceneCenterCoordinates() is used instead of
		    // getX()/getY(). setLabel must have run before this.
		    final float ux1 = this.isHq() && !label.contains("HQ")? this.getSceneCenterCoordinates()[0]:getX();
		    final float uy1 = this.isHq() && !label.contains("HQ")? this.getSceneCenterCoordinates()[1]:getY();
		    final float ux2 = linkedUnit.isHq() && !linkedUnit.getLabel().contains("HQ")? linkedUnit.getSceneCenterCoordinates()[0]:linkedUnit.getX();
		    final float uy2 = linkedUnit.isHq() && !linkedUnit.getLabel().contains("HQ")? linkedUnit.getSceneCenterCoordinates()[1]: linkedUnit.getY();
		    final float distance = org.andengine.util.math.MathUtils.distance(ux1, uy1, ux2, uy2);
			setBusy(true);
			// flashSprite is attached to the scene only when hasParent() is false.
			if(!flashSprite.hasParent())SceneManager.getInstance().getCurrentScene().attachChild(flashSprite);
		    flashSprite.setPosition(ux1, uy1);
		    rotateToward(ux2, uy2, flashSprite);
		    flashSprite.clearEntityModifiers();
		    // The missile flies at 500 units per second: 250 away takes 0.5 s.
		    final org.andengine.entity.modifier.MoveModifier flying = new org.andengine.entity.modifier.MoveModifier(distance/500,ux1, uy1, ux2, uy2);
		    flying.setAutoUnregisterWhenFinished(true);
			// The launch point is passed on so UnitFireCallback can put flashSprite back there
			// after the flight.
			final org.andengine.entity.modifier.SequenceEntityModifier listenedModifier = new org.andengine.entity.modifier.SequenceEntityModifier(new UnitFireCallback(this,ux1,uy1), flying);
			listenedModifier.setAutoUnregisterWhenFinished(true);
			flashSprite.registerEntityModifier(listenedModifier);
		}
	}

	
	
	public void setLabel(final String value)
	{
		label = value;
		// Labels without "HQ" get a flag at the body's top right and a visible base, and move the
		// energy bar and name down 20; a second such call moves them down 40.
		if(!label.contains("HQ"))
		{
		   indicatorSprite = new org.andengine.entity.sprite.AnimatedSprite(bodySprite.getWidth()/2+manager.chinaFlagRegion.getWidth()/2, bodySprite.getHeight()/2+manager.chinaFlagRegion.getHeight()/2,manager.chinaFlagRegion,manager.vbom);
	       indicatorSprite.animate(200L);
	       indicatorSprite.setRotation(180f);
	       baseSprite.setVisible(true);
	       energyBar.setY(energyBar.getY() - 20);
	       nameText.setY(nameText.getY() - 20);
		}
		else 
		{
		   indicatorSprite = new org.andengine.entity.sprite.AnimatedSprite(manager.vietnamFlagRegion.getWidth()/2 + 20, bodySprite.getHeight() - 5 + manager.chinaFlagRegion.getHeight()/2, manager.vietnamFlagRegion,manager.vbom);
		   indicatorSprite.setRotation(90f);
		   indicatorSprite.animate(200L);	
		}
		nameText.setText(value);
		// A rotation centre of (0,0) makes rotateToward turn the flag about its corner.
		indicatorSprite.setRotationCenter(0f, 0f);	
	}

	public void setTouched(final boolean value)
	{
		touched = value;
		// Any call hides baseSprite, whatever value is passed.
		baseSprite.setVisible(false);
	}


	public void updateVisuals(boolean cannon, boolean boom)
	{
		// The cannon gets a z-index one below the body; for HQ labels it stays hidden until fireAt
		// shows it.
		if(cannon)
		{
			weaponSprite = createCannon();
			weaponSprite.setZIndex(bodySprite.getZIndex() - 1);
			attachChild(weaponSprite);
			if(label.contains("HQ"))weaponSprite.setVisible(false);
		}
		if(!boom)
		{
			indicatorSprite.setVisible(false);
			indicatorSprite.dispose();
		}
		// Body and flag are attached after the energy bar, name and base from the constructor, so
		// they draw on top of those.
		attachChild(bodySprite);
		attachChild(indicatorSprite);
	}
	
	@Override
	public boolean collidesWith(final org.andengine.entity.IEntity a)
	{
		 return bodySprite.collidesWith(a);//collision box is depending on ship sprite
	}

	public int getIndex()
	{
		return index;
	}

	public void setBusy(final boolean value)
	{
		busy = value;
	}

	public void linkTo(final Unit value)
	{
		// Unlinking stops pending timers in GameScene or GameScene2. It also frees the partner
		// when the partner links back to this unit, and hides both health bars.
		if(value == null)
		{
			if(SceneManager.getInstance().getCurrentScene() != null &&
			   (SceneManager.getInstance().getCurrentScene().getClass() == GameScene.class 
			   || SceneManager.getInstance().getCurrentScene().getClass() == GameScene2.class))
    		{
				SceneManager.getInstance().getCurrentScene().unregisterUpdateHandler(pendingTimer);
    		}
			if(linkedUnit != null)
			{
				if(linkedUnit.linkedUnit != null)
				{
					// Units are matched by index, not by reference.
					if(getIndex() == linkedUnit.linkedUnit.getIndex())
					{
						linkedUnit.linkedUnit = value;
						linkedUnit.healthBar.setVisible(false);
						linkedUnit.healthBar.clearEntityModifiers();
						SceneManager.getInstance().getCurrentScene().unregisterUpdateHandler(linkedUnit.pendingTimer);
					}
				}
			}
			healthBar.setVisible(false);
			healthBar.clearEntityModifiers();
		}
		else
		{
			// The partner is linked back only if it is free; this unit's own link is always
			// overwritten below.
			if(value.linkedUnit == null)
			{
				value.linkedUnit = this;
			}
		}
			
		linkedUnit = value;
	}

	public void takeDamage(final int amount)
	{
		// Once health is 0 or less, further hits only hide the bars.
		if(this.health > 0)
		{
			health += amount;
			// Each hit lowers energyBar.getWidth() by 5, raising getEnergyPercent by 5.
			energyBar.setWidth(energyBar.getWidth() - 5);
		}
		else
		{
			healthBar.setVisible(false);
			healthBar.clearEntityModifiers();
			if(linkedUnit != null)
			{
				linkedUnit.healthBar.clearEntityModifiers();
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
		// For example, a new bar of width 100 gives 0; after three hits (width 85) it gives 15.
		return 100 - (int)energyBar.getWidth();
	}
	
	public boolean isBusy()
	{
		return busy;
	}
	
	@Override
	public void reset()
	{

		// Every exception is swallowed; steps after the one that throws are skipped.
		try
		{
			baseSprite.clearEntityModifiers();
			baseSprite.detachSelf();
			flashSprite.clearEntityModifiers();
			flashSprite.clearUpdateHandlers();
			flashSprite.detachSelf();
			baseSprite.clearEntityModifiers();
			// Releases the partner's link back to this unit, as well as pendingTimer.
			linkTo(null);
			healthBar.detachSelf();
			if(weaponSprite != null)weaponSprite.setParticlesSpawnEnabled(false);
		}
		catch(final Exception e)
		{
			//Do nothing
		}
	}
	
	/**
	 * UnitFactory calls this right after construction: the base is hidden at 15x scale, aim stays
	 * hidden until playShake, and the health bar is at half size.
	 */
	public void initBars()
	{
		baseSprite.setVisible(false);
		baseSprite.setScale(15f);
		aimSprite.setVisible(false);
		healthBar.setScale(0.5f);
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
