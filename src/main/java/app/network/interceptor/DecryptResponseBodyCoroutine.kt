/*
 * Extension on EncryptDecryptInterceptor that passes the model's nonce and cipherText() to its
 * decrypter and returns the plain string. intercept calls it through runBlocking.
 */
package app.network.interceptor

import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

suspend fun EncryptDecryptInterceptor.DecryptResponseBody(
    encryptedData: EncryptModel
): String = run {
    decrypter.decrypt(encryptedData.nonce, encryptedData.cipherText())
}
