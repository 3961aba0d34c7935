/*
 * Creates a FeatureAuthViewModel from two scope dependencies resolved by type, ignoring any
 * parameters passed at injection.
 */
package app.privanex.wiring

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureAuthViewModelFactory : Function2<Scope, ParametersHolder, FeatureAuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureAuthViewModel {
        return FeatureAuthViewModel(scope.get(), scope.get())
    }
}
