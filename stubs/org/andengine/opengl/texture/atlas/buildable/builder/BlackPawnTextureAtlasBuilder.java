// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the images in rows, tallest first,
// with the given spacing, and fails when they do not fit in the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BlackPawnTextureAtlasBuilder
{
    private final int borderSpacing, sourceSpacing, sourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding)
    {
        borderSpacing = pBorderSpacing;
        sourceSpacing = pSourceSpacing;
        sourcePadding = pSourcePadding;
    }

    /**
     * Packs in rows, not by AndEngine's recursive splitting of free space, so a set that fits
     * there can fail here, and the reverse; no positions go back to the regions.
     */
    public void pack(final int pWidth, final int pHeight, final List<int[]> pSizes) throws TextureAtlasBuilderException
    {
        final ArrayList<int[]> sizes = new ArrayList<int[]>(pSizes);
        Collections.sort(sizes, new Comparator<int[]>()
        {
            public int compare(final int[] pA, final int[] pB)
            {
                return pB[1] - pA[1];
            }
        });
        int x = borderSpacing, y = borderSpacing, rowHeight = 0;
        for (final int[] size : sizes)
        {
            final int width = size[0] + 2 * sourcePadding;
            final int height = size[1] + 2 * sourcePadding;
            if (x + width + borderSpacing > pWidth)
            {
                x = borderSpacing;
                y += rowHeight + sourceSpacing;
                rowHeight = 0;
            }
            if (x + width + borderSpacing > pWidth || y + height + borderSpacing > pHeight)
            {
                throw new TextureAtlasBuilderException("Could not build: not enough space for a " + size[0] + "x" + size[1] + " source.");
            }
            x += width + sourceSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
