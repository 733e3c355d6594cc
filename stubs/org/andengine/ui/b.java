// Stand-in for AndEngine's OnCreateResourcesCallback.
package org.andengine.ui;

public interface b
{
    void a();
}
