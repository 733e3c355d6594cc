// Stand-in for AndEngine's ITiledTextureRegion: a grid of tiles; b() and c() give one tile's size.
package org.andengine.opengl.c.c;

public interface c extends b
{
    int getTileCount();
}
