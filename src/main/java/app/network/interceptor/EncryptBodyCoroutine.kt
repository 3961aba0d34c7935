/*
 * Extension on EncryptDecryptInterceptor that encrypts a plain request body string into an
 * EncryptModel with its encrypter.
 */
package app.network.interceptor

import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

suspend fun EncryptDecryptInterceptor.EncryptBody(body: String): EncryptModel = run {
    encrypter.encrypt(body)
}
