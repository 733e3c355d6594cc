// Stand-in for AndEngine's IEntityModifier: an entity updates it each frame until it finishes.
package org.andengine.entity.modifier;

public interface IEntityModifier extends org.andengine.util.modifier.IModifier<org.andengine.entity.IEntity>
{
    /** Advances by at most pSecondsElapsed and returns the seconds used. */
    float onUpdate(float pSecondsElapsed, org.andengine.entity.IEntity pItem);

    boolean isFinished();

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

    /** reset: not finished, no time elapsed. */
    void reset();

    // Stand-in for AndEngine's IEntityModifier.IEntityModifierListener: told when a modifier starts
    // and when it finishes.
    public interface IEntityModifierListener
    {
        void onModifierFinished(org.andengine.util.modifier.IModifier<org.andengine.entity.IEntity> pModifier, org.andengine.entity.IEntity pItem);

        void onModifierStarted(org.andengine.util.modifier.IModifier<org.andengine.entity.IEntity> pModifier, org.andengine.entity.IEntity pItem);
    }
}
