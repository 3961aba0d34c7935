/*
 * Hashes text as UTF-8 with SHA-512 and returns 128 lowercase hex digits.
 */
package app.secure.storage

import java.security.MessageDigest

object Sha512Hasher {

    fun sha512Hex(data: String): String {
        val digest = MessageDigest.getInstance("SHA-512").digest(data.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (i in digest.indices) {
            // Adding 0x100 forces three digits, so substring(1) keeps two; for example, byte 5
            // gives "105" and then "05".
            sb.append(((digest[i].toInt() and 0xff) + 0x100).toString(16).substring(1))
        }
        return sb.toString()
    }
}
