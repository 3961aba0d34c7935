/*
 * Resubmits the create-PIN presenter's stored pendingPin to createPinCode with null as the second
 * argument when a dialog button is clicked, matching the cipher reset listener in the create
 * package.
 */
package app.dialog.cipher.second;

import android.content.DialogInterface;

import app.auth.pin.create.CipherPromptFragment;
import app.auth.pin.create.CreatePinPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class SecondCipherResetClickListener implements DialogInterface.OnClickListener {
    public final CipherPromptFragment owner;

    public SecondCipherResetClickListener(CipherPromptFragment cipherPromptFragment) {
        this.owner = cipherPromptFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CipherPromptFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The presenter is fetched through viewModelLazy at click time, so the PIN sent is the
        // value pendingPin holds then, not when the listener was built.
        CreatePinPresenter createPinPresenter = (CreatePinPresenter) fragment.viewModelLazy.getValue();
        createPinPresenter.createPinCode(createPinPresenter.pendingPin, null);
    }
}
