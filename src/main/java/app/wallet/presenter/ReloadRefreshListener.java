package app.wallet.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import a0.z.c.k;
import v.n.a.u_2;

/**
 * {@link SwipeRefreshLayout.OnRefreshListener} implementation for the 'swipe to reload' gesture.
 */
public final class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WalletFragment owner;

    @Override
    public void onRefresh() {
        int unasigned = WalletFragment.INDEX_UNSET;

        WalletFragment walletFragment = this.owner;
        k.e(walletFragment, "this$0");
        WalletPresenter presenter = walletFragment.getPresenter();
        // Throws before any coroutine starts if the fragment has no presenter.
        Objects.requireNonNull(presenter);
        // Reloads the data in the presenter's coroutine scope
        u_2.A0(presenter, null, null, new WalletReloadCoroutine(presenter, true, null), 3, null);
    }

    public ReloadRefreshListener(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }
}
