/*
 * Starts a reload of services when the user pulls the search fragment's swipe-to-refresh layout,
 * by calling the presenter's loadServices with true.
 */
package app.spp.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh listener for `swipe to refresh` gesture.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fragment whose presenter is fetched anew on each refresh rather than cached here.
     */
    public final SppSearchFragment owner;

    @Override
    public void onRefresh() {

        SppSearchFragment sppSearchFragment = this.owner;
        Intrinsics.checkNotNullParameter(sppSearchFragment, "this$0");
        sppSearchFragment.getPresenter().loadServices(true);
    }

    public RefreshListener(SppSearchFragment sppSearchFragment) {
        this.owner = sppSearchFragment;
    }
}
