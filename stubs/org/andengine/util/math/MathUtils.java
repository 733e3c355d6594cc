// Stand-in for AndEngine's MathUtils under its readable name.
package org.andengine.util.math;

public class MathUtils extends org.andengine.e.f.a_2
{
}
