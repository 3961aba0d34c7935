package app.cafe.layout

import androidx.fragment.app.Fragment
import veldalin.wallet.nambaone.di.viewmodel.ext.DependencyResolver

class CafePresenterProvider(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    extraProducer: (() -> Any?)?,
    val storeProducer: () -> Any?,
    val parametersProducer: () -> Any?
) : () -> CafePresenter {
    /**
     * Resolves CafePresenter against this fragment, passing the store and parameter producers
     * through.
     */
    override fun invoke() =
        DependencyResolver.resolveViewModel(fragment, null, null, storeProducer, CafePresenter::class, parametersProducer)
}
