/*
 * Swipe-to-refresh handler for the search screen that runs the presenter's search again with the
 * presenter's current query.
 */
package app.merchant.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import app.merchant.refresh.MerchantSearchPresenter;

public final class RefreshWalletListener implements SwipeRefreshLayout.OnRefreshListener {
  public final SearchFragment owner;

  @Override
  public final void onRefresh() {
    SearchFragment searchFragment = this.owner;
    Intrinsics.checkNotNullParameter(searchFragment, "this$0");
    // Both reads go through the same Lazy, so the search and the query come from one presenter
    // instance.
    searchFragment.getPresenterLazy().getValue().search(true, searchFragment.getPresenterLazy().getValue().getQuery());
  }

  public RefreshWalletListener(SearchFragment searchFragment) {
    this.owner = searchFragment;
  }
}
