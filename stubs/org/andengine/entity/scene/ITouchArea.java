// Stand-in for AndEngine's ITouchArea under its readable name (see org.andengine.c.d.d).
package org.andengine.entity.scene;

public interface ITouchArea extends org.andengine.c.d.d
{
}
