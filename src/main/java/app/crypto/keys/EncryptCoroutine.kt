/*
 * Encrypts a body with AES-GCM under a fresh random 12-byte IV. It then splits the output into
 * ciphertext and tag, and Base64-encodes both together with the IV and the local public key.
 */
package app.crypto.keys

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

/**
 * Encrypts the request body with AES-GCM and returns the IV, ciphertext,
 * tag and public key as Base64 strings.
 */
internal fun EncrypterImpl.encryptBody(body: String): EncryptModel {

    val iv = ByteArray(12)

    // A new IV for each message, since reusing an IV under one GCM key breaks its confidentiality.
    random.nextBytes(iv)

    val spec = GCMParameterSpec(128, iv)

    val cipher = keyExchange.gcmCipher.value

    cipher.init(Cipher.ENCRYPT_MODE, keyExchange.aesKey, spec)
    cipher.updateAAD(keyExchange.emptyArray)

    val bound = body.toByteArray(Charsets.UTF_8)

    val encrypted = cipher.doFinal(bound)

    // The 128-bit spec makes doFinal append a 16-byte tag, so a 5-byte body gives 21 bytes, split
    // 5 + 16.
    val tag = encrypted.copyOfRange(encrypted.size - 16, encrypted.size)
    val content = encrypted.copyOfRange(0, encrypted.size - 16)

    val keyId = Base64.encodeToString(iv, Base64.NO_WRAP)
    val keyData = Base64.encodeToString(content, Base64.NO_WRAP)
    val tagStr = Base64.encodeToString(tag, Base64.NO_WRAP)
    val keyExchange = Base64.encodeToString(this.keyExchange.getPublicKeyBytes(), Base64.NO_WRAP)
    return EncryptModel(
        nonce = keyId,
        encrypted = keyData,
        tag = tagStr,
        publicKey = keyExchange
    )
}
