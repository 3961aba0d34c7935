/*
 * Asks the balance fragment's presenter to refresh, passing true, whenever the user pulls its
 * swipe-to-refresh layout. The presenter is fetched from the fragment on each gesture.
 */
package app.wallet.refresh.state;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * The {@link SwipeRefreshLayout.OnRefreshListener} implementation for the
 * 'swipe to refresh' gesture.
 */
public final class StateRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fragment held for the listener's lifetime; its presenter is read only at refresh time.
     */
    public final BalanceFragment owner;

    @Override
    public void onRefresh() {

        BalanceFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().refresh(true);
    }

    public StateRefreshListener(final BalanceFragment balanceFragment) {
        this.owner = balanceFragment;
    }
}
