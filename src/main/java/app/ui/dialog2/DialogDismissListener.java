/*
 * On dialog dismissal, it runs the observer's optional onDismiss callback and then unregisters
 * that observer from its lifecycle. After that, the observer receives no further lifecycle events.
 */
package app.ui.dialog2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import veldalin.wallet.nambaone.common.utils.extensions.DialogLifecycleObserver;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogLifecycleObserver observer;
    public final Lifecycle lifecycle;

    @Override
    public final void onDismiss(DialogInterface di) {
        DialogLifecycleObserver observer = this.observer;
        Lifecycle lifecycle = this.lifecycle;
        Intrinsics.checkNotNullParameter(observer, "this$0");
        Intrinsics.checkNotNullParameter(lifecycle, "$lifecycle");
        // onDismiss may be null. In that case only the observer removal happens.
        Function0<Unit> onDismiss = observer.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        // The callback above runs while the observer is still registered. This cast requires the
        // lifecycle to be a LifecycleRegistry; any other implementation throws ClassCastException
        // here, and the observer stays registered.
        LifecycleRegistry registry = (LifecycleRegistry) lifecycle;
        registry.removeObserver(observer);
    }

    public DialogDismissListener(DialogLifecycleObserver observer, Lifecycle lifecycle) {
        this.observer = observer;
        this.lifecycle = lifecycle;
    }
}
