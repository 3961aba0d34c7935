package app.merchant.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a0.z.c.Intrinsics;
import agent.patentconfirm.util.ViewExtensionsKt;

public final class RefreshWalletListener implements SwipeRefreshLayout.OnRefreshListener {
  public final SearchFragment owner;

  @Override
  public final void onRefresh() {
    SearchFragment searchFragment = this.owner;
    int i = SearchFragment.DEFAULT_VALUE;
    Intrinsics.e(searchFragment, "this$0");
    // Swipe-to-refresh reloads through the presenter with the flag true, where the merchant list
    // refresh passes false.
    ViewExtensionsKt.reload$default(searchFragment.presenter(), true, null, 2, null);
  }

  public RefreshWalletListener(SearchFragment searchFragment) {
    this.owner = searchFragment;
  }
}
