// Stand-in for the wallet server (the real one can't be had): the server's side of the app's
// body encryption. The app sends its EC public key (X.509, Base64 without line breaks) in the
// "publicKey" header and in the envelope's "publickey" field; both sides agree an ECDH secret
// (P-256) that is used directly as the AES-256-GCM key (12-byte nonce, 128-bit tag, empty AAD).
package stubs.wallet

import com.google.gson.JsonObject
import java.io.File
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The server's EC key pair and the envelope cipher. [keyFile], when given, keeps the pair across starts. */
class EnvelopeCrypto(keyFile: File? = null) {

    private val keyPair: KeyPair = loadOrCreate(keyFile)
    private val random = SecureRandom()
    private val aesKeys = ConcurrentHashMap<String, SecretKeySpec>()

    /** Base64 (no line breaks) of the X.509 encoding: the form the app reads from its key setting. */
    val publicKey: String = Base64.getEncoder().encodeToString(keyPair.public.encoded)

    private fun loadOrCreate(file: File?): KeyPair {
        val factory = KeyFactory.getInstance("EC")
        if (file != null && file.isFile) {
            val lines = file.readLines().map { it.trim() }.filter { it.isNotEmpty() }
            val pub = factory.generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(lines[0])))
            val priv = factory.generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(lines[1])))
            return KeyPair(pub, priv)
        }
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"))
        val pair = generator.generateKeyPair()
        if (file != null) {
            file.absoluteFile.parentFile?.mkdirs()
            file.writeText(
                Base64.getEncoder().encodeToString(pair.public.encoded) + "\n" +
                    Base64.getEncoder().encodeToString(pair.private.encoded) + "\n"
            )
        }
        return pair
    }

    /** The AES key agreed with the client whose public key is [clientKey] (Base64 X.509). */
    fun keyFor(clientKey: String): SecretKeySpec = aesKeys.getOrPut(clientKey) {
        val pub: PublicKey = KeyFactory.getInstance("EC")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(clientKey.trim())))
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(keyPair.private)
        agreement.doPhase(pub, true)
        SecretKeySpec(agreement.generateSecret(), "AES")
    }

    /** True when [json] has the envelope's fields. */
    fun isEnvelope(json: JsonObject): Boolean =
        json.has("nonce") && json.has("encrypted") && json.has("tag")

    /** Opens an envelope; the key is the envelope's own "publickey" or else [headerKey]. */
    fun open(envelope: JsonObject, headerKey: String?): String {
        val clientKey = envelope.get("publickey")?.takeIf { !it.isJsonNull }?.asString ?: headerKey
            ?: throw IllegalArgumentException("no client public key")
        val decoder = Base64.getDecoder()
        val nonce = decoder.decode(envelope.get("nonce").asString)
        val encrypted = decoder.decode(envelope.get("encrypted").asString)
        val tag = decoder.decode(envelope.get("tag").asString)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keyFor(clientKey), GCMParameterSpec(128, nonce))
        cipher.updateAAD(ByteArray(0))
        return String(cipher.doFinal(encrypted + tag), Charsets.UTF_8)
    }

    /** Seals [plain] for the client [clientKey]: {nonce, encrypted, tag, publickey}. */
    fun seal(plain: String, clientKey: String): JsonObject {
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keyFor(clientKey), GCMParameterSpec(128, nonce))
        cipher.updateAAD(ByteArray(0))
        val out = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        val encoder = Base64.getEncoder()
        return JsonObject().apply {
            addProperty("nonce", encoder.encodeToString(nonce))
            addProperty("encrypted", encoder.encodeToString(out.copyOfRange(0, out.size - 16)))
            addProperty("tag", encoder.encodeToString(out.copyOfRange(out.size - 16, out.size)))
            addProperty("publickey", publicKey)
        }
    }
}
