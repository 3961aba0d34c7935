package app.merchant.chip;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a0.z.c.Intrinsics;
import agent.patentconfirm.util.ViewExtensionsKt;

public final class MerchantRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final MerchantListFragment owner;

  @Override
  public final void onRefresh() {
    MerchantListFragment merchantListFragment = this.owner;
    MerchantListFragment.Companion companion = MerchantListFragment.Companion;
    Intrinsics.e(merchantListFragment, "this$0");
    // Swipe-to-refresh asks the view model to refresh with the flag false, while the search
    // screen's reload passes true.
    ViewExtensionsKt.refresh$default(merchantListFragment.getViewModel(), false, null, 2, null);
  }

  public MerchantRefreshListener(MerchantListFragment merchantListFragment) {
    this.owner = merchantListFragment;
  }
}
