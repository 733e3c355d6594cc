// Stand-in for AndEngine's TMXLoader: parses the .tmx asset (map size, tile layers, tilesets with
// their images, object groups). Tileset images are looked for beside the map, then at the assets root.
package org.andengine.d.b;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTileSet;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class c
{
    private final AssetManager assetManager;

    public c(final AssetManager pAssetManager, final org.andengine.opengl.c.e pTextureManager, final org.andengine.opengl.c.f pTextureOptions,
            final org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        assetManager = pAssetManager;
    }

    /** loadFromAsset */
    public o a(final String pAssetPath) throws org.andengine.d.b.a.a.b
    {
        try (InputStream in = assetManager.open(pAssetPath))
        {
            final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            final int tileWidth = number(map, "tilewidth");
            final int tileHeight = number(map, "tileheight");
            final o tiledMap = new o(number(map, "height") * tileHeight);
            final String folder = pAssetPath.contains("/") ? pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1) : "";
            final NodeList tileSets = map.getElementsByTagName("tileset");
            for (int i = 0; i < tileSets.getLength(); i++)
            {
                final Element tileSet = (Element) tileSets.item(i);
                final String source = ((Element) tileSet.getElementsByTagName("image").item(0)).getAttribute("source");
                tiledMap.d().add(new TMXTileSet(tileSet.getAttribute("name"), texture(folder, source)));
            }
            final NodeList layers = map.getElementsByTagName("layer");
            for (int i = 0; i < layers.getLength(); i++)
            {
                final Element layer = (Element) layers.item(i);
                tiledMap.e().add(new TMXLayer(number(layer, "width") * tileWidth, number(layer, "height") * tileHeight));
            }
            final NodeList groups = map.getElementsByTagName("objectgroup");
            for (int i = 0; i < groups.getLength(); i++)
            {
                final TMXObjectGroup group = new TMXObjectGroup();
                final NodeList objects = ((Element) groups.item(i)).getElementsByTagName("object");
                for (int j = 0; j < objects.getLength(); j++)
                {
                    final Element object = (Element) objects.item(j);
                    group.a().add(new TMXObject(object.getAttribute("name"), number(object, "x"), number(object, "y")));
                }
                tiledMap.f().add(group);
            }
            return tiledMap;
        }
        catch (final Exception e)
        {
            throw new org.andengine.d.b.a.a.b("Could not load TMXTiledMap from asset: " + pAssetPath, e);
        }
    }

    private static int number(final Element pElement, final String pAttribute)
    {
        final String value = pElement.getAttribute(pAttribute);
        return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
    }

    private org.andengine.opengl.texture.ITexture texture(final String pFolder, final String pSource) throws java.io.IOException
    {
        int[] size = org.andengine.opengl.c.a.a.b.imageSize(assetManager, pFolder + pSource);
        if (size == null)
        {
            size = org.andengine.opengl.c.a.a.b.imageSize(assetManager, pSource);
        }
        if (size == null)
        {
            throw new java.io.IOException("Tileset image not found: " + pSource);
        }
        final int width = size[0], height = size[1];
        return new org.andengine.opengl.texture.ITexture()
        {
            public int a()
            {
                return width;
            }

            public int b()
            {
                return height;
            }
        };
    }
}
