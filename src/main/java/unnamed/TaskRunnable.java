/*
 * Runnable whose run method does one of four jobs picked by kind, casting target and payload to
 * the types that job needs. Kind 0 applies a context to a delegate and then notifies its
 * listeners. Kind 1 passes target to v on payload. Kind 2 starts a function with target as its
 * completion. Kind 3 resumes a continuation with an exception.
 */
package unnamed;

import a0.s_2;

import android.content.Context;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import v.n.a.u_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The second constructor argument becomes target and the third becomes payload, the reverse of
     * the order in which the fields are declared.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // Nothing happens unless y() on target returns true; the same object then
                    // serves as the completion the block is started with.
                    if (((b0.a.d3.d) this.target).y()) {
                        Function1 block = (Function1) this.payload;
                        b0.a.d3.d completion = (b0.a.d3.d) this.target;
                        Objects.requireNonNull(completion);
                        // If creating or starting the block throws, the throwable goes to
                        // completion.resumeWith through u_2.I instead of escaping run.
                        try {
                            a0.z.c.k.e(block, "$this$createCoroutineUnintercepted");
                            a0.z.c.k.e(completion, "completion");
                            a0.z.c.k.e(completion, "completion");
                            a0.w.g continuation;
                            // A block that is an a0.w.q.a.a creates its own continuation.
                            // Otherwise one of two wrappers is chosen, depending on whether the
                            // completion's context is a0.w.o.a.
                            if (block instanceof a0.w.q.a.a) {
                                continuation = ((a0.w.q.a.a) block).create(completion);
                            } else {
                                a0.w.n context = completion.getContext();
                                continuation = context == a0.w.o.a ? new a0.w.p.b(completion, completion, block)
                                        : new a0.w.p.c(completion, context, completion, context, block);
                            }
                            b0.a.b3.g.b(u_2.p0(continuation), s_2.a, null, 2);
                        } catch (Throwable th) {
                            completion.resumeWith(u_2.I(th));
                        }
                    }
                    return;
                } else if (i != 3) {
                    throw null;
                } else {
                    // The target is wrapped with u_2.p0 before the payload exception, wrapped by
                    // u_2.I, is handed to it.
                    u_2.p0((a0.w.g) this.target).resumeWith(u_2.I((Exception) this.payload));
                    return;
                }
            }
            ((b0.a.k) (b0.a.j) this.payload).v((b0.a.y2.c) this.target, s_2.a);
            return;
        }
        ((v.a.a.a.b) this.target).a((Context) this.payload);
        v.a.a.a.b delegate = (v.a.a.a.b) this.target;
        if (delegate.a_4) {
            for (v.a.a.a.d listener : delegate.c) {
                listener.onAfterLocaleChanged();
            }
            delegate.a_4 = false;
        }
    }
}
