// Stand-in for AndEngine's audio managers: the music or sounds the engine has handed out.
package org.andengine.audio;

import java.util.ArrayList;

public class BaseAudioManager
{
    private final ArrayList<BaseAudioEntity> entries = new ArrayList<BaseAudioEntity>();

    public void add(final BaseAudioEntity pAudioEntity)
    {
        entries.add(pAudioEntity);
    }

    public ArrayList<BaseAudioEntity> getEntries()
    {
        return entries;
    }
}
