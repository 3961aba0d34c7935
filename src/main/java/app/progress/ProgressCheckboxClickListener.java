/*
 * On each click, enables the owner fragment's progress button exactly when the given checkbox is
 * checked. The checkbox state is read at click time rather than stored.
 */
package app.progress;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.ProgressButton;

public final class ProgressCheckboxClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final Fragment owner;

    public ProgressCheckboxClickListener(Fragment progressFragment, CheckBox checkBox) {
        this.owner = progressFragment;
        this.checkBox = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.owner;
        CheckBox checkBox = this.checkBox;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View fragmentView = fragment.getView();
        // The button is found in the fragment's current view; if the fragment has no view, the
        // cast yields null and setEnabled throws NullPointerException.
        ProgressButton progressButton = (ProgressButton) (fragmentView == null ? null : fragmentView.findViewById(R.id.progressButton));
        progressButton.setEnabled(checkBox.isChecked());
    }
}
