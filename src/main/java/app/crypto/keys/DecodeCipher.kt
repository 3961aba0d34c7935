/*
 * Wraps a Cipher in its own type; cipher returns the same object as value.
 */
package app.crypto.keys

import javax.crypto.Cipher

data class DecodeCipher(
    val value: Cipher
) {
    /** Same as [value]. */
    val cipher: Cipher get() = value
}
