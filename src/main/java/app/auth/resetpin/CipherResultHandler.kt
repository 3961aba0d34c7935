/*
 * Used as the biometric onSuccess callback; passes the returned Cipher to the presenter's
 * launchPinCipher.
 */
package app.auth.resetpin

import javax.crypto.Cipher

internal class CipherResultHandler(private val fragment: ResetPinFragment) :
    Function1<Cipher, Unit> {

    override fun invoke(p1: Cipher) {
        fragment.presenter.launchPinCipher(p1)
    }
}
