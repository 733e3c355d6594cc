// Stand-in for AndEngine's IEntity: the entity members that callers reach through the interface.
package org.andengine.c;

public interface c_2 extends org.andengine.b.b.d, org.andengine.entity.IEntity
{
    float[] E();

    void f(float pRotation);

    void b(c_2 pParent);

    void g(float pScale);

    void c(float pX, float pY);

    boolean z();

    void e(boolean pVisible);

    c_2 e(int pTag);

    float v();

    float w();

    void a(org.andengine.c.a.d pEntityModifier);

    boolean p();

    c_2 q();
}
