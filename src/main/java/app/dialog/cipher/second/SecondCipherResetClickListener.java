package app.dialog.cipher.second;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Skips biometrics and updates security with the view model's current securityKey, passing null
 * where a cipher would go.
 */
public final class SecondCipherResetClickListener implements DialogInterface.OnClickListener {
    public final CipherPromptFragment owner;

    public SecondCipherResetClickListener(CipherPromptFragment cipherPromptFragment) {
        this.owner = cipherPromptFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CipherPromptFragment fragment = this.owner;
        int defaultFlags = CipherPromptFragment.defaultFlags;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reading the lazy holder creates the view model on first access.
        SecurityViewModel securityViewModel = (SecurityViewModel) fragment.viewModelLazy.getValue();
        securityViewModel.updateSecurity(securityViewModel.securityKey, null);
    }
}
