/*
 * Handles a dialog button on the payment reset-PIN screen by asking the router of the fragment's
 * presenter to navigate back.
 */
package app.auth.pin.reset;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final PaymentResetPinFragment owner;

    public DialogCancelClickListener(PaymentResetPinFragment paymentResetPinFragment) {
        this.owner = paymentResetPinFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PaymentResetPinFragment fragment = this.owner;
        int initialState = PaymentResetPinFragment.initialState;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is not dismissed here and which is ignored, so any button wired to this
        // listener navigates back.
        fragment.getPresenter().router.navigateBack();
    }
}
