package ce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action whose invoke() runs the owner's a.a() and returns Unit.
 */
public final class a_2 extends Lambda<Unit> implements Function0<Unit> {
    public final d_2 owner;

    @Override
    public final Unit invoke() {
        owner.a.a();
        return Unit.INSTANCE;
    }

    public a_2(d_2 owner) {
        super(0);
        this.owner = owner;
    }
}
