/*
 * Starts the save work when clicked by launching a SaveSuspendBlock coroutine in the fragment's
 * SecurityViewModel, which serves as the CoroutineScope. The work therefore runs in that scope
 * rather than in the click handler.
 */
package app.progress;

import android.view.View;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartSaveClickListener implements View.OnClickListener {
    public final ProgressFragment owner;

    public StartSaveClickListener(ProgressFragment progressFragment) {
        this.owner = progressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProgressFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecurityViewModel securityViewModel = fragment.getViewModel();
        Objects.requireNonNull(securityViewModel);
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // coroutine at once. Each click launches another coroutine, and the returned Job is not
        // kept.
        BuildersKt.launch(securityViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSuspendBlock(securityViewModel, null));
    }
}
