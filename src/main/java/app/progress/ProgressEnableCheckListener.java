/*
 * Keeps the progress button's enabled state equal to a checkbox's checked state by going through
 * the fragment's SecurityViewModel, whose fragment field holds a ProgressView.
 */
package app.progress;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.ProgressButton;

public final class ProgressEnableCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ProgressFragment owner;

    public ProgressEnableCheckListener(ProgressFragment progressFragment) {
        this.owner = progressFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ProgressFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecurityViewModel viewModel = fragment.getViewModel();
        ProgressView progressView = viewModel.fragment;
        // When the view model holds no ProgressView, the change is dropped and the button keeps
        // its previous state.
        if (progressView == null) {
            return;
        }
        // The ProgressView is cast back to ProgressFragment to reach its view; any other
        // implementation would throw ClassCastException.
        View view = ((ProgressFragment) progressView).getView();
        ((ProgressButton) (view == null ? null : view.findViewById(R.id.progressButton))).setEnabled(isChecked);
    }
}
