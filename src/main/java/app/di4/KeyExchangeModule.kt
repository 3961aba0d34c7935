/*
 * Registers the key-exchange and encryption components in a Koin module. Singletons are used for
 * the server key, the device key, the key store and its wrapper, while secure storage is created
 * fresh on each request.
 */
package app.di4

import app.secure.storage.SecureStorage
import app.crypto.keys.Encrypter
import app.crypto.keys.Decrypter
import app.crypto.keys.DecrypterImpl
import app.crypto.keys.EcdhKeyExchange
import app.crypto.keys.EncrypterImpl
import app.crypto.keys.KeyStoreWrapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import java.security.KeyStore

internal object KeyExchangeModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.run {
            single<String>(named("ServerKey"), definition = ServerPublicKeyProvider)
            single<EcdhKeyExchange>(definition = KeyExchangeProvider)
            single<KeyStore>(definition = KeyStoreProvider)
            // This String singleton and the one above are told apart only by the "ServerKey"
            // qualifier, so an unqualified get<String>() resolves this device key.
            single<String>(definition = DevicePublicKeyProvider)
            single<KeyStoreWrapper>(definition = KeyStoreWrapperFactory)
            // Registered with factory rather than single, so every injection of SecureStorage runs
            // SecureStorageFactory again.
            factory<SecureStorage>(definition = SecureStorageFactory)
            // Each implementation is also registered under its listener type
            single<EncrypterImpl>(definition = EncrypterFactory) bind Encrypter::class
            single<DecrypterImpl>(definition = DecrypterFactory) bind Decrypter::class
        }
    }
}
