package app.crypto.keys

import android.util.Base64
import app.analytics.AppCoroutineScope
import app.analytics.setCancellationHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

/**
 * Decrypts response envelopes with the key agreed by [keyExchange], one at a time on its own
 * thread. The thread is cancelled when [coroutineScope] completes.
 */
class DecrypterImpl(
    coroutineScope: AppCoroutineScope,
    internal val keyExchange: EcdhKeyExchange
) : Decrypter {

    internal val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        val onCancel = ReleaseOnCancel(this)
        coroutineScope.setCancellationHandler { onCancel(it ?: CancellationException("Scope completed")) }
    }

    override suspend fun decrypt(model: EncryptModel): String = decrypt(model.nonce, model.cipherText())

    override suspend fun decrypt(nonce: String, cipherText: ByteArray): String = withContext(dispatcher) {
        decrypt(Base64.decode(nonce, Base64.NO_WRAP), this@DecrypterImpl, cipherText)
    }
}
