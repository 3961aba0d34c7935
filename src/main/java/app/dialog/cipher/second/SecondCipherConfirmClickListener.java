package app.dialog.cipher.second;

import android.content.DialogInterface;

import javax.crypto.Cipher;

import app.auth.biometric.BiometricAuthController;
import app.auth.pin.create.CipherPromptFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the cipher it was given when built and passes it to the create-pin screen's biometric
 * helper, so authentication runs with that exact cipher.
 */
public final class SecondCipherConfirmClickListener implements DialogInterface.OnClickListener {
    public final Cipher cipher;
    public final CipherPromptFragment owner;

    public SecondCipherConfirmClickListener(CipherPromptFragment cipherPromptFragment, Cipher cipher) {
        this.owner = cipherPromptFragment;
        this.cipher = cipher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CipherPromptFragment fragment = this.owner;
        Cipher cipher = this.cipher;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws before authentication if no cipher was supplied.
        Intrinsics.checkNotNullParameter(cipher, "$cipher");
        ((BiometricAuthController) fragment.biometricLazy.getValue()).authenticate(cipher);
    }
}
