/*
 * Two-argument function whose result is a field of target picked by kind: kind 0 returns a_4 of an
 * h0.b.a.b.a.a, and kind 1 returns a of an h0.b.a.b.a.b.
 */
package unnamed;

public final class ReceiverFunction extends a0.z.c.m implements a0.z.b.o {
    public final int kind;
    public final Object target;

    public ReceiverFunction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Other kinds throw. Both arguments are only passed to a0.z.c.k.e with their
                // labels and play no part in the result.
                throw null;
            }
            a0.z.c.k.e(scope, "$receiver");
            a0.z.c.k.e(parameters, "it");
            return ((h0.b.a.b.a.b) this.target).a;
        }
        a0.z.c.k.e(scope, "$receiver");
        a0.z.c.k.e(parameters, "it");
        return ((h0.b.a.b.a.a) this.target).a_4;
    }
}
