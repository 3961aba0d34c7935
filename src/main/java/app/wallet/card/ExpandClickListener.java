/*
 * Toggles the expandable section of a bank card view when the card is clicked.
 */
package app.wallet.card;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView;
import veldalin.wallet.nambaone.uikit.expand.ExpandableLayout;

public final class ExpandClickListener implements View.OnClickListener {
  public final BankCardView card;

  public ExpandClickListener(final BankCardView card) {
    this.card = card;
  }

  @Override
  public final void onClick(final View view) {
    final BankCardView card = this.card;
    // BankCardView's delegated properties (KProperty) are not needed here.
    Intrinsics.checkNotNullParameter(card, "this$0");
    // findViewById returns null when the card has no expandableLayout, and the isExpanded call
    // then throws NullPointerException.
    final ExpandableLayout expandableLayout = (ExpandableLayout)card.findViewById(R.id.expandableLayout);
    // Both branches pass true as the second argument, so only the target state differs.
    if (expandableLayout.isExpanded()) {
      expandableLayout.setExpanded(false, true);
    } else {
      expandableLayout.setExpanded(true, true);
    }
  }
}
