/*
 * Lazily yields the ProfilePresenter for a fragment. When invoked, it passes the fragment and its
 * store-owner provider to DependencyResolver, which looks up the presenter by its class.
 */
package app.agent

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class FragmentViewModelFactory(
        private val fragment: Fragment,
        params: org.koin.core.qualifier.Qualifier?,
        qualifier: Function0<*>?,
        private val scopeProvider: Function0<org.koin.androidx.viewmodel.ViewModelOwner>,
        vm: Function0<*>?
) : Function0<ProfilePresenter> {
    /**
     * Resolves ProfilePresenter against the store owner that scopeProvider supplies for this
     * fragment.
     */
    override fun invoke(): ProfilePresenter {
        return DependencyResolver.resolve(this.fragment, null, null, this.scopeProvider, ProfilePresenter::class, null)
    }
}
