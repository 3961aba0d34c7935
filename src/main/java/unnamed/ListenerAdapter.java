/*
 * Adapts a Kotlin one-argument function to the Play Core install-state listener interface; the
 * function's return value is discarded.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands each install state to the listener function.
 */
public final class ListenerAdapter implements InstallStateUpdatedListener {
    public final Function1 listener;

    public ListenerAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onStateUpdate(InstallState value) {
        // Both checks throw if the stored function or the incoming state is null, and they run
        // before the function does.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.listener, "$tmp0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
        this.listener.invoke(value);
    }
}
