/*
 * Lazily yields the FAQ list view model. When invoked, it passes the fragment and its store-owner
 * provider to DependencyResolver, which looks up FaqListViewModel by class.
 */
package app.faq.filter

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class FaqViewModelFactory(
        private val fragment: Fragment,
        params: org.koin.core.qualifier.Qualifier?,
        qualifier: Function0<*>?,
        private val scopeProvider: Function0<org.koin.androidx.viewmodel.ViewModelOwner>,
        vm: Function0<*>?
) : Function0<FaqListViewModel> {
    override fun invoke(): FaqListViewModel {
        return DependencyResolver.resolve(this.fragment, null, null, this.scopeProvider, FaqListViewModel::class, null)
    }
}
