// Stand-in for AndEngine's Entity: a node of the scene tree with position, size, anchor, scale,
// rotation, colour, tag, children, update handlers and entity modifiers. Nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;

public class a_2 implements c_2
{
    private float x, y, width, height;
    private float scale = 1, rotation, alpha = 1, red = 1, green = 1, blue = 1;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private boolean visible = true;
    private int tag = -1, zIndex;
    private a_2 parent;
    private final ArrayList<a_2> children = new ArrayList<a_2>();
    private final ArrayList<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
    private final ArrayList<org.andengine.c.a.d> entityModifiers = new ArrayList<org.andengine.c.a.d>();

    public a_2()
    {
    }

    public a_2(final float pX, final float pY)
    {
        x = pX;
        y = pY;
    }

    // Tree ---------------------------------------------------------------------------------------

    public void c(final c_2 pChild)
    {
        if (pChild.p())
        {
            throw new IllegalStateException("pEntity '" + pChild.getClass().getSimpleName() + "' already has a parent: '"
                    + pChild.q().getClass().getSimpleName() + "'. New parent: '" + getClass().getSimpleName() + "'!");
        }
        children.add((a_2) pChild);
        pChild.b(this);
    }

    public boolean z()
    {
        if (parent == null || !parent.children.remove(this))
        {
            parent = null;
            return false;
        }
        parent = null;
        return true;
    }

    public void b(final c_2 pParent)
    {
        parent = (a_2) pParent;
    }

    public boolean p()
    {
        return parent != null;
    }

    public c_2 q()
    {
        return parent;
    }

    public c_2 e(final int pTag)
    {
        for (final a_2 child : children)
        {
            if (child.tag == pTag)
            {
                return child;
            }
        }
        return null;
    }

    public int getChildCount()
    {
        return children.size();
    }

    public a_2 getChild(final int pIndex)
    {
        return children.get(pIndex);
    }

    // Handlers and modifiers ---------------------------------------------------------------------

    public void a(final org.andengine.b.b.d pUpdateHandler)
    {
        updateHandlers.add(pUpdateHandler);
    }

    public void b(final org.andengine.b.b.d pUpdateHandler)
    {
        updateHandlers.remove(pUpdateHandler);
    }

    public void B()
    {
        updateHandlers.clear();
    }

    public void a(final org.andengine.c.a.d pEntityModifier)
    {
        entityModifiers.add(pEntityModifier);
    }

    public void D()
    {
        entityModifiers.clear();
    }

    public void a(final float pSecondsElapsed)
    {
        b(pSecondsElapsed);
    }

