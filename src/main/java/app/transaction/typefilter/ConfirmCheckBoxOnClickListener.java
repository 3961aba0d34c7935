package app.transaction.typefilter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox;

/**
 * Click on the checkbox triggers the presenter's select-all toggle; the presenter receives no
 * checkbox state.
 */
public final class ConfirmCheckBoxOnClickListener implements View.OnClickListener {
    public final TypeFilterDialog fragment;

    public ConfirmCheckBoxOnClickListener(TypeFilterDialog typeFilterDialog) {
        this.fragment = typeFilterDialog;
    }

    @Override
    public final void onClick(View v) {
        TypeFilterDialog this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TypeFilterPresenter presenter = this$0.getPresenter();
        View view = this$0.getView();
        View stateCheckBox = view == null ? null : view.findViewById(R.id.stateCheckBox);
        ((VeldalinCheckBox) stateCheckBox).getState();
        presenter.toggleSelectAll();
    }
}
