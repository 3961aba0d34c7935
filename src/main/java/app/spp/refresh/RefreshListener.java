package app.spp.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a0.z.c.k;

/**
 * Refresh listener for `swipe to refresh` gesture.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SppSearchFragment owner;

    @Override
    public void onRefresh() {
        int zero = SppSearchFragment.ZERO;

        SppSearchFragment sppSearchFragment = this.owner;
        k.e(sppSearchFragment, "this$0");
        ((ServiceSearchPresenter) sppSearchFragment.presenterLazy.getValue()).loadServices(true);
    }

    public RefreshListener(SppSearchFragment sppSearchFragment) {
        this.owner = sppSearchFragment;
    }
}
