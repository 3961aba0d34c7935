/*
 * Exercises SecureStorage over a KeyStoreWrapper and real Robolectric SharedPreferences. The
 * wrapper's key store is an in-memory KeyStoreSpi preloaded with an AES key under "pin". Storage
 * and the wrapper's cipher manager share the one prefs instance, so tests can read the raw stored
 * strings straight from prefs. They use this to check that stored text differs from the plain text
 * and changes between writes.
 */
package app.secure.storage

import android.content.Context
import app.crypto.keys.KeyStoreCipherManager
import app.crypto.keys.KeyStoreWrapper
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric has no AndroidKeyStore, so keys sit in an in-memory key store made up front
 * (creating a key needs the Android provider).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureStorageTest {

    /**
     * Holds only secret-key entries in a HashMap. Certificate lookups return null or false,
     * byte-key and certificate entries throw, and load and store do nothing, so entries last only
     * as long as this instance.
     */
    private class MemorySpi : KeyStoreSpi() {
        val keys = HashMap<String, Key>()
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("secure", Context.MODE_PRIVATE)
    /**
     * KeyStore's constructor is protected, hence the anonymous subclass wrapping MemorySpi with a
     * throwaway provider.
     */
    private val keyStore = object : KeyStore(MemorySpi(), object : Provider("Mem", "1", "") {}, "Mem") {}
        .apply {
            // A KeyStore must be loaded before any other call; without load(null) setKeyEntry
            // throws KeyStoreException.
            load(null)
            // The alias matches the preference key the tests use; removeDropsValueAndKey shows
            // that entries are tied by that same name.
            setKeyEntry("pin", SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"), null, null)
        }
    private val wrapper = KeyStoreWrapper(KeyStoreCipherManager(prefs), keyStore)
    private val storage = SecureStorage(wrapper, prefs)

    @Test
    fun storesCipherTextAndReadsBackPlainText() {
        // The Cyrillic text checks that multi-byte UTF-8 survives the round trip. The assertion on
        // the raw preference checks that the digits are not stored in the clear.
        storage.putString("pin", "пин 1234")
        assertFalse(prefs.getString("pin", null)!!.contains("1234"))
        assertEquals("пин 1234", storage.decryptString("pin"))
    }

    @Test
    fun callerCiphersRoundTrip() {
        // Here the caller obtains the encrypt and decrypt ciphers from the wrapper and hands them
        // to storage, instead of storage fetching them itself.
        storage.putStringWithCipher("pin", "4321", wrapper.encodeCipher("pin"))
        assertEquals("4321", storage.decryptWithCipher("pin", wrapper.decodeCipher("pin")))
    }

    @Test
    fun eachEncryptionTakesANewIv() {
        storage.putString("pin", "1234")
        val first = prefs.getString("pin", null)
        storage.putString("pin", "1234")
        // Two writes of the same text must store different strings, which shows that each
        // encryption uses a fresh IV.
        assertNotEquals(first, prefs.getString("pin", null))
        assertEquals("1234", storage.decryptString("pin"))

        storage.putStringWithCipher("pin", "4321", wrapper.encodeCipher("pin"))
        val third = prefs.getString("pin", null)
        storage.putStringWithCipher("pin", "4321", wrapper.encodeCipher("pin"))
        assertNotEquals(third, prefs.getString("pin", null))
        wrapper.encodeCipher("pin") // a prompt cancelled: its cipher encrypts nothing
        // The decrypt cipher must still match the IV saved with the last real write, not one from
        // the unused cipher made just above.
        assertEquals("4321", storage.decryptWithCipher("pin", wrapper.decodeCipher("pin")))
    }

    @Test
    fun removeDropsValueAndKey() {
        storage.putString("pin", "1234")
        assertTrue("pin" in storage)
        storage.remove("pin")
        assertFalse("pin" in storage)
        // Removal also deletes the key store entry under the same alias, not just the preference.
        assertFalse(keyStore.containsAlias("pin"))
    }
}
