package app.identity.personal

import androidx.fragment.app.Fragment
import app.di2.viewmodel.DependencyResolver

class ViewModelLazyProvider(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    parameters: Function0<*>?,
    private val ownerProducer: Function0<h0.b.b.a.a>,
    private val extrasProducer: Function0<*>?,
) : Function0<IdentifyNamePresenter> {
    /**
     * Each call asks DependencyResolver for the presenter, scoped by the owner from ownerProducer
     * and the extras from extrasProducer.
     */
    override fun invoke(): IdentifyNamePresenter {
        return DependencyResolver.viewModel(
            fragment,
            null,
            null,
            ownerProducer,
            IdentifyNamePresenter::class,
            extrasProducer
        )
    }
}
