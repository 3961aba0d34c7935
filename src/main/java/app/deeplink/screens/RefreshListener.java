/*
 * Starts a guarded data reload when the user swipes to refresh MainFeedFragment: it takes the
 * fragment's MainPresenter and launches a LoadDataGuardedJob coroutine on it.
 */
package app.deeplink.screens;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainFeedFragment fragment;

    public RefreshListener(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainPresenter pres = fragment.getPresenter();
        // Fails with NullPointerException before anything is launched if the fragment returns no
        // presenter.
        Objects.requireNonNull(pres);
        // The presenter is the CoroutineScope here, so the job runs in that scope; DEFAULT start
        // schedules it at once with no extra context.
        kotlinx.coroutines.BuildersKt.launch(pres, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDataGuardedJob(pres, null));
    }
}
