/*
 * Creates an "ECDH" KeyFactory from the "SC" provider on each call.
 */
package app.crypto.keys

import java.security.KeyFactory

object EcdhKeyFactoryProvider : () -> KeyFactory {
    override operator fun invoke() = KeyFactory.getInstance("ECDH", "SC")
}
