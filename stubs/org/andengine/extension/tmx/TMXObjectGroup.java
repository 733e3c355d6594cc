// Stand-in for AndEngine's TMXObjectGroup under its readable name; the loader creates only these.
package org.andengine.extension.tmx;

public class TMXObjectGroup extends org.andengine.d.b.f
{
}
