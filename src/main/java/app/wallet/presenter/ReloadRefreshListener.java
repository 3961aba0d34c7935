/*
 * Reloads wallet data when the wallet fragment's swipe-to-refresh layout is pulled. onRefresh
 * launches a WalletReloadCoroutine on the presenter, which serves as the coroutine scope, with an
 * empty extra context and default start. The reload therefore runs asynchronously and onRefresh
 * returns at once.
 */
package app.wallet.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * {@link SwipeRefreshLayout.OnRefreshListener} implementation for the 'swipe to reload' gesture.
 */
public final class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fragment whose presenter is fetched on each gesture, not cached.
     */
    public final WalletFragment owner;

    @Override
    public void onRefresh() {

        WalletFragment walletFragment = this.owner;
        Intrinsics.checkNotNullParameter(walletFragment, "this$0");
        WalletPresenter presenter = walletFragment.getPresenter();
        Objects.requireNonNull(presenter);
        // Reloads the data in the presenter's coroutine scope
        BuildersKt.launch(presenter, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WalletReloadCoroutine(presenter, true, null));
    }

    public ReloadRefreshListener(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }
}
