/*
 * Zero-argument action that hands its stored module list to c() on the owner's a field and returns
 * Unit; start-up passes it to m0_2.j, whose result is logged in ms.
 */
package ce;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class b_2 extends Lambda<Unit> implements Function0<Unit> {
    public final d_2 owner;
    public final List modules;

    @Override
    public final Unit invoke() {
        owner.a.c(modules);
        return Unit.INSTANCE;
    }

    public b_2(d_2 owner, List modules) {
        super(0);
        this.owner = owner;
        this.modules = modules;
    }
}
