package app.crypto.keys

import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * AES keys kept in [keyStore], one per alias, and the ciphers made from them. Values are stored
 * as lowercase hex strings of the encrypted bytes.
 */
class KeyStoreWrapper internal constructor(
    internal val cipherManager: KeyStoreCipherManager,
    val keyStore: KeyStore
) {

    init {
        cipherManager.keyStore = keyStore
        cipherManager.providerName = keyStore.type
    }

    /**
     * An encrypting cipher for [alias], whose key (made on first use) needs the user's
     * authentication. A key that was invalidated is replaced by a new one.
     */
    fun encodeCipher(alias: String): EncodeCipher {
        cipherManager.ensureKey(alias)
        val cipher = cipherManager.initCipher(alias, Cipher.ENCRYPT_MODE) ?: run {
            deleteKey(alias)
            cipherManager.ensureKey(alias)
            cipherManager.initCipher(alias, Cipher.ENCRYPT_MODE)
        } ?: throw IllegalStateException("No usable key for alias $alias")
        return EncodeCipher(cipher)
    }

    /** A decrypting cipher for [alias]; fails when there is no usable key. */
    fun decodeCipher(alias: String): DecodeCipher =
        getCipher(alias) ?: throw IllegalStateException("No usable key for alias $alias")

    /** A decrypting cipher for [alias], or null when the key is absent or invalidated. */
    fun getCipher(alias: String): DecodeCipher? =
        cipherManager.initCipher(alias, Cipher.DECRYPT_MODE)?.let { DecodeCipher(it) }

    /** Removes the key of [alias], if there is one. */
    fun deleteKey(alias: String) {
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias)
        }
    }

    /** Encrypts [data] with the key of [alias], made without user authentication if absent. */
    fun encryptString(alias: String, data: String): String {
        val encrypted = synchronized(cipherManager) {
            val key = keyStore.getKey(alias, null) as? SecretKey ?: cipherManager.createKey(alias, false)
            val cipher = cipherManager.cipher
            cipher.init(Cipher.ENCRYPT_MODE, key, cipherManager.newIv(cipher))
            cipher.doFinal(data.toByteArray(Charsets.UTF_8)).also { cipherManager.storeIv(cipher, alias) }
        }
        return toHex(encrypted)
    }

    /**
     * Encrypts [data] with a cipher the caller has made ready (e.g. after authentication) and
     * stores its IV for the alias that [encodeCipher] made it for.
     */
    fun encryptWithCipher(cipher: EncodeCipher, data: String): String =
        toHex(cipher.value.doFinal(data.toByteArray(Charsets.UTF_8)).also { cipherManager.storeIv(cipher.value) })

    private fun toHex(bytes: ByteArray): String {
        val digits = "0123456789abcdef"
        val builder = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            builder.append(digits[(byte.toInt() shr 4) and 0x0F]).append(digits[byte.toInt() and 0x0F])
        }
        return builder.toString()
    }
}
