/*
 * Navigates back from the reset-PIN screen when a dialog button is clicked, using the router on
 * the fragment's presenter. The button index is ignored, so positive and negative buttons act
 * alike if both use this listener.
 */
package app.auth.resetpin;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogRetryClickListener implements DialogInterface.OnClickListener {
    public final ResetPinFragment owner;

    public DialogRetryClickListener(ResetPinFragment resetPinFragment) {
        this.owner = resetPinFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ResetPinFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().router.navigateBack();
    }
}
