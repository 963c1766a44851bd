package ce;

import db.i_2;

import java.util.List;

import ta.p;

/**
 * Zero-argument action that hands the stored module list to the owner's a.c().
 */
public final class b_2 extends i_2 implements cb.a_2 {
    public final d_2 w;
    public final List x;

    @Override
    public final Object c() {
        d_2 owner = this.w;
        List modules = this.x;
        owner.a.c(modules);
        return p.a;
    }

    public b_2(d_2 owner, List modules) {
        super(0);
        w = owner;
        x = modules;
    }
}
