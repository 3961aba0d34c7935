/*
 * Koin definition that supplies the AndroidX BiometricManager for the Context resolved from the
 * scope.
 */
package app.privanex.wiring

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BiometricManagerDefinition = { scope: Scope, _: ParametersHolder ->
    androidx.biometric.BiometricManager.from(scope.get<Context>())
}
