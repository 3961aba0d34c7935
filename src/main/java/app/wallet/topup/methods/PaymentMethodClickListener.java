package app.wallet.topup.methods;

import a0.z.c.Intrinsics;

import android.view.View;

import app.fragment.hosts.dialog.DialogLauncher;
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
    final TopupFragment this$0 = this.fragment;
    final int initialIndex = TopupFragment.initialIndex;
    Intrinsics.e(this$0, "this$0");
    final TopupPresenter presenter = this$0.getViewModel();
    // If an item is already selected, the click reopens the picker sheet. Otherwise it records an
    // analytics event and asks the fragment's presenter for the dialog.
    if (presenter.selectedPaymentMethod instanceof PaymentMethod.Item) {
      final TopupView topupView = presenter.view;
      // With no attached view, neither branch shows anything.
      if (topupView != null) {
        final List<PaymentMethod.Item> items = presenter.paymentMethods;
        // The view is cast to TopupFragment, so any other TopupView implementation throws
        // ClassCastException here.
        final TopupFragment fragment = (TopupFragment)topupView;
        Intrinsics.e(items, "items");
        final PaymentMethodClickHandler onItemClickListener = new PaymentMethodClickHandler(fragment);
        final ReloadAction onNewCardClickListener = new ReloadAction(fragment);
        Intrinsics.e(fragment, "fragment");
        Intrinsics.e(items, "items");
        Intrinsics.e(onItemClickListener, "onItemClickListener");
        Intrinsics.e(onNewCardClickListener, "onNewCardClickListener");

        final PaymentMethodSheet paymentMethodSheet = new PaymentMethodSheet();
        paymentMethodSheet.items = items;
        paymentMethodSheet.itemClickListener = onItemClickListener;
        paymentMethodSheet.newCardClickListener = onNewCardClickListener;
        paymentMethodSheet.show(fragment.getChildFragmentManager(), PaymentMethodSheet.class.getName());
      }
    } else {
      // This is tracked before the view null check, so the event is recorded even when no dialog
      // can be shown.
      presenter.analyticsInteractor.track("topup_screen");
      final TopupView topupView = presenter.view;
      if (topupView != null) {
        ((DialogLauncher)((TopupFragment)topupView).getPresenter()).showDialog();
      }
    }
  }
}
