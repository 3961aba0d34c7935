/*
 * Pushes the state of PaymentFilterDialog's state check box into its FilterPresenter on each
 * click: the box is looked up by id in the dialog's view and its current state goes to
 * applySelectionMode.
 */
package app.ui.history.checkbox;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox;

public final class StateCheckBoxClickListener implements View.OnClickListener {
    public final PaymentFilterDialog fragment;

    public StateCheckBoxClickListener(PaymentFilterDialog paymentFilterDialog) {
        this.fragment = paymentFilterDialog;
    }

    @Override
    public final void onClick(View v) {
        PaymentFilterDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FilterPresenter viewModel = fragment.getViewModel();
        View view = fragment.getView();
        View stateCheckBox = view == null ? null : view.findViewById(R.id.stateCheckBox);
        // Unlike the type filter's select-all toggle, the mode here comes from the check box
        // itself, read at click time.
        viewModel.applySelectionMode(((VeldalinCheckBox) stateCheckBox).getState());
    }
}
