// Stand-in for AndEngine's IEntityModifier.IEntityModifierListener: b when a modifier starts, a when
// it finishes.
package org.andengine.c.a;

public interface e
{
    void a(org.andengine.e.g.e<org.andengine.c.c_2> pModifier, org.andengine.c.c_2 pItem);

    void b(org.andengine.e.g.e<org.andengine.c.c_2> pModifier, org.andengine.c.c_2 pItem);
}
