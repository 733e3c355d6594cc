// Stand-in for AndEngine's IMenuItem: an entity and touch area with an id.
package org.andengine.c.d.b.b;

public interface a_2 extends org.andengine.c.c_2, org.andengine.c.d.d
{
    int a();

    void onSelected();

    void onUnselected();
}
