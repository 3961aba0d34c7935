/*
 * Kotlin one-argument lambda that cancels a retrofit2.Call no matter what argument it receives.
 * kind only selects the branch; kinds 0, 1 and 2 all perform the same cancel.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CancelOnError extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * target must be a retrofit2.Call for kinds 0 to 2, otherwise invoke fails with a
     * ClassCastException.
     */
    public CancelOnError(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object th) {
        // Every handled kind cancels the target and returns Unit, ignoring the argument. Kinds
        // above 2 throw.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((retrofit2.Call) this.target).cancel();
                } else {
                    throw null;
                }
            } else {
                ((retrofit2.Call) this.target).cancel();
            }
        } else {
            ((retrofit2.Call) this.target).cancel();
        }
        return Unit.INSTANCE;
    }
}
