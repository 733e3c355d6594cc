// Stand-in for AndEngine's Scene: background, child scene, touch areas and the scene touch listener,
// with AndEngine's touch order (bound area, child scene, areas, listener).
package org.andengine.c.d;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

public class e extends org.andengine.entity.scene.Scene
{
    private org.andengine.c.d.a.a_2 background = new org.andengine.c.d.a.a_2(0, 0, 0);
    private boolean backgroundEnabled = true;
    private c touchListener;
    private c boundListener;
    private final ArrayList<d> touchAreas = new ArrayList<d>();
    private d boundArea;
    private boolean frontToBack, areaBinding, listenerBinding;
    private e childScene;
    private boolean childModalUpdate, childModalTouch;

    /** setOnAreaTouchTraversalFrontToBack */
    public void A()
    {
        frontToBack = true;
    }

    /** A scene call whose AndEngine name the code does not show; it has nothing to prepare here. */
    public void ae()
    {
    }

    public void a(final org.andengine.c.d.a.a_2 pBackground)
    {
        background = pBackground;
    }

    public org.andengine.c.d.a.a_2 i()
    {
        return background;
    }

    public void c(final boolean pBackgroundEnabled)
    {
        backgroundEnabled = pBackgroundEnabled;
    }

    public void a(final c pOnSceneTouchListener)
    {
        touchListener = pOnSceneTouchListener;
    }

    public c j()
    {
        return touchListener;
    }

    public void a(final org.andengine.entity.scene.IOnSceneTouchListener pOnSceneTouchListener)
    {
        a(new c()
        {
            public boolean a(final e pScene, final org.andengine.input.a.a_2 pSceneTouchEvent)
            {
                return pOnSceneTouchListener.a(pScene, (TouchEvent) pSceneTouchEvent);
            }
        });
    }

    public void a(final d pTouchArea)
    {
        touchAreas.add(pTouchArea);
    }

    public void b(final d pTouchArea)
    {
        touchAreas.remove(pTouchArea);
    }

    /** setTouchAreaBindingOnActionDownEnabled */
    public void d(final boolean pEnabled)
    {
        areaBinding = pEnabled;
    }

    /** setOnSceneTouchListenerBindingOnActionDownEnabled */
    public void h(final boolean pEnabled)
    {
        listenerBinding = pEnabled;
    }

    public void a(final e pChildScene)
    {
        a(pChildScene, false, false, false);
    }

    public void a(final e pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch)
    {
        childScene = pChildScene;
        childModalUpdate = pModalUpdate;
        childModalTouch = pModalTouch;
    }

    public e k()
    {
        return childScene;
    }

    public void l()
    {
        childScene = null;
    }

    @Override
    protected void b(final float pSecondsElapsed)
    {
        final e child = childScene;
        if (child == null || !childModalUpdate)
        {
            super.b(pSecondsElapsed);
        }
        if (child != null)
        {
            child.a(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
    {
        final boolean down = pSceneTouchEvent.e() == TouchEvent.ACTION_DOWN;
        final boolean ends = pSceneTouchEvent.g() || pSceneTouchEvent.e() == TouchEvent.ACTION_CANCEL;
        if (!down && boundListener != null)
        {
            final c listener = boundListener;
            if (ends)
            {
                boundListener = null;
            }
            if (listener.a(this, pSceneTouchEvent))
            {
                return true;
            }
        }
        if (!down && boundArea != null)
        {
            final d area = boundArea;
            if (ends)
            {
                boundArea = null;
            }
            if (touchArea(pSceneTouchEvent, area))
            {
                return true;
            }
        }
        if (childScene != null)
        {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent))
            {
                return true;
            }
            if (childModalTouch)
            {
                return false;
            }
        }
        final d[] areas = touchAreas.toArray(new d[0]);
        for (int i = 0; i < areas.length; i++)
        {
            final d area = areas[frontToBack ? areas.length - 1 - i : i];
            if (area.contains(pSceneTouchEvent.b(), pSceneTouchEvent.c()) && touchArea(pSceneTouchEvent, area))
            {
                if (areaBinding && down)
                {
                    boundArea = area;
                }
                return true;
            }
        }
        if (touchListener != null && touchListener.a(this, pSceneTouchEvent))
        {
            if (listenerBinding && down)
            {
                boundListener = touchListener;
            }
            return true;
        }
        return false;
    }

    private boolean touchArea(final TouchEvent pSceneTouchEvent, final d pArea)
    {
        final float[] local = pArea.sceneToLocal(pSceneTouchEvent.b(), pSceneTouchEvent.c());
        return pArea.a(pSceneTouchEvent, local[0], local[1]) || onAreaTouched(pSceneTouchEvent, pArea, local[0], local[1]);
    }

    /** The scene's own IOnAreaTouchListener, asked when an area leaves a touch unhandled. */
    protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final d pArea, final float pLocalX, final float pLocalY)
    {
        return false;
    }
}
