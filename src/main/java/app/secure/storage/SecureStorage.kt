/*
 * Stores strings in SharedPreferences, encrypted through the keystore wrapper, and uses one name
 * as both the preference key and the keystore key alias. A write encrypts the value and then saves
 * it. A read parses the saved hex text back into bytes and decrypts them, either with the key for
 * that alias or with a cipher the caller supplies.
 */
package app.secure.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.crypto.keys.DecodeCipher
import app.crypto.keys.EncodeCipher
import app.crypto.keys.KeyStoreCipherManager
import app.crypto.keys.KeyStoreWrapper
import javax.crypto.Cipher
import timber.log.Timber

class SecureStorage(
    val keyStoreWrapper: KeyStoreWrapper,
    val sharedPreferences: SharedPreferences
) {

    /**
     * Clears the preference entry first and then the keystore key under the same alias.
     */
    fun remove(key: String) {
        sharedPreferences.edit {
            remove(key)
        }
        keyStoreWrapper.deleteKey(key)
    }

    /**
     * Checks only the preference entry, not whether a keystore key exists.
     */
    operator fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun putString(key: String, data: String) {
        try {
            keyStoreWrapper.encryptString(key, data).apply {
                sharedPreferences.edit {
                    putString(key, this@apply)
                }
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the caller cannot tell that nothing was saved.
            Timber.tag("SecureStorage").e("Error on save string. Exception = $e")
        }
    }

    fun putStringWithCipher(key: String, data: String, cipher: EncodeCipher) {
        try {
            keyStoreWrapper.encryptWithCipher(cipher, data).apply {
                sharedPreferences.edit {
                    putString(key, this@apply)
                }
            }
        } catch (e: Exception) {
            Timber.tag("SecureStorage").e("Error on save string. Exception = $e")
        }
    }

    fun decryptString(key: String): String? {
        return sharedPreferences.getString(key, null)?.let {
            // stored values are hex strings
            val data = ByteArray(it.length / 2)
            // Each pair of hex digits forms one byte; for example, "0aff" gives 0x0a and then
            // 0xff, which is -1. An odd final digit is dropped.
            for (i in data.indices) {
                val index = i * 2
                data[i] = ((Character.digit(it[index], 16) shl 4) + Character.digit(it[index + 1], 16)).toByte()
            }
            val manager = keyStoreWrapper.cipherManager as KeyStoreCipherManager
            // The shared cipher is re-initialised on every call, so decryption holds the manager's
            // lock to keep concurrent calls from interleaving.
            val decoded = synchronized(manager) {
                val secretKey = manager.keyStore.getKey(key, null)
                    ?: throw IllegalArgumentException("Keystore contains no key for alias $key")
                val cipher = manager.cipher
                val spec = manager.loadOrCreateIv(cipher, key)
                manager.cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
                manager.cipher.doFinal(data)
            }
            String(decoded, Charsets.UTF_8)
        }
    }

    /**
     * Unlike decryptString, this uses the caller's cipher as given and does no keystore lookup. It
     * returns null when the key has no entry.
     */
    fun decryptWithCipher(key: String, cipher: DecodeCipher): String? {
        return sharedPreferences.getString(key, null)?.let {
            // stored values are hex strings
            val data = ByteArray(it.length / 2)
            for (i in data.indices) {
                val index = i * 2
                data[i] = ((Character.digit(it[index], 16) shl 4) + Character.digit(it[index + 1], 16)).toByte()
            }
            return cipher.cipher.doFinal(data).decodeToString()
        }
    }
}
