/*
 * Confirms a biometric prompt from a dialog button: the Cipher given at construction is passed to
 * the create-PIN fragment's biometric controller, so authentication uses that same instance.
 */
package app.auth.pin.create;

import android.content.DialogInterface;

import javax.crypto.Cipher;

import app.auth.biometric.BiometricAuthController;
import kotlin.jvm.internal.Intrinsics;

public final class CipherConfirmClickListener implements DialogInterface.OnClickListener {
    public final Cipher cipher;
    public final CipherPromptFragment owner;

    public CipherConfirmClickListener(CipherPromptFragment cipherPromptFragment, Cipher cipher) {
        this.owner = cipherPromptFragment;
        this.cipher = cipher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The controller behind biometricLazy is built by Kotlin Lazy on the first getValue and
        // reused on later clicks.
        CipherPromptFragment fragment = this.owner;
        int defaultFlags = CipherPromptFragment.defaultFlags;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(cipher, "$cipher");
        ((BiometricAuthController) fragment.biometricLazy.getValue()).authenticate(cipher);
    }
}
