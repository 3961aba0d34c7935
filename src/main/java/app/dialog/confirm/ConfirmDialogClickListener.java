package app.dialog.confirm;

import android.content.DialogInterface;

import app.analytics.NavigationKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a dialog button by popping the host fragment off the navigation stack. The dialog
 * argument and the button index are both ignored.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogHostFragment owner;

    public ConfirmDialogClickListener(DialogHostFragment dialogHostFragment) {
        this.owner = dialogHostFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHostFragment fragment = this.owner;
        DialogHostFragment.Companion companion = DialogHostFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavigationKt.popFragment(fragment);
    }
}
