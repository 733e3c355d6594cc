// Stand-in for AndEngine's TMXLoader: parses the .tmx asset (map size, tile layers, tilesets with
// their images, object groups). Tileset images are looked for beside the map, then at the assets root.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTileSet;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXLoader
{
    private final AssetManager assetManager;

    public TMXLoader(final AssetManager pAssetManager, final org.andengine.opengl.texture.TextureManager pTextureManager, final org.andengine.opengl.texture.TextureOptions pTextureOptions,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        // The texture manager, texture options and buffer manager are ignored here; AndEngine's
        // loader uses them to load the tileset images as textures.
        assetManager = pAssetManager;
    }

    /** loadFromAsset */
    public TMXTiledMap loadFromAsset(final String pAssetPath) throws org.andengine.extension.tmx.util.exception.TMXLoadException
    {
        try (InputStream in = assetManager.open(pAssetPath))
        {
            final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            final int tileWidth = number(map, "tilewidth");
            final int tileHeight = number(map, "tileheight");
            final TMXTiledMap tiledMap = new TMXTiledMap(number(map, "height") * tileHeight);
            final String folder = pAssetPath.contains("/") ? pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1) : "";
            final NodeList tileSets = map.getElementsByTagName("tileset");
            for (int i = 0; i < tileSets.getLength(); i++)
            {
                final Element tileSet = (Element) tileSets.item(i);
                // Only a tileset whose image element is inside the map is read here; AndEngine's
                // loader also loads a tileset kept in a separate .tsx file named by the tileset's
                // source attribute.
                final String source = ((Element) tileSet.getElementsByTagName("image").item(0)).getAttribute("source");
                tiledMap.getTMXTileSets().add(new TMXTileSet(tileSet.getAttribute("name"), texture(folder, source)));
            }
            final NodeList layers = map.getElementsByTagName("layer");
            for (int i = 0; i < layers.getLength(); i++)
            {
                final Element layer = (Element) layers.item(i);
                tiledMap.getTMXLayers().add(new TMXLayer(number(layer, "width") * tileWidth, number(layer, "height") * tileHeight));
            }
            final NodeList groups = map.getElementsByTagName("objectgroup");
            for (int i = 0; i < groups.getLength(); i++)
            {
                final TMXObjectGroup group = new TMXObjectGroup();
                final NodeList objects = ((Element) groups.item(i)).getElementsByTagName("object");
                for (int j = 0; j < objects.getLength(); j++)
                {
                    final Element object = (Element) objects.item(j);
                    group.getTMXObjects().add(new TMXObject(object.getAttribute("name"), number(object, "x"), number(object, "y")));
                }
                tiledMap.getTMXObjectGroups().add(group);
            }
            return tiledMap;
        }
        catch (final Exception e)
        {
            throw new org.andengine.extension.tmx.util.exception.TMXLoadException("Could not load TMXTiledMap from asset: " + pAssetPath, e);
        }
    }

    private static int number(final Element pElement, final String pAttribute)
    {
        final String value = pElement.getAttribute(pAttribute);
        return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
    }

    private org.andengine.opengl.texture.ITexture texture(final String pFolder, final String pSource) throws java.io.IOException
    {
        int[] size = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.imageSize(assetManager, pFolder + pSource);
        if (size == null)
        {
            size = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.imageSize(assetManager, pSource);
        }
        if (size == null)
        {
            throw new java.io.IOException("Tileset image not found: " + pSource);
        }
        final int width = size[0], height = size[1];
        // This texture only reports the image's width and height and holds no image data;
        // AndEngine loads the tileset image into a real texture.
        return new org.andengine.opengl.texture.ITexture()
        {
            public int getWidth()
            {
                return width;
            }

            public int getHeight()
            {
                return height;
            }
        };
    }
}
