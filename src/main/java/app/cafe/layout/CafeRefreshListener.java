/*
 * Handles pull-to-refresh by asking the owning fragment's presenter to load its data again,
 * passing true as the flag.
 */
package app.cafe.layout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CafeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final CafeFragment owner;

  public CafeRefreshListener(CafeFragment fragment) {
    owner = fragment;
  }

  @Override
  public final void onRefresh() {
    owner.getPresenter().loadData(true);
  }
}
