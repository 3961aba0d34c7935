package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Casts the argument to v.i.a.f.a.d.c; any other type throws ClassCastException before the
 * callback runs.
 */
public final class TaskCallbackAdapter implements v.i.a.f.a.d.b {
    public final Function1 callback;

    public TaskCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        Function1 function = this.callback;
        v.i.a.f.a.d.c value = (v.i.a.f.a.d.c) obj;
        a0.z.c.k.e(function, "$tmp0");
        a0.z.c.k.e(value, "p0");
        function.invoke(value);
    }
}
