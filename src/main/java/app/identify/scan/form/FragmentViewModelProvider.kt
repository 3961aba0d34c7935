package app.identify.scan.form

import androidx.fragment.app.Fragment
import app.di.viewmodel.ext.DependencyResolver

internal class FragmentViewModelProvider(private val fragment: Fragment, parameters: h0.b.c.l.a?, qualifier: () -> Any?, private val parametersProducer: () -> Any?, private val ownerProducer: () -> Any?) :
    () -> IdentifyFormPresenter {
    /**
     * Each invoke delegates to DependencyResolver, so a lazy caller decides when the presenter is
     * resolved.
     */
    override fun invoke(): IdentifyFormPresenter = DependencyResolver.getViewModel(fragment, null, null, parametersProducer, IdentifyFormPresenter::class, ownerProducer)
}
