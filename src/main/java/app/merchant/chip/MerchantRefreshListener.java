/*
 * Sends a swipe-to-refresh on the merchant list to refreshData, applied to the fragment's view
 * model. The listener keeps no state apart from the fragment.
 */
package app.merchant.chip;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import app.merchant.chip.MerchantListActionsKt;

public final class MerchantRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final MerchantListFragment owner;

  @Override
  public final void onRefresh() {
    MerchantListFragment merchantListFragment = this.owner;
    Intrinsics.checkNotNullParameter(merchantListFragment, "this$0");
    // The view model is read at each refresh, not captured once.
    MerchantListActionsKt.refreshData(merchantListFragment.getViewModel());
  }

  public MerchantRefreshListener(MerchantListFragment merchantListFragment) {
    this.owner = merchantListFragment;
  }
}
