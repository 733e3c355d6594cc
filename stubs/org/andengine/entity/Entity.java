// Stand-in for AndEngine's Entity: a node of the scene tree with position, size, anchor, scale,
// rotation, colour, tag, children, update handlers and entity modifiers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

public class Entity implements IEntity
{
    private float x, y, width, height;
    private float scale = 1, rotation, alpha = 1, red = 1, green = 1, blue = 1;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private boolean visible = true;
    private int tag = -1, zIndex;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<Entity>();
    private final ArrayList<org.andengine.engine.handler.IUpdateHandler> updateHandlers = new ArrayList<org.andengine.engine.handler.IUpdateHandler>();
    private final ArrayList<org.andengine.entity.modifier.IEntityModifier> entityModifiers = new ArrayList<org.andengine.entity.modifier.IEntityModifier>();

    public Entity()
    {
    }

    public Entity(final float pX, final float pY)
    {
        x = pX;
        y = pY;
    }

    // Tree ---------------------------------------------------------------------------------------

    public void attachChild(final IEntity pChild)
    {
        if (pChild.hasParent())
        {
            throw new IllegalStateException("pEntity '" + pChild.getClass().getSimpleName() + "' already has a parent: '"
                    + pChild.getParent().getClass().getSimpleName() + "'. New parent: '" + getClass().getSimpleName() + "'!");
        }
        // In this stub only Entity instances can be children or parents, and any other IEntity
        // gives a ClassCastException here and in setParent. AndEngine accepts any IEntity.
        children.add((Entity) pChild);
        pChild.setParent(this);
    }

    public boolean detachSelf()
    {
        if (parent == null || !parent.children.remove(this))
        {
            parent = null;
            return false;
        }
        parent = null;
        return true;
    }

    public void setParent(final IEntity pParent)
    {
        parent = (Entity) pParent;
    }

    public boolean hasParent()
    {
        return parent != null;
    }

    public IEntity getParent()
    {
        return parent;
    }

    public IEntity getChildByTag(final int pTag)
    {
        for (final Entity child : children)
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

    public Entity getChild(final int pIndex)
    {
        return children.get(pIndex);
    }

    // Handlers and modifiers ---------------------------------------------------------------------

    public void registerUpdateHandler(final org.andengine.engine.handler.IUpdateHandler pUpdateHandler)
    {
        updateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final org.andengine.engine.handler.IUpdateHandler pUpdateHandler)
    {
        updateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers()
    {
        updateHandlers.clear();
    }

    public void registerEntityModifier(final org.andengine.entity.modifier.IEntityModifier pEntityModifier)
    {
        entityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers()
    {
        entityModifiers.clear();
    }

    public void onUpdate(final float pSecondsElapsed)
    {
        onManagedUpdate(pSecondsElapsed);
    }

    /** onManagedUpdate: modifiers, then update handlers, then children. */
    protected void onManagedUpdate(final float pSecondsElapsed)
    {
        for (final org.andengine.entity.modifier.IEntityModifier modifier : entityModifiers.toArray(new org.andengine.entity.modifier.IEntityModifier[0]))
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
        for (final org.andengine.engine.handler.IUpdateHandler handler : updateHandlers.toArray(new org.andengine.engine.handler.IUpdateHandler[0]))
        {
            if (updateHandlers.contains(handler))
            {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (final Entity child : children.toArray(new Entity[0]))
        {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** reset(): visible, unturned, unscaled, opaque white, modifiers and children reset. */
    public void reset()
    {
        visible = true;
        rotation = 0;
        scale = 1;
        alpha = red = green = blue = 1;
        for (final org.andengine.entity.modifier.IEntityModifier modifier : entityModifiers.toArray(new org.andengine.entity.modifier.IEntityModifier[0]))
        {
            modifier.reset();
        }
        for (final Entity child : children.toArray(new Entity[0]))
        {
            child.reset();
        }
    }

    /** dispose(): nothing is held on a GPU, so there is nothing to free. */
    public void dispose()
    {
    }

    // Properties ---------------------------------------------------------------------------------

    public void setTag(final int pTag)
    {
        tag = pTag;
    }

    public void setPosition(final float pX, final float pY)
    {
        x = pX;
        y = pY;
    }

    public void setY(final float pY)
    {
        y = pY;
    }

    public void setZIndex(final int pZIndex)
    {
        zIndex = pZIndex;
    }

    public void setSize(final float pWidth, final float pHeight)
    {
        width = pWidth;
        height = pHeight;
    }

    public void setVisible(final boolean pVisible)
    {
        visible = pVisible;
    }

    public void setWidth(final float pWidth)
    {
        width = pWidth;
    }

    public void setRotation(final float pRotation)
    {
        rotation = pRotation;
    }

    /** setRotationCenter: the stand-in turns and scales every entity about its anchor. */
    public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY)
    {
    }

    public void setScale(final float pScale)
    {
        scale = pScale;
    }

    public void setAlpha(final float pAlpha)
    {
        alpha = pAlpha;
    }

    public void setAnchorCenter(final float pAnchorX, final float pAnchorY)
    {
        anchorX = pAnchorX;
        anchorY = pAnchorY;
    }

    public void setColor(final org.andengine.util.adt.color.Color pColor)
    {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
        alpha = pColor.getAlpha();
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue)
    {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public int getTag()
    {
        return tag;
    }

    public int getZIndex()
    {
        return zIndex;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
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

    public float[] getSceneCenterCoordinates()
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
    public boolean collidesWith(final IEntity pOther)
    {
        // This stub tests the axis-aligned boxes around each entity's turned corners. AndEngine's
        // shapes test the turned rectangles themselves. For entities at 0 degrees the two tests
        // agree, but a turned entity's box is larger than its rectangle, so this stub can report a
        // collision where AndEngine finds none.
        final float[] mine = sceneBounds();
        final float[] other = ((Entity) pOther).sceneBounds();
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
