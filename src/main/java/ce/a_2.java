package ce;

import db.i_2;

import ta.p;

/**
 * Zero-argument action whose c() runs the owner's a.a() and returns p.a.
 */
public final class a_2 extends i_2 implements cb.a_2 {
    public final d_2 w;

    @Override
    public final Object c() {
        w.a.a();
        return p.a;
    }

    public a_2(d_2 owner) {
        super(0);
        w = owner;
    }
}
