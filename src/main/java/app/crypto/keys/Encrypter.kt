package app.crypto.keys

import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

/**
 * Encrypts request bodies into the envelope sent over the wire.
 */
interface Encrypter {
    suspend fun encrypt(body: String): EncryptModel
}
