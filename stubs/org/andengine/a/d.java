// Stand-in for AndEngine's audio managers: the music or sounds the engine has handed out.
package org.andengine.a;

import java.util.ArrayList;

public class d
{
    private final ArrayList<a> entries = new ArrayList<a>();

    public void add(final a pAudioEntity)
    {
        entries.add(pAudioEntity);
    }

    public ArrayList<a> getEntries()
    {
        return entries;
    }
}
