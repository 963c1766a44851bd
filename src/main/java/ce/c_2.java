package ce;

import db.i_2;

import ta.p;

public final class c_2 extends i_2 implements cb.a_2 {
    public final d_2 w;

    /**
     * The cast requires the owner's a.a to be an le.a_2 at run time.
     */
    @Override
    public final Object c() {
        ((le.a_2) w.a.a).a();
        return p.a;
    }

    public c_2(d_2 owner) {
        super(0);
        w = owner;
    }
}
