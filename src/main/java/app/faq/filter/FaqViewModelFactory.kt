package app.faq.filter

import androidx.fragment.app.Fragment
import app.di.viewmodel.DependencyResolver

class FaqViewModelFactory(
        private val fragment: Fragment,
        params: h0.b.c.l.a?,
        qualifier: Function0<*>?,
        private val scopeProvider: Function0<h0.b.b.a.a>,
        vm: Function0<*>?
) : Function0<FaqListViewModel> {
    /**
     * Resolves FaqListViewModel against the store owner that scopeProvider supplies for this
     * fragment.
     */
    override fun invoke(): FaqListViewModel {
        return DependencyResolver.resolve(this.fragment, null, null, this.scopeProvider, FaqListViewModel::class, null)
    }
}
