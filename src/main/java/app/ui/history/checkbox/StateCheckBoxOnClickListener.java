/*
 * Passes the state of PaymentFilterDialog's state check box to FilterPresenter.applySelectionMode
 * whenever the box is clicked, finding the box by id in the dialog's current view.
 */
package app.ui.history.checkbox;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox;

public final class StateCheckBoxOnClickListener implements View.OnClickListener {
    public final PaymentFilterDialog fragment;

    public StateCheckBoxOnClickListener(PaymentFilterDialog paymentFilterDialog) {
        this.fragment = paymentFilterDialog;
    }

    @Override
    public final void onClick(View v) {
        PaymentFilterDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FilterPresenter viewModel = fragment.getViewModel();
        View view = fragment.getView();
        View stateCheckBox = view == null ? null : view.findViewById(R.id.stateCheckBox);
        // The presenter receives the box's state as it is when the click is handled, so the check
        // box, not the presenter, decides the selection mode.
        viewModel.applySelectionMode(((VeldalinCheckBox) stateCheckBox).getState());
    }
}
