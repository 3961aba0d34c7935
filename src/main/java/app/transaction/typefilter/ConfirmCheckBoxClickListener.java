/*
 * Toggles select-all in TypeFilterDialog when the state check box is clicked: it looks up
 * stateCheckBox in the dialog's view and then calls toggleSelectAll on the dialog's
 * TypeFilterPresenter.
 */
package app.transaction.typefilter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox;

public final class ConfirmCheckBoxClickListener implements View.OnClickListener {
    public final TypeFilterDialog fragment;

    public ConfirmCheckBoxClickListener(TypeFilterDialog typeFilterDialog) {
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
        // toggleSelectAll takes no argument, so the presenter decides the new selection from its
        // own state, not from the check box.
        presenter.toggleSelectAll();
    }
}
