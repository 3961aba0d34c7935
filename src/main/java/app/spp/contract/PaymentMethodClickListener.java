/*
 * Opens a payment method chooser when the transfer fragment's button is clicked. onClick reads the
 * presenter's selected method. When it is a PaymentMethod.Item, it builds a
 * PaymentMethodPickerFragment filled with the presenter's payment methods and shows it in the
 * fragment's child fragment manager. Otherwise it asks the fragment's router to show its dialog.
 * Both branches act only when the presenter has a view attached, and that view is cast to
 * TransferFragment.
 */
package app.spp.contract;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.wallet.payment.PaymentMethodPickerFragment;
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod;

/**
 * Handles a click on the payment method: shows the payment methods dialog when an item is
 * selected, otherwise delegates to the router.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    /**
     * Fragment whose presenter, and through it the attached view, is read again on every click.
     */
    public final TransferFragment owner;

    @Override
    public final void onClick(final View view) {
        TransferFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TransferPresenter presenter = fragment.getPresenter();
        boolean itemSelected;
        // The picker branch is taken only for an Item selection; any other selection, including
        // null, goes to the router branch.
        if (presenter.getSelectedMethod() instanceof PaymentMethod.Item) {
            itemSelected = true;
        } else {
            itemSelected = false;
        }

        if (itemSelected) {
            ServiceListContract contract = presenter.getView();
            if (contract != null) {
                List<PaymentMethod.Item> items = presenter.getPaymentMethods();
                // The attached view must be a TransferFragment, or this cast throws
                // ClassCastException.
                TransferFragment target = (TransferFragment) contract;
                Intrinsics.checkNotNullParameter(items, "items");
                PaymentMethodSelector itemClickListener = new PaymentMethodSelector(target);
                NavigateBackAction newCardClickListener = new NavigateBackAction(target);
                Intrinsics.checkNotNullParameter(target, "fragment");
                Intrinsics.checkNotNullParameter(items, "items");
                Intrinsics.checkNotNullParameter(itemClickListener, "onItemClickListener");
                Intrinsics.checkNotNullParameter(newCardClickListener, "onNewCardClickListener");
                // The dialog gets its items, its selection callback and its dismiss callback, all
                // bound to target, before show is called.
                PaymentMethodPickerFragment dialog = new PaymentMethodPickerFragment();
                dialog.setItems(items);
                dialog.setOnItemSelected(itemClickListener);
                dialog.setOnDismiss(newCardClickListener);
                // The dialog class name serves as the fragment tag in the child fragment manager.
                dialog.show(target.getChildFragmentManager(), PaymentMethodPickerFragment.class.getName());
                return;
            }
        } else {
            ServiceListContract contract = presenter.getView();
            if (contract != null) {
                ((TransferFragment) contract).getRouter().showDialog();
                return;
            }
        }
    }

    public PaymentMethodClickListener(TransferFragment owner) {
        this.owner = owner;
    }
}
