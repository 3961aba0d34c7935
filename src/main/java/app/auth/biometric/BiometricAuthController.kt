/*
 * Wraps one run of the system biometric prompt: authenticate builds a callback, binds it to the
 * fragment on the main executor and starts the prompt with the given cipher as its crypto object,
 * so each outcome returns through the two constructor lambdas.
 */
package app.auth.biometric

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import javax.crypto.Cipher
import veldalin.wallet.nambaone.R

/**
 * Shows the system biometric prompt for a fragment and hands back the cipher the prompt unlocked.
 * [onFailure] gets the prompt's error text, or null when the user cancelled it.
 */
class BiometricAuthController(
    private val fragment: Fragment,
    private val onSuccess: (Cipher) -> Unit,
    private val onFailure: (CharSequence?) -> Unit = {}
) {

    fun authenticate(cipher: Cipher) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                val unlocked = result.cryptoObject?.cipher
                // A success that carries no cipher is reported as a failure with null text, the
                // same as a cancel.
                if (unlocked != null) onSuccess(unlocked) else onFailure(null)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // User cancel, the negative button and a system cancel all count as cancelled and
                // pass null; any other error passes its text on.
                val cancelled = errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                    errorCode == BiometricPrompt.ERROR_CANCELED
                onFailure(if (cancelled) null else errString)
            }
        }
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), callback)
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.auth_biometric_title))
            .setNegativeButtonText(fragment.getString(R.string.auth_biometric_cancel))
            .build()
        prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
    }
}
