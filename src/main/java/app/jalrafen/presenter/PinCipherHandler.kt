/*
 * Finishes biometric unlock: decrypts the stored PIN with the authenticated cipher, encodes it
 * with the server key, and starts the sign-in flow that matches the mode.
 */
package app.jalrafen.presenter

import javax.crypto.Cipher
import app.crypto.keys.DecodeCipher
import kotlinx.coroutines.launch

internal class PinCipherHandler(
    private val fragment: PaymentPinFragment,
) : (Cipher) -> Unit {

    override fun invoke(cipher: Cipher) {
        val presenter = fragment.presenter()
        with(presenter) {
            if (authInteractor.isSinglePin2()) {
                // The storage key must match the one whose cipher was authenticated.
                val pinCode = authInteractor.pinStorage.decryptWithCipher("KEY_PIN_CODE", DecodeCipher(cipher))
                // A null result means nothing could be decrypted, and the attempt ends silently
                // with no error shown.
                if (pinCode != null) {
                    val pinCodeBase64 = authInteractor.encodePinCode(pinCode, serverKey)
                    launch { signInFlow(pinCodeBase64 = pinCodeBase64) }
                }
            } else {
                val pinCode = authInteractor.pinStorage.decryptWithCipher("KEY_PAYMENT_PIN_CODE", DecodeCipher(cipher))
                if (pinCode != null) {
                    val pinCodeBase64 = authInteractor.encodePinCode(pinCode, serverKey)
                    launch { paymentSignInFlow(pinCodeBase64 = pinCodeBase64) }
                }
            }
        }
    }
}
