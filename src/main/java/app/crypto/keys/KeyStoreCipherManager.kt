package app.crypto.keys

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties.BLOCK_MODE_CBC
import android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7
import android.security.keystore.KeyProperties.KEY_ALGORITHM_AES
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import androidx.core.content.edit
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.WeakHashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

internal class KeyStoreCipherManager (
    private val preferences: SharedPreferences,
) : CipherTag {

    /**
     * Created on first read of cipher and never given a key here; initCipher builds its own
     * instance.
     */
    private val cipherLazy = lazy(AesCbcCipherFactory)
    /**
     * Both must be assigned before initCipher or ensureKey, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyStore: KeyStore
    lateinit var providerName: String
    private val random = SecureRandom()
    /** The alias that initCipher made each encrypting cipher for, so storeIv finds it. */
    private val encryptAliases: MutableMap<Cipher, String> = Collections.synchronizedMap(WeakHashMap())

    val cipher: Cipher get() = cipherLazy.value

    /**
     * The IV stored for an alias: the one its value was last encrypted with (storeIv), so
     * decryption gets the IV used for encryption.
     */
    internal fun loadOrCreateIv(cipher: Cipher, keyAlias: String): IvParameterSpec {
        // The IV is persisted per key alias as a lowercase hex string
        val ivBytes = preferences.getString("${keyAlias}\\_PREF_KEY_INITIALIZATION_VECTOR", null)
            ?.let { s ->
                ByteArray(s.length / 2) { i ->
                    ((Character.digit(s[2 * i], 16) shl 4) +
                            Character.digit(s[2 * i + 1], 16)).toByte()
                }
            }

        // On first use, a random IV of blockSize bytes (16 for AES) is stored before being
        // returned.
        return if (ivBytes == null) {
            IvParameterSpec(ByteArray(cipher.blockSize).also { random.nextBytes(it) }.also {
                preferences.edit {
                    // Even index gives the high nibble, odd the low: byte 0xA7 becomes "a7".
                    putString("${keyAlias}\\_PREF_KEY_INITIALIZATION_VECTOR", CharArray(it.size * 2) { i ->
                        if (i % 2 == 0) "0123456789abcdef"[0xFF and it[i / 2].toInt() ushr 4]
                        else          "0123456789abcdef"[0x0F and it[i / 2].toInt() shl  0]
                    }.concatToString())
                }
            })
        } else IvParameterSpec(ivBytes)
    }

    /** A new random IV for each encryption, so no two values under one key share an IV. */
    internal fun newIv(cipher: Cipher) = IvParameterSpec(ByteArray(cipher.blockSize).also { random.nextBytes(it) })

    /**
     * Stores the IV that [cipher] encrypted with as the one of [keyAlias] (by default the alias
     * initCipher made the cipher for), once the value is encrypted, so a cipher that is never used
     * leaves the stored value readable.
     */
    internal fun storeIv(cipher: Cipher, keyAlias: String? = encryptAliases[cipher]) {
        if (keyAlias != null) preferences.edit {
            putString("${keyAlias}\\_PREF_KEY_INITIALIZATION_VECTOR", cipher.iv.joinToString("") { "%02x".format(it) })
        }
    }

    /** Generate a new symmetric key in the key store. **/

    internal fun createKey(keyAlias: String, isSecured: Boolean): SecretKey {
        val keyGen = KeyGenerator.getInstance(KEY_ALGORITHM_AES, providerName)
        keyGen.init(
            KeyGenParameterSpec.Builder(
                keyAlias,
                PURPOSE_ENCRYPT or PURPOSE_DECRYPT
            )
                .apply {
                    setKeySize(256)
                    setBlockModes(BLOCK_MODE_CBC)
                    setEncryptionPaddings(ENCRYPTION_PADDING_PKCS7)
                    // ensureKey always passes true, so each use needs user authentication.
                    setUserAuthenticationRequired(isSecured)
                    // Without this, the key store rejects the caller-supplied IV when encrypting.
                    setRandomizedEncryptionRequired(false)
                }
                .build()
        )
        return keyGen.generateKey()
    }

    /**
     * Returns null if the alias is absent or its key is permanently invalidated; other exceptions
     * propagate.
     */
    internal fun initCipher(keyAlias: String, opMode: Int): Cipher? = try {
        if (!keyStore.containsAlias(keyAlias)) null
        else Cipher.getInstance("AES/CBC/PKCS7Padding").also { cipher ->
            cipher.init(
                opMode,
                keyStore.getKey(keyAlias, null),
                if (opMode == Cipher.ENCRYPT_MODE) newIv(cipher).also { encryptAliases[cipher] = keyAlias }
                else loadOrCreateIv(cipher, keyAlias)
            )
        }
    } catch (e: KeyPermanentlyInvalidatedException) {
        null
    }

    /**
     * Synchronized so concurrent callers create the key once; an existing key is kept.
     */
    internal fun ensureKey(keyAlias: String) =
        synchronized(this) {
            if (!keyStore.containsAlias(keyAlias)) createKey(keyAlias, true)
        }
}
