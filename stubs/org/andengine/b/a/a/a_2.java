// Stand-in for AndEngine's HUD (the class the game creates; see org.andengine.engine.camera.hud.HUD).
package org.andengine.b.a.a;

public class a_2 extends org.andengine.engine.camera.hud.HUD
{
}
