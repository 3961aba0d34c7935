package app.auth.pin

import androidx.fragment.app.Fragment
import app.di2.resolver.DependencyResolver

class PresenterLazy(
    val fragment: Fragment,
    parametersHolder: h0.b.c.l.a,
    qualifier:  () -> Long,
    val scopedId:  () -> Long?,
    storeOwnerProvider: () -> h0.b.b.a.a,
) : () -> CreateJalraFenPresenter {
    /**
     * Resolves on every call; scopedId is passed as a function, so the resolver decides when to
     * evaluate it.
     */
    override fun invoke():CreateJalraFenPresenter= DependencyResolver
        .resolve(
            fragment=fragment,
            parametersDefinition=null,
            qualifier=null,
            scopedId=scopedId,
            clazz= CreateJalraFenPresenter::class,
            callback=null
        )
}
