/*
 * Supplies a new AES-GCM cipher without padding on each call.
 */
package app.crypto.keys

import javax.crypto.Cipher

internal object AesGcmCipherFactory : () -> Cipher {
    override fun invoke(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")
}
