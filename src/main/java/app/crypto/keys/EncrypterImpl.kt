package app.crypto.keys

import app.analytics.AppCoroutineScope
import app.analytics.setCancellationHandler
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

/**
 * Encrypts request bodies with the key agreed by [keyExchange], one at a time on its own thread.
 * The thread is closed when [coroutineScope] completes.
 */
class EncrypterImpl(
    coroutineScope: AppCoroutineScope,
    internal val keyExchange: EcdhKeyExchange
) : Encrypter {

    internal val random = SecureRandom()

    internal val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        val onCancel = CloseOnCancel(this)
        coroutineScope.setCancellationHandler { onCancel(it ?: CancellationException("Scope completed")) }
    }

    override suspend fun encrypt(body: String): EncryptModel = withContext(dispatcher) { encryptBody(body) }
}