    /** onManagedUpdate: modifiers, then update handlers, then children. */
    protected void b(final float pSecondsElapsed)
    {
        for (final org.andengine.c.a.d modifier : entityModifiers.toArray(new org.andengine.c.a.d[0]))
        {
            if (entityModifiers.contains(modifier))
            {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished())
                {
                    entityModifiers.remove(modifier);
                }
            }
        }
        for (final org.andengine.b.b.d handler : updateHandlers.toArray(new org.andengine.b.b.d[0]))
        {
            if (updateHandlers.contains(handler))
            {
                handler.a(pSecondsElapsed);
            }
        }
        for (final a_2 child : children.toArray(new a_2[0]))
        {
            child.a(pSecondsElapsed);
        }
    }

    /** reset(): visible, unturned, unscaled, opaque white, modifiers and children reset. */
    public void h()
    {
        visible = true;
        rotation = 0;
        scale = 1;
        alpha = red = green = blue = 1;
        for (final org.andengine.c.a.d modifier : entityModifiers.toArray(new org.andengine.c.a.d[0]))
        {
            modifier.c();
        }
        for (final a_2 child : children.toArray(new a_2[0]))
        {
            child.h();
        }
    }

    /** dispose(): nothing is held on a GPU, so there is nothing to free. */
    public void L()
    {
    }

    // Properties ---------------------------------------------------------------------------------

    public void c(final int pTag)
    {
        tag = pTag;
    }

    public void c(final float pX, final float pY)
    {
        x = pX;
        y = pY;
    }

    public void d(final float pY)
    {
        y = pY;
    }

    public void d(final int pZIndex)
    {
        zIndex = pZIndex;
    }

    public void d(final float pWidth, final float pHeight)
    {
        width = pWidth;
        height = pHeight;
    }

    public void e(final boolean pVisible)
    {
        visible = pVisible;
    }

    public void e(final float pWidth)
    {
        width = pWidth;
    }

    public void f(final float pRotation)
    {
        rotation = pRotation;
    }

    /** setRotationCenter: the stand-in turns and scales every entity about its anchor. */
    public void f(final float pRotationCenterX, final float pRotationCenterY)
    {
    }

    public void g(final float pScale)
    {
        scale = pScale;
    }

    public void h(final float pAlpha)
    {
        alpha = pAlpha;
    }

    public void j(final float pAnchorX, final float pAnchorY)
    {
        anchorX = pAnchorX;
        anchorY = pAnchorY;
    }

    public void a(final org.andengine.e.a.c.a_2 pColor)
    {
        a(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
        alpha = pColor.getAlpha();
    }

    public void a(final float pRed, final float pGreen, final float pBlue)
    {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public boolean o()
    {
        return visible;
    }

    public int r()
    {
        return tag;
    }

    public int s()
    {
        return zIndex;
    }

    public float t()
    {
        return x;
    }

    public float u()
    {
        return y;
    }

    public float v()
    {
        return width;
    }

    public float w()
    {
        return height;
    }

    public float getScale()
    {
        return scale;
    }

    public float getAlpha()
    {
        return alpha;
    }

    // Coordinates --------------------------------------------------------------------------------

    public float[] E()
    {
        return localToScene(width / 2, height / 2);
    }

    /** y points up; a positive rotation turns clockwise about the anchor, as in AndEngine. */
    public float[] localToScene(final float pX, final float pY)
    {
        final double radians = Math.toRadians(-rotation);
        final float localX = (pX - anchorX * width) * scale;
        final float localY = (pY - anchorY * height) * scale;
        final float parentX = x + (float) (localX * Math.cos(radians) - localY * Math.sin(radians));
        final float parentY = y + (float) (localX * Math.sin(radians) + localY * Math.cos(radians));
        return parent == null ? new float[] {parentX, parentY} : parent.localToScene(parentX, parentY);
    }

    public float[] sceneToLocal(final float pX, final float pY)
    {
        final float[] point = parent == null ? new float[] {pX, pY} : parent.sceneToLocal(pX, pY);
        final double radians = Math.toRadians(rotation);
        final float dx = point[0] - x;
        final float dy = point[1] - y;
        return new float[] {(float) (dx * Math.cos(radians) - dy * Math.sin(radians)) / scale + anchorX * width,
                (float) (dx * Math.sin(radians) + dy * Math.cos(radians)) / scale + anchorY * height};
    }

    public boolean contains(final float pX, final float pY)
    {
        final float[] local = sceneToLocal(pX, pY);
        return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
    }

    /** collidesWith: the two bounding boxes overlap in scene coordinates. */
    public boolean a(final c_2 pOther)
    {
        final float[] mine = sceneBounds();
        final float[] other = ((a_2) pOther).sceneBounds();
        return mine[0] <= other[2] && other[0] <= mine[2] && mine[1] <= other[3] && other[1] <= mine[3];
    }

    private float[] sceneBounds()
    {
        final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int corner = 0; corner < 4; corner++)
        {
            final float[] point = localToScene(corner % 2 * width, corner / 2 * height);
            bounds[0] = Math.min(bounds[0], point[0]);
            bounds[1] = Math.min(bounds[1], point[1]);
            bounds[2] = Math.max(bounds[2], point[0]);
            bounds[3] = Math.max(bounds[3], point[1]);
        }
        return bounds;
    }
}
