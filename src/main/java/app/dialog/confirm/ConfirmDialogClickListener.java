/*
 * Closes the hosting screen when a dialog button is pressed by handing the owner fragment to
 * NavigationKt.popFragment. Any Fragment can serve as owner, and the dialog and button index are
 * not used.
 */
package app.dialog.confirm;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.analytics.NavigationKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment owner;

    public ConfirmDialogClickListener(Fragment dialogHostFragment) {
        this.owner = dialogHostFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavigationKt.popFragment(fragment);
    }
}
