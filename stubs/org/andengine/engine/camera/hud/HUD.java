// Stand-in for AndEngine's HUD: a scene fixed to the camera, laid over the scene.
package org.andengine.engine.camera.hud;

public abstract class HUD extends org.andengine.c.d.e
{
}
