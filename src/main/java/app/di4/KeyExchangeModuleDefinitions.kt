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
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import veldalin.wallet.nambaone.R

// The definitions KeyExchangeModule registers for the key exchange and the secure storage; each body
// is the one PKI_MODULE declares for the same type.

/** The server's public key, read from resources so it follows the build's environment. */
internal val ServerPublicKeyProvider: Definition<String> = {
    get<Context>().getString(R.string.environment_server_public_key)
}

internal val KeyExchangeProvider: Definition<EcdhKeyExchange> = {
    EcdhKeyExchange(
        serverKey = get(named("ServerKey")),
        appCoroutineScope = get()
    )
}

internal val KeyStoreProvider: Definition<KeyStore> = {
    KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
    }
}

/** This device's public key of the exchange, Base64 without line breaks. */
internal val DevicePublicKeyProvider: Definition<String> = {
    val keyBytes = get<EcdhKeyExchange>().getPublicKeyBytes()

    Base64.encodeToString(keyBytes, Base64.NO_WRAP)
}

internal val KeyStoreWrapperFactory: Definition<KeyStoreWrapper> = {
    KeyStoreWrapper(
        cipherManager = KeyStoreCipherManager(preferences = get()),
        keyStore = get()
    )
}

internal val SecureStorageFactory: Definition<SecureStorage> = {
    SecureStorage(
        keyStoreWrapper = get(),
        sharedPreferences = get()
    )
}

internal val EncrypterFactory: Definition<EncrypterImpl> = {
    EncrypterImpl(
        coroutineScope = get(),
        keyExchange = get()
    )
}

internal val DecrypterFactory: Definition<DecrypterImpl> = {
    DecrypterImpl(
        coroutineScope = get(),
        keyExchange = get()
    )
}
