package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Casts the argument to v.i.a.f.a.d.c; any other type throws ClassCastException before the
 * function runs.
 */
public final class ListenerAdapter implements v.i.a.f.a.d.b {
    public final Function1 listener;

    public ListenerAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Object obj) {
        Function1 callback = this.listener;
        v.i.a.f.a.d.c value = (v.i.a.f.a.d.c) obj;
        a0.z.c.k.e(callback, "$tmp0");
        a0.z.c.k.e(value, "p0");
        callback.invoke(value);
    }
}
