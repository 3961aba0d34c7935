/*
 * Lets a Kotlin one-argument function serve as a Play Core install-state listener, ignoring
 * whatever the function returns.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands each install state to the callback.
 */
public final class TaskCallbackAdapter implements InstallStateUpdatedListener {
    public final Function1 callback;

    public TaskCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStateUpdate(InstallState value) {
        // Throws before calling anything if either the stored callback or the delivered state is
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p0");
        this.callback.invoke(value);
    }
}
