/*
 * Zero-argument action that calls a() on owner.a.a and returns Unit; start-up times it through
 * m0_2.j when info logging is enabled.
 */
package ce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class c_2 extends Lambda<Unit> implements Function0<Unit> {
    public final d_2 owner;

    @Override
    public final Unit invoke() {
        owner.a.a.a();
        return Unit.INSTANCE;
    }

    public c_2(d_2 owner) {
        super(0);
        this.owner = owner;
    }
}
