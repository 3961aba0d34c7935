/*
 * Runs as the biometric success callback: it wraps the returned cipher, saves the presenter's
 * pinCode with it under "KEY_PIN_CODE", then pops the fragment.
 */
package app.auth.fingerprint

import app.analytics.popFragment
import app.crypto.keys.EncodeCipher
import javax.crypto.Cipher

internal class CipherPinSaver(
    private val fragment: FingerprintEnableFragment,
) : (Cipher) -> Unit {
    private val viewModel get() = fragment.viewModel.value
    override fun invoke(cipher: Cipher) {
        with(viewModel) {
            val encodeCipher = EncodeCipher(cipher)
            // pinCode is assigned by handleSignInResult before authenticate starts, and the !!
            // throws if it is still null.
            authInteractor.secureStorage.putStringWithCipher(
                "KEY_PIN_CODE",
                pinCode!!,
                encodeCipher,
            )
            (view as FingerprintEnableFragment?)?.popFragment()
        }
    }

}
