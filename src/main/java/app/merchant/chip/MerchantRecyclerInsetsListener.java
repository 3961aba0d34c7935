/*
 * Turns the system bottom inset into bottom padding on the merchant list's recycler and then
 * consumes the system window insets. The recycler is found through the owning fragment's view, not
 * through the view passed to the callback.
 */
package app.merchant.chip;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView;

public final class MerchantRecyclerInsetsListener implements View.OnApplyWindowInsetsListener {
  public final MerchantListFragment owner;

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    MerchantListFragment merchantListFragment = this.owner;
    Intrinsics.checkNotNullParameter(merchantListFragment, "this$0");
    View view2 = merchantListFragment.getView();
    View findViewById = view2 == null ? null : view2.findViewById(R.id.merchantRecyclerView);
    // If the fragment has no view yet, the lookup gives null and this check throws.
    Intrinsics.checkNotNullExpressionValue(findViewById, "merchantRecyclerView");
    // Left, top and right take their defaults (0), so only the bottom padding is set.
    ((EndlessScrollRecyclerView) findViewById).applyPadding(0, 0, 0, windowInsets.getSystemWindowInsetBottom());
    // For example, a 48 px bottom inset becomes 48 px of bottom padding on the recycler.
    return windowInsets.consumeSystemWindowInsets();
  }

  public MerchantRecyclerInsetsListener(MerchantListFragment merchantListFragment) {
    this.owner = merchantListFragment;
  }
}
