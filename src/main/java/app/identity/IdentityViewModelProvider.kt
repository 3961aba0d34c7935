/*
 * Supplies IdentityViewModel as a zero-argument function that can serve as a lazy initializer; the
 * result is typed Any, so callers cast it.
 */
package app.identity

import androidx.fragment.app.Fragment

/**
 * Only fragment and scopeProvider are kept as properties, and invoke reads only those two.
 */
internal class IdentityViewModelProvider(
        val fragment: Fragment,
        parameters: org.koin.core.qualifier.Qualifier?,
               ownerProvider: Function0<Any>,
        val scopeProvider: Function0<org.koin.androidx.viewmodel.ViewModelOwner>,
        extrasProvider: Function0<Any>
) : Function0<Any> {

    /**
     * Resolves IdentityViewModel for this fragment, passing scopeProvider through.
     */
    override fun invoke(): Any =
        app.di.DependencyResolver.getViewModel(fragment, null, null, scopeProvider, IdentityViewModel::class, null)
}
