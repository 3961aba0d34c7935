/*
 * Sets the top padding of a top-up type fragment's actionBar to the system top window inset,
 * leaving its other padding as it was.
 */
package app.wallet.topup.insets;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

import app.bridge.BridgeUtils;

public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {
  public final TopupTypeFragment fragment;

  public ActionBarInsetsListener(final TopupTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets windowInsets) {
    final TopupTypeFragment fragment = this.fragment;
    int initial_POSITION = TopupTypeFragment.INITIAL_POSITION;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    final View view = fragment.getView();
    View actionBar;
    if (view == null) {
      actionBar = null;
    } else {
      actionBar = view.findViewById(R.id.actionBar);
    }
    // Throws when the fragment has no view yet or the view has no actionBar.
    Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
    final int top_INSET = windowInsets.getSystemWindowInsetTop();
    initial_POSITION = actionBar.getPaddingLeft();
    final int paddingRight = actionBar.getPaddingRight();
    // The insets are returned exactly as received instead of going through BridgeUtils, so this
    // listener does not mark them consumed.
    actionBar.setPadding(initial_POSITION, top_INSET, paddingRight, actionBar.getPaddingBottom()); return windowInsets;
  }
}
