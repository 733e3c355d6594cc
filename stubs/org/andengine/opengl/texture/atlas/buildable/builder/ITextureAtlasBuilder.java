// Stand-in for AndEngine's ITextureAtlasBuilder, which holds the types below.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder
{
    // Stand-in for AndEngine's TextureAtlasBuilderException.
    public class TextureAtlasBuilderException extends Exception
    {
        public TextureAtlasBuilderException(final String pMessage)
        {
            super(pMessage);
        }
    }
}
