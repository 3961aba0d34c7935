/*
 * Handles window insets by finding the recycler view in the owning fragment's current view and
 * passing the system bottom inset to that view's own padding method. It then returns a copy of the
 * insets with the system window insets consumed.
 */
package app.cafe.layout;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView;

public final class CafeBottomInsetsListener implements View.OnApplyWindowInsetsListener {
  public final CafeFragment owner;

  public CafeBottomInsetsListener(CafeFragment fragment) {
    owner = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    View root = owner.getView();
    View recyclerView;
    if (root == null) {
      recyclerView = null;
    } else {
      recyclerView = root.findViewById(R.id.cafeRecyclerView);
    }
    // Only the bottom padding is taken from the insets; mask 7 keeps the other sides.
    ((EndlessScrollRecyclerView) recyclerView).applyPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
    // The consumed copy is returned instead of the original, so whatever receives it next sees no
    // remaining system window insets.
    return insets.consumeSystemWindowInsets();
  }
}
