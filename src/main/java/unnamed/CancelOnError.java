package unnamed;

import a0.s_2;

import kotlin.jvm.functions.Function1;

public final class CancelOnError extends a0.z.c.m implements Function1 {
    public final int kind;
    public final Object target;

    public CancelOnError(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object th) {
        // Every handled kind cancels the target and returns s_2.a, ignoring the argument. Kinds
        // above 2 throw.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((i0.j) this.target).cancel();
                } else {
                    throw null;
                }
            } else {
                ((i0.j) this.target).cancel();
            }
        } else {
            ((i0.j) this.target).cancel();
        }
        return s_2.a;
    }
}
