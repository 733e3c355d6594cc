// Stand-in for AndEngine's IUpdateHandler: called once a frame by the engine or an entity.
package org.andengine.b.b;

public interface d
{
    void a(float pSecondsElapsed);

    void h();
}
