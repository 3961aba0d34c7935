/*
 * Handles pull-to-refresh by calling loadData with true on the owning fragment's presenter, with
 * no other work.
 */
package app.cafe.menu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final OrderFoodHistoryFragment owner;

  public PullRefreshListener(OrderFoodHistoryFragment fragment) {
    owner = fragment;
  }

  @Override
  public final void onRefresh() {
    owner.getPresenter().loadData(true);
  }
}
