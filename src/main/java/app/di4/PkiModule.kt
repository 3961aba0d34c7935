/*
 * Wires the key-exchange and key-storage objects. The server public key string feeds one
 * EcdhKeyExchange, which the encrypter, the decrypter and the Base64 public-key string share.
 * SecureStorage is built over KeyStoreWrapper, which pairs the Android KeyStore with a cipher
 * manager.
 */
package app.di4

import android.content.Context
import android.util.Base64
import app.crypto.keys.DecrypterImpl
import app.crypto.keys.EcdhKeyExchange
import app.crypto.keys.EncrypterImpl
import app.crypto.keys.KeyStoreCipherManager
import app.crypto.keys.KeyStoreWrapper
import app.secure.storage.SecureStorage
import java.security.KeyStore
import veldalin.wallet.nambaone.R
import org.koin.core.qualifier.named
import org.koin.dsl.module

val PKI_MODULE = module {

    // Named so that it does not clash with the unqualified String registered at the end of this
    // module.
    single<String>(named("ServerKey")) { get<Context>().getString(R.string.environment_server_public_key) }

    single<EcdhKeyExchange> {
        EcdhKeyExchange(
            serverKey = get(named("ServerKey")),
            appCoroutineScope = get()
        )
    }

    single<KeyStore> {
        KeyStore.getInstance("AndroidKeyStore").apply {
            // load(null) initialises the Android KeyStore, which takes no input stream or
            // password.
            load(null)
        }
    }

    single<KeyStoreWrapper> {
        KeyStoreWrapper(
            cipherManager = KeyStoreCipherManager(preferences = get()),
            keyStore = get()
        )
    }

    // As a factory, this gives every request a new SecureStorage over the single shared wrapper
    // and preferences.
    factory<SecureStorage> {
        SecureStorage(
            keyStoreWrapper = get(),
            sharedPreferences = get()
        )
    }

    single {
        EncrypterImpl(
            coroutineScope = get(),
            keyExchange = get()
        )
    }

    single {
        DecrypterImpl(
            coroutineScope = get(),
            keyExchange = get()
        )
    }

    // This String is unqualified. NO_WRAP keeps the encoded public key on one line without line
    // breaks.
    single<String> {
        val keyBytes = get<EcdhKeyExchange>().getPublicKeyBytes()

        Base64.encodeToString(keyBytes, Base64.NO_WRAP)
    }
}
