/*
 * Pads a withdraw-type fragment's recyclerView with the system bottom window inset when insets are
 * dispatched, keeping its current left and top padding. The view argument v is ignored. The target
 * is looked up in the fragment's own view on each call.
 */
package app.wallet.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import app.bridge.BridgeUtils;

public final class RecyclerInsetsListener implements View.OnApplyWindowInsetsListener {
  public final WithdrawTypeFragment fragment;

  public RecyclerInsetsListener(final WithdrawTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets windowInsets) {
    final WithdrawTypeFragment fragment = this.fragment;
    int default_FLAG = WithdrawTypeFragment.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    final View view = fragment.getView();
    View recyclerView;
    if (view == null) {
      recyclerView = null;
    } else {
      recyclerView = view.findViewById(R.id.recyclerView);
    }
    // If the fragment has no view yet, recyclerView is null and this check throws.
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    default_FLAG = windowInsets.getSystemWindowInsetBottom();
    final int paddingLeft = recyclerView.getPaddingLeft();
    final int paddingTop = recyclerView.getPaddingTop();
    // Whatever BridgeUtils returns is what this listener reports back for the dispatched insets.
    return BridgeUtils.applyPaddingExceptRightAndConsume(recyclerView, paddingLeft, paddingTop, default_FLAG, windowInsets);
  }
}
