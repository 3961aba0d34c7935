/*
 * Handles pull-to-refresh by asking the owning fragment to load its categories again.
 */
package app.cafe.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final FoodMenuFragment owner;

  public MainRefreshListener(FoodMenuFragment fragment) {
    owner = fragment;
  }

  @Override
  public final void onRefresh() {
    owner.loadCategories();
  }
}
