/*
 * Extension on SSeInterceptor that passes the model's nonce and cipherText() to its decrypter and
 * returns the plain string.
 */
package app.network.interceptor

import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

internal suspend fun SSeInterceptor.DecryptSseResponseBody(encryptedData: EncryptModel): String = run {
    decrypter.decrypt(encryptedData.nonce, encryptedData.cipherText())
}
