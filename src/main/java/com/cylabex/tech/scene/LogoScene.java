/*
 * Title scene. Two texts slide toward the centre from opposite edges over one second. Red and
 * yellow lines slide in at 50 above and below them, the left pair from x = 0 and the right pair
 * from x = 720.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.manager.SceneType;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;

public class LogoScene extends BaseScene
{

	@Override
	public void initScene()
	{
		setBackground(new org.andengine.entity.scene.background.Background(0.46f,0.77f,0.94f));
		// The font must be loaded before the two Text objects below read resources.font.
		resources.loadFont();
		Text textHaichien = new Text(
				240,
				240,
				resources.font,
				resources.activity.getString(R.string.haichien),
				vbom);

		Text textHoangsa = new Text(
				480,
				240,
				resources.font,
				resources.activity.getString(R.string.hoangsa),
				vbom);

		// The left text is yellow and the right text is red. The lines below use the opposite
		// colours, red on the left and yellow on the right.
		textHaichien.setColor(org.andengine.util.adt.color.Color.YELLOW);
		textHoangsa.setColor(org.andengine.util.adt.color.Color.RED);
		attachChild(textHaichien);
		attachChild(textHoangsa);
		// Each move lasts one second. The left text goes from x = -50 to 240 and the right text
		// from 720 to 480. These end values equal the x each Text was built with.
		textHaichien.registerEntityModifier(new MoveXModifier(1, -50, 240));
		textHoangsa.registerEntityModifier(new MoveXModifier(1, 720, 480));

		Rectangle topLeft = new Rectangle(0, 290, 360, 2, resources.vbom);
		Rectangle btLeft = new Rectangle(0, 190, 360, 2, resources.vbom);
		Rectangle topRight = new Rectangle(360, 290, 360, 2, resources.vbom);
		Rectangle btRight = new Rectangle(360, 190, 360, 2, resources.vbom);
		topLeft.setColor(org.andengine.util.adt.color.Color.RED);
		btLeft.setColor(org.andengine.util.adt.color.Color.RED);
		topRight.setColor(org.andengine.util.adt.color.Color.YELLOW);
		btRight.setColor(org.andengine.util.adt.color.Color.YELLOW);
		// Each line is given 360 as its getWidth(), so the left targets are 360 - 180 = 180. The right
		// targets are 360 + 180 = 540.
		topLeft.registerEntityModifier(new MoveXModifier(1, 0, 360 - topLeft.getWidth() / 2));
		btLeft.registerEntityModifier(new MoveXModifier(1, 0, 360 - btLeft.getWidth() / 2));
		topRight.registerEntityModifier(new MoveXModifier(1, 720, 360 + topRight.getWidth() / 2));
		btRight.registerEntityModifier(new MoveXModifier(1, 720, 360 + btRight.getWidth() / 2));

		attachChild(topLeft);
		attachChild(btLeft);
		attachChild(topRight);
		attachChild(btRight);
	}

	@Override
	public void onShow()
	{
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void onHide()
	{

	}

}
