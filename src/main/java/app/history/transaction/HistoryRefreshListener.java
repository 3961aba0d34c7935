/*
 * Restarts the transaction history when the user pulls to refresh HistoryFragment. It attaches a
 * new LoadMoreAction to the endless operation list, then asks the presenter for transactions
 * through loadTransactions(true).
 */
package app.history.transaction;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryFragment fragment;

    public HistoryRefreshListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View operationRecyclerView = view == null ? null : view.findViewById(R.id.operationRecyclerView);
        ((EndlessScrollRecyclerView) operationRecyclerView).setOnLoadMoreListener(new LoadMoreAction(fragment));
        fragment.getPresenter().loadTransactions(true);
    }
}
