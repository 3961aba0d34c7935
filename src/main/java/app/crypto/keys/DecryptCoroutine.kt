/*
 * Decrypts cipherText with AES-GCM using the session's shared cipher and key, and returns the
 * plaintext as UTF-8.
 */
package app.crypto.keys

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Decrypts the server response with AES-GCM.
 */
internal fun decrypt(iv: ByteArray, session: DecrypterImpl, cipherText: ByteArray): String {
    val spec = GCMParameterSpec(128, iv)
    val cipher = session.keyExchange.gcmCipher.value
    cipher.init(Cipher.DECRYPT_MODE, session.keyExchange.aesKey, spec)
    cipher.updateAAD(session.keyExchange.emptyArray)
    // doFinal checks the trailing 128-bit tag and throws if it does not verify.
    val responseBytes = cipher.doFinal(cipherText)
    return String(responseBytes, Charsets.UTF_8)
}
