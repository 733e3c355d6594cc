// Stand-in for AndEngine's IModifier.
package org.andengine.e.g;

public interface e<T>
{
}
