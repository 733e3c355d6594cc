package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.manager.SceneType;

import org.andengine.c.a.h;
import org.andengine.c.c.d;
import org.andengine.c.g.b_2;

public class LogoScene extends BaseScene
{

	@Override
	public void initScene()
	{
		// The same blue as the credits background and the results panel.
		a(new org.andengine.c.d.a.a_2(0.46f,0.77f,0.94f));
		resources.loadFont();
		b_2 textHaichien = new b_2(
				240,
				240,
				resources.font,
				resources.activity.getString(R.string.haichien),
				vbom);

		b_2 textHoangsa = new b_2(
				480,
				240,
				resources.font,
				resources.activity.getString(R.string.hoangsa),
				vbom);

		// The titles start at 240 and 480. Their h modifiers run for 1 from -50 to 240 and from
		// 720 to 480.
		textHaichien.a(org.andengine.e.a.c.a_2.d);
		textHoangsa.a(org.andengine.e.a.c.a_2.c);
		c(textHaichien);
		c(textHoangsa);
		textHaichien.a(new h(1, -50, 240));
		textHoangsa.a(new h(1, 720, 480));

		d topLeft = new d(0, 290, 360, 2, resources.vbom);
		d btLeft = new d(0, 190, 360, 2, resources.vbom);
		d topRight = new d(360, 290, 360, 2, resources.vbom);
		d btRight = new d(360, 190, 360, 2, resources.vbom);
		topLeft.a(org.andengine.e.a.c.a_2.c);
		btLeft.a(org.andengine.e.a.c.a_2.c);
		topRight.a(org.andengine.e.a.c.a_2.d);
		btRight.a(org.andengine.e.a.c.a_2.d);
		// Each line is given 360 as its v(), so the left targets are 360 - 180 = 180. The right
		// targets are 360 + 180 = 540.
		topLeft.a(new h(1, 0, 360 - topLeft.v() / 2));
		btLeft.a(new h(1, 0, 360 - btLeft.v() / 2));
		topRight.a(new h(1, 720, 360 + topRight.v() / 2));
		btRight.a(new h(1, 720, 360 + btRight.v() / 2));

		c(topLeft);
		c(btLeft);
		c(topRight);
		c(btRight);
	}

	@Override
	public void onShow()
	{
	}

	@Override
	public SceneType getSceneType()
	{
		// This scene reports SCENE_LOADING, not a logo type.
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void onHide()
	{

	}

}
