/*
 * Toggles select-all in TypeFilterDialog on a click of the state check box: the box is found by id
 * in the dialog's view, and the dialog's TypeFilterPresenter is told to toggleSelectAll.
 */
package app.transaction.typefilter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox;

public final class ConfirmCheckBoxOnClickListener implements View.OnClickListener {
    public final TypeFilterDialog fragment;

    public ConfirmCheckBoxOnClickListener(TypeFilterDialog typeFilterDialog) {
        this.fragment = typeFilterDialog;
    }

    @Override
    public final void onClick(View v) {
        TypeFilterDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TypeFilterPresenter presenter = fragment.getPresenter();
        View view = fragment.getView();
        View stateCheckBox = view == null ? null : view.findViewById(R.id.stateCheckBox);
        ((VeldalinCheckBox) stateCheckBox).getState();
        // No value goes to the presenter, so which way the selection flips is decided entirely
        // inside TypeFilterPresenter.
        presenter.toggleSelectAll();
    }
}
