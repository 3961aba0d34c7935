/*
 * Lists biometric states, from missing hardware through available to enabled.
 */
package veldalin.nambaone.wallet.domain.auth.model

enum class BiometricStatus {
    NO_HARDWARE,
    NO_REGISTERED_BIOMETRIC,
    AVAILABLE,
    ENABLED;
}
