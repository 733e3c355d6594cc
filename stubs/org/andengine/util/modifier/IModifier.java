// Stand-in for AndEngine's IModifier.
package org.andengine.util.modifier;

public interface IModifier<T>
{
}
