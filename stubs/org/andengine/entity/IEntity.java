// Stand-in for AndEngine's IEntity under its readable name (a marker; see org.andengine.c.c_2).
package org.andengine.entity;

public interface IEntity
{
}
