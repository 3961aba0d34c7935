/*
 * Creates an OnboardingPresenter from two scope dependencies resolved by type; any parameters
 * passed at injection are ignored.
 */
package app.privanex.wiring

import app.onboarding.OnboardingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OnboardingPresenterFactory : Function2<Scope, ParametersHolder, OnboardingPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingPresenter {
        return OnboardingPresenter(scope.get(), scope.get())
    }
}
