// Stand-in for AndEngine's HUD: a scene fixed to the camera, laid over the scene.
package org.andengine.engine.camera.hud;

public class HUD extends org.andengine.entity.scene.Scene
{
}
