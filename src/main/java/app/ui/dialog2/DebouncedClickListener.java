/*
 * Wraps a click callback so that clicks arriving within 500 ms of the last accepted click are
 * dropped. The accepted time lives in a shared Ref.LongRef, so listeners built with the same ref
 * debounce together.
 */
package app.ui.dialog2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final Function1 callback;

    @Override
    public final void onClick(View view) {
        Ref.LongRef lastClickTime = this.lastClickTime;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(lastClickTime, "$lastClickTime");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strictly greater, and a rejected click does not move the stored time.
        // For example, if a click is accepted at 1000, clicks at 1400 and 1500 are ignored and a
        // click at 1501 is accepted. A stored value of 0 lets the first click through.
        if (currentTimeMillis - lastClickTime.element > 500L) {
            lastClickTime.element = currentTimeMillis;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            callback.invoke(view);
        }
    }

    public DebouncedClickListener(Ref.LongRef lastClickTime, Function1 callback) {
        this.lastClickTime = lastClickTime;
        this.callback = callback;
    }
}
