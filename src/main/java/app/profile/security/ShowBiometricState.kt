/*
 * Maps the biometric status to the login switch: no hardware hides it, and no enrolled biometric
 * forces it off and disabled. Available or enabled sets it off or on through the fragment. Any
 * throwable hides the switch and logs the error.
 */
package app.profile.security

import com.google.android.material.switchmaterial.SwitchMaterial
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus as BiometricResult
import veldalin.wallet.nambaone.R
import timber.log.Timber

suspend fun SecurityPresenter.showBiometricState()   {

    try {
        when (authInteractor.getBiometricStatus()) {
            BiometricResult.NO_HARDWARE -> (view as SecurityFragment?)?.hideTouchLogin()

            // The switch is changed here without detaching its listener, unlike
            // setTouchLoginState.
            BiometricResult.NO_REGISTERED_BIOMETRIC -> (view as SecurityFragment?)?.let {
                it.requireView().findViewById<SwitchMaterial>(R.id.touchLoginLayout).apply {
                    isChecked = false
                    isEnabled = false
                }
            }

            BiometricResult.AVAILABLE -> (view as SecurityFragment?)?.setTouchLoginState(false)

            BiometricResult.ENABLED -> (view as SecurityFragment?)?.setTouchLoginState(true)
        }
    } catch (e: Throwable) {
        (view as SecurityFragment?)?.hideTouchLogin()

        Timber.e(e, "Failed to get fingerprint state")
    }

}
