/*
 * Brings the history list's paging row in line with a new paging state captured at construction.
 * run compares the adapter's current state with the new one by class only, so two states of the
 * same class cause no update even if their contents differ. When the class changes, it stores the
 * new state. It then tells the adapter whether the last row changed, disappeared or appeared,
 * based on whether each state shows a paging row.
 */
package app.wallet.refresh.state;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.history.transaction.TransactionHistoryAdapter;
import ui.paging.UiState;

/**
 * Updates the paging row of the history adapter when the type of the paging state changes.
 */
public final class StateUpdateRunnable implements Runnable {

    public final BalanceFragment owner;

    public final UiState state;

    @Override
    public final void run() {

        BalanceFragment balanceFragment = this.owner;
        UiState uiState = this.state;
        Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
        Intrinsics.checkNotNullParameter(uiState, "$state");
        TransactionHistoryAdapter historyAdapter = balanceFragment.adapter;
        Objects.requireNonNull(historyAdapter);
        Intrinsics.checkNotNullParameter(uiState, "newState");

        UiState topUiState = historyAdapter.getPagingState();
        Class<?> topUiStateClass = topUiState.getClass();
        Class<?> curUiStateClass = uiState.getClass();

        if (!Intrinsics.areEqual(topUiStateClass, curUiStateClass)) {
            // Visibility is read for both states before setPagingState replaces the old one.
            boolean pagingVisible = historyAdapter.isPagingVisible(uiState);
            boolean pagingVisibleCur = historyAdapter.isPagingVisible(topUiState);

            historyAdapter.setPagingState(uiState);
            int itemCount = historyAdapter.getItemCount();
            // pos is the last index under the new state; 10 rows give pos 9.
            int pos = itemCount - 1;

            if (pagingVisibleCur && pagingVisible) {
                historyAdapter.notifyItemChanged(pos);
            } else if (pagingVisibleCur && !pagingVisible) {
                // Removal reports itemCount, one past the last row under the new state; 9 rows
                // give index 9.
                historyAdapter.notifyItemRemoved(itemCount);
            } else if (!pagingVisibleCur && pagingVisible) {
                // Insertion reports pos, the new last row. When neither state shows a paging row,
                // no notification is sent.
                historyAdapter.notifyItemInserted(pos);
            }
        }

        return;
    }

    public StateUpdateRunnable(final BalanceFragment balanceFragment, final UiState uiState) {
        this.owner = balanceFragment;
        this.state = uiState;
    }
}
