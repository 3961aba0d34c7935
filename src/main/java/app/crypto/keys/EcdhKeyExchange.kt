/*
 * Derives an AES key by ECDH between a new local key pair and the server key, given as Base64
 * X.509 bytes. Property initializers run in order, and aesKey reads the lazy chain at once, so key
 * generation, parsing of serverKey and the key agreement all run in the constructor; bad input or
 * a missing "SC" provider throws there.
 */
package app.crypto.keys

import android.util.Base64
import app.analytics.AppCoroutineScope
import app.analytics.setCancellationHandler
import kotlinx.coroutines.asCoroutineDispatcher
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement
import javax.crypto.spec.SecretKeySpec

class EcdhKeyExchange(
    private val serverKey: String,
    appCoroutineScope: AppCoroutineScope
) {
    /**
     * The dispatcher's thread is closed when the app scope's cancellation handler runs.
     */
    private val executor = Executors.newSingleThreadExecutor().asCoroutineDispatcher().apply {
        appCoroutineScope.setCancellationHandler { close() }
    }

    private val keyFactory = lazy(EcdhKeyFactoryProvider)

    private val keyPairGenerator = KeyPairGenerator.getInstance("ECDH", "SC").apply {
        initialize(256)
    }

    private val keyPairA = lazy {
        keyPairGenerator.generateKeyPair()
    }

    /**
     * Reading keyPairA here generates the key pair during construction; pubKeyA and privKeyA
     * rebuild keys from these strings.
     */
    private val publicKeyString = Base64.encodeToString(keyPairA.value.public.encoded, Base64.NO_WRAP)
    private val privateKeyString = Base64.encodeToString(keyPairA.value.private.encoded, Base64.NO_WRAP)

    private val serverKeySpec = lazy {
        X509EncodedKeySpec(Base64.decode(serverKey, Base64.NO_WRAP))
    }

    private val serverPubKey = lazy {
        keyFactory.value.generatePublic(serverKeySpec.value)
    }

    private val localPublicKeySpec = lazy {
        X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.NO_WRAP))
    }

    private val pubKeyA = lazy {
        keyFactory.value.generatePublic(localPublicKeySpec.value)
    }

    private val privateKeySpec = lazy {
        PKCS8EncodedKeySpec(Base64.decode(privateKeyString, Base64.NO_WRAP))
    }

    private val privKeyA = lazy {
        keyFactory.value.generatePrivate(privateKeySpec.value)
    }

    /**
     * Two-party ECDH needs one phase, so doPhase is marked last and generateSecret can follow.
     */
    private val keyAgreement = lazy {
        KeyAgreement.getInstance("ECDH", "SC").apply {
            init(privKeyA.value)
            doPhase(serverPubKey.value, true)
        }
    }

    fun getPublicKeyBytes(): ByteArray = pubKeyA.value.encoded

    /**
     * A 256-bit curve yields a 32-byte secret, which makes aesKey an AES-256 key.
     */
    private val sharedKeyA = lazy {
        keyAgreement.value.generateSecret()
    }

    internal val gcmCipher = lazy(AesGcmCipherFactory)

    internal val emptyArray = ByteArray(0)

    // The ECDH shared secret is used directly as the AES key
    val aesKey: SecretKeySpec = SecretKeySpec(sharedKeyA.value, "AES")
}
