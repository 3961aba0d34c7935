/*
 * Decides what the top-up screen's payment method control does on click. When the presenter
 * already has a card item selected, it opens a PaymentMethodSheet listing all payment methods.
 * Otherwise it logs a card-bind click and routes straight to binding a new card. Both paths act
 * only while the presenter has a view attached, and that view must be the TopupFragment itself.
 */
package app.wallet.topup.methods;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.router.wallet.TopupRouterImpl;
import app.wallet.payment.PaymentMethodSheet;

import java.util.List;

import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod;

public final class PaymentMethodClickListener implements View.OnClickListener {
  public final TopupFragment fragment;

  public PaymentMethodClickListener(final TopupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    final TopupFragment owner = this.fragment;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    final TopupPresenter presenter = owner.getViewModel();
    // instanceof is false for null or any other PaymentMethod kind, so those cases take the
    // bind-new-card branch.
    if (presenter.getSelectedPaymentMethod() instanceof PaymentMethod.Item) {
      final TopupView topupView = presenter.getView();
      if (topupView != null) {
        final List<PaymentMethod.Item> items = presenter.getPaymentMethods();
        final TopupFragment fragment = (TopupFragment)topupView;
        Intrinsics.checkNotNullParameter(items, "items");
        // Both sheet callbacks receive the fragment the sheet is shown from.
        final PaymentMethodClickHandler onItemClickListener = new PaymentMethodClickHandler(fragment);
        final BindNewCardAction onNewCardClickListener = new BindNewCardAction(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(onNewCardClickListener, "onNewCardClickListener");

        final PaymentMethodSheet paymentMethodSheet = new PaymentMethodSheet();
        paymentMethodSheet.items = items;
        paymentMethodSheet.itemClickListener = onItemClickListener;
        paymentMethodSheet.newCardClickListener = onNewCardClickListener;
        // The sheet goes into the fragment's child fragment manager, tagged with its class name.
        paymentMethodSheet.show(fragment.getChildFragmentManager(), PaymentMethodSheet.class.getName());
      }
    } else {
      // The event is logged before the view check, so it is recorded even when no view is attached
      // and no routing happens.
      presenter.getAnalyticsInteractor().logCardBindClick("topup_screen");
      final TopupView topupView = presenter.getView();
      if (topupView != null) {
        ((TopupRouterImpl)((TopupFragment)topupView).getRouter()).bindNewCard();
      }
    }
  }
}
