/*
 * Wraps a Cipher in its own type, with data-class equality on it.
 */
package app.crypto.keys

import javax.crypto.Cipher

data class EncodeCipher(
    val value: Cipher
)
