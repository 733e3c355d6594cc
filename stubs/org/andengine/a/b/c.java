// Stand-in for AndEngine's MusicManager.
package org.andengine.a.b;

public class c extends org.andengine.a.d
{
}
