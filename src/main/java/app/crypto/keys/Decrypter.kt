package app.crypto.keys

import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

/**
 * Decrypts the envelopes of server responses.
 */
interface Decrypter {
    suspend fun decrypt(model: EncryptModel): String

    /** [nonce] is Base64; [cipherText] is the encrypted bytes followed by the tag. */
    suspend fun decrypt(nonce: String, cipherText: ByteArray): String
}
