// Stand-in for AndEngine's Scene: background, child scene, touch areas and the scene touch listener,
// with AndEngine's touch order (bound area, child scene, areas, listener).
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

public class Scene extends org.andengine.entity.Entity
{
    private org.andengine.entity.scene.background.Background background = new org.andengine.entity.scene.background.Background(0, 0, 0);
    private boolean backgroundEnabled = true;
    private IOnSceneTouchListener touchListener;
    /**
     * Here a single bound listener and a single bound area serve every pointer, whereas AndEngine
     * keeps these bindings per pointer id.
     */
    private IOnSceneTouchListener boundListener;
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
    private ITouchArea boundArea;
    private boolean frontToBack, areaBinding, listenerBinding;
    private Scene childScene;
    private boolean childModalUpdate, childModalTouch;

    /** setOnAreaTouchTraversalFrontToBack */
    public void setOnAreaTouchTraversalFrontToBack()
    {
        frontToBack = true;
    }

    /** A scene call whose AndEngine name the code does not show; it has nothing to prepare here. */
    public void prepareScene()
    {
    }

    public void setBackground(final org.andengine.entity.scene.background.Background pBackground)
    {
        background = pBackground;
    }

    public org.andengine.entity.scene.background.Background getBackground()
    {
        return background;
    }

    public void setBackgroundEnabled(final boolean pBackgroundEnabled)
    {
        // In this stub the background and this flag are only stored and nothing is drawn, whereas
        // AndEngine draws an enabled background each frame.
        backgroundEnabled = pBackgroundEnabled;
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener)
    {
        touchListener = pOnSceneTouchListener;
    }

    public IOnSceneTouchListener getOnSceneTouchListener()
    {
        return touchListener;
    }

    public void registerTouchArea(final ITouchArea pTouchArea)
    {
        touchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(final ITouchArea pTouchArea)
    {
        touchAreas.remove(pTouchArea);
    }

    /** setTouchAreaBindingOnActionDownEnabled */
    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled)
    {
        areaBinding = pEnabled;
    }

    /** setOnSceneTouchListenerBindingOnActionDownEnabled */
    public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled)
    {
        listenerBinding = pEnabled;
    }

    public void setChildScene(final Scene pChildScene)
    {
        setChildScene(pChildScene, false, false, false);
    }

    /**
     * pModalDraw is ignored in this stub, whereas in AndEngine a modal-draw child scene stops the
     * parent scene from being drawn.
     */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch)
    {
        childScene = pChildScene;
        childModalUpdate = pModalUpdate;
        childModalTouch = pModalTouch;
    }

    public Scene getChildScene()
    {
        return childScene;
    }

    public void clearChildScene()
    {
        childScene = null;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed)
    {
        final Scene child = childScene;
        if (child == null || !childModalUpdate)
        {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (child != null)
        {
            child.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
    {
        final boolean down = pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN;
        final boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL;
        if (!down && boundListener != null)
        {
            final IOnSceneTouchListener listener = boundListener;
            if (ends)
            {
                boundListener = null;
            }
            if (listener.onSceneTouchEvent(this, pSceneTouchEvent))
            {
                return true;
            }
        }
        if (!down && boundArea != null)
        {
            final ITouchArea area = boundArea;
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
        final ITouchArea[] areas = touchAreas.toArray(new ITouchArea[0]);
        for (int i = 0; i < areas.length; i++)
        {
            final ITouchArea area = areas[frontToBack ? areas.length - 1 - i : i];
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(pSceneTouchEvent, area))
            {
                if (areaBinding && down)
                {
                    boundArea = area;
                }
                return true;
            }
        }
        if (touchListener != null && touchListener.onSceneTouchEvent(this, pSceneTouchEvent))
        {
            if (listenerBinding && down)
            {
                boundListener = touchListener;
            }
            return true;
        }
        return false;
    }

    private boolean touchArea(final TouchEvent pSceneTouchEvent, final ITouchArea pArea)
    {
        final float[] local = pArea.sceneToLocal(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]) || onAreaTouched(pSceneTouchEvent, pArea, local[0], local[1]);
    }

    /** The scene's own IOnAreaTouchListener, asked when an area leaves a touch unhandled. */
    protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pArea, final float pLocalX, final float pLocalY)
    {
        return false;
    }
}
