package app.crypto.keys

import javax.crypto.Cipher

/**
 * Separate wrapper type so a decrypting Cipher can't be passed where an encrypting one is
 * expected.
 */
internal data class DecodeCipher(
    val value: Cipher
)
