package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.profile.security.SecurityPresenter
import app.auth.AuthManager

internal object SecurityPresenterDefinition : ArityLambda<SecurityPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SecurityPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SecurityPresenter {
        // SecurityPresenter gets only AuthManager. PaymentPinPresenterDefinition requests the same
        // type plus a named String.
        return SecurityPresenter(scope.get(AuthManager::class, null, null))
    }
}
