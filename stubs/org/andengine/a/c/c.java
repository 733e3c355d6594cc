// Stand-in for AndEngine's SoundManager.
package org.andengine.a.c;

public class c extends org.andengine.a.d
{
}
