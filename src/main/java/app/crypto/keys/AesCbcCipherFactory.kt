/*
 * Supplies a new AES cipher in CBC mode with PKCS7 padding on each call.
 */
package app.crypto.keys

import javax.crypto.Cipher

internal object AesCbcCipherFactory : () -> Cipher {
    override fun invoke(): Cipher =
        Cipher.getInstance("AES/CBC/PKCS7Padding")
}
