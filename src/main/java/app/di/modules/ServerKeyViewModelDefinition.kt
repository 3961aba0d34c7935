package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import wallet.app.client.inject.definition.support.DependencyResolver
import app.jalrafen.presenter.JalraFenPresenter
import app.auth.AuthManager

internal object ServerKeyViewModelDefinition : ArityLambda<JalraFenPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, JalraFenPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): JalraFenPresenter {
        // This is the only lookup here that passes a name instead of null. The plain String::class
        // type is paired with "ServerKey".
        return JalraFenPresenter(scope.a(AuthManager::class, null, null), scope.a(String::class, DependencyResolver.named("ServerKey"), null))
    }
}
