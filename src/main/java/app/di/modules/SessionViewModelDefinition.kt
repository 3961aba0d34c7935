package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.profile.security.SecurityPresenter
import app.auth.AuthManager

internal object SessionViewModelDefinition : ArityLambda<SecurityPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, SecurityPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): SecurityPresenter {
        // SecurityPresenter gets only AuthManager. ServerKeyViewModelDefinition requests the same
        // type plus a named String.
        return SecurityPresenter(scope.a(AuthManager::class, null, null))
    }
}
