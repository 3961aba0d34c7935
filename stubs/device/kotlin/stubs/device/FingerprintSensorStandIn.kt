// Stand-in for the device's fingerprint sensor behind android.hardware.biometrics.BiometricPrompt
// (Robolectric's own shadow answers without the CryptoObject the app asked to unlock): a Robolectric
// shadow that keeps the prompt's CryptoObject and callback, and touch() answers as an enrolled
// finger would, handing the same cipher back (touchWrong(): a finger that isn't). Tests name it in @Config(shadows = ...); the app
// never does. The key store cipher and the app's code stay real.
package stubs.device

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.Executor

@Implements(BiometricPrompt::class)
class FingerprintSensorStandIn {

    @Implementation
    protected fun authenticate(
        crypto: BiometricPrompt.CryptoObject,
        cancel: CancellationSignal,
        executor: Executor,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        pending = Triple(crypto, executor, callback)
    }

    companion object {
        @Volatile
        private var pending: Triple<BiometricPrompt.CryptoObject, Executor, BiometricPrompt.AuthenticationCallback>? = null

        /** Whether a prompt waits for a finger. */
        @JvmStatic
        fun isWaiting() = pending != null

        /** An enrolled finger on the sensor: the waiting prompt succeeds with its own cipher. */
        @JvmStatic
        fun touch() {
            val (crypto, executor, callback) = pending ?: throw IllegalStateException("no prompt shown")
            pending = null
            val result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                ClassParameter.from(Int::class.javaPrimitiveType, 2), // fingerprint: a biometric
            )
            executor.execute { callback.onAuthenticationSucceeded(result) }
        }

        /** A finger that is not enrolled: the waiting prompt is told so and keeps waiting. */
        @JvmStatic
        fun touchWrong() {
            val (_, executor, callback) = pending ?: throw IllegalStateException("no prompt shown")
            executor.execute { callback.onAuthenticationFailed() }
        }
    }
}
