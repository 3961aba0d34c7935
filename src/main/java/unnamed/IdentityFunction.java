/*
 * Kotlin two-argument lambda shared as two instances, FIRST for kind 0 and SECOND for kind 1,
 * which behave alike and ignore the second argument.
 */
package unnamed;

// Returns its first argument unchanged
public final class IdentityFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final IdentityFunction FIRST = new IdentityFunction(0);
    public static final IdentityFunction SECOND = new IdentityFunction(1);
    public final int kind;

    public IdentityFunction(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object ref, Object element) {
        // Any kind other than 0 or 1 throws a NullPointerException through throw null.
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            return ref;
        }
        return ref;
    }
}
