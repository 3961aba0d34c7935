/*
 * Handles a dialog button on the change-PIN screen by navigating back through the router of the
 * fragment's presenter; the dialog and the pressed button index are ignored.
 */
package app.auth.pin;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    public final ChangePinFragment owner;

    public ResetDialogClickListener(ChangePinFragment changePinFragment) {
        this.owner = changePinFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChangePinFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().router.navigateBack();
    }
}
