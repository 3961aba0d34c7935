package app.spp.contract;

import android.view.View;

import java.util.List;

import a0.z.c.k;
import app.fragment.hosts.dialog.DialogLauncherB;
import app.wallet.payment.PaymentMethodsDialog;
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod;

/**
 * Handles a click on the payment method: shows the payment methods dialog when an item is
 * selected, otherwise delegates to the router.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    public final TransferFragment owner;

    @Override
    public final void onClick(final View view) {
        TransferFragment fragment = this.owner;
        TransferFragment.Companion companion = TransferFragment.Companion;
        k.e(fragment, "this$0");
        TransferPresenter presenter = fragment.getPresenter();
        boolean itemSelected;
        // Only a PaymentMethod.Item counts as selected; any other subtype, or null, takes the
        // router branch.
        if (presenter.selectedMethod instanceof PaymentMethod.Item) {
            itemSelected = true;
        } else {
            itemSelected = false;
        }

        if (itemSelected) {
            ServiceListContract contract = presenter.view;
            // With no view attached to the presenter, the click does nothing in either branch.
            if (contract != null) {
                List<PaymentMethod.Item> items = presenter.paymentMethods;
                // The presenter's view must be a TransferFragment; any other implementation fails
                // this cast.
                TransferFragment target = (TransferFragment) contract;
                k.e(items, "items");
                PaymentMethodItemClickListener itemClickListener = new PaymentMethodItemClickListener(target);
                NewCardClickListener newCardClickListener = new NewCardClickListener(target);
                k.e(target, "fragment");
                k.e(items, "items");
                k.e(itemClickListener, "onItemClickListener");
                k.e(newCardClickListener, "onNewCardClickListener");
                // Items and both listeners are set on the dialog before it is shown.
                PaymentMethodsDialog dialog = new PaymentMethodsDialog();
                dialog.items = items;
                dialog.onItemClickListener = itemClickListener;
                dialog.onNewCardClickListener = newCardClickListener;
                // Shown in the child fragment manager, so the dialog belongs to this fragment; its
                // class name is the tag.
                dialog.show(target.getChildFragmentManager(), PaymentMethodsDialog.class.getName());
                return;
            }
        } else {
            ServiceListContract contract = presenter.view;
            if (contract != null) {
                ((DialogLauncherB) ((TransferFragment) contract).getRouter()).showDialog();
                return;
            }
        }
    }

    public PaymentMethodClickListener(TransferFragment owner) {
        this.owner = owner;
    }
}
