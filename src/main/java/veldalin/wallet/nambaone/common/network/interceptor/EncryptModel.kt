/*
 * Holds an encrypted payload that Gson reads as Base64 text (nonce, ciphertext, tag and an
 * optional public key), and joins the decoded ciphertext and tag into one array.
 */
package veldalin.wallet.nambaone.common.network.interceptor

import android.util.Base64
import com.google.gson.annotations.SerializedName

data class EncryptModel(
    @SerializedName("nonce") val nonce: String,
    @SerializedName("encrypted") val encrypted: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("publickey") val publicKey: String?
) {
    // Encrypted bytes followed by the authentication tag bytes
    fun cipherText(): ByteArray {
        val encrypted =
            Base64.decode(this.encrypted, Base64.NO_WRAP)
        val tagMac = Base64.decode(tag, Base64.NO_WRAP)
        val cipherText =
            ByteArray(encrypted.size + tagMac.size)
        // For 12 encrypted bytes and a 16-byte tag the result is 28 bytes, with the tag at indexes
        // 12 to 27.
        System.arraycopy(encrypted, 0, cipherText, 0, encrypted.size)
        System.arraycopy(tagMac, 0, cipherText, encrypted.size, tagMac.size)
        return cipherText
    }
}
