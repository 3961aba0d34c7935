package app.agent

import androidx.fragment.app.Fragment
import app.di.viewmodel.DependencyResolver

class FragmentViewModelFactory(
        private val fragment: Fragment,
        params: h0.b.c.l.a?,
        qualifier: Function0<*>?,
        private val scopeProvider: Function0<h0.b.b.a.a>,
        vm: Function0<*>?
) : Function0<ProfilePresenter2> {
    /**
     * Resolves ProfilePresenter2 against the store owner that scopeProvider supplies for this
     * fragment.
     */
    override fun invoke(): ProfilePresenter2 {
        return DependencyResolver.resolve(this.fragment, null, null, this.scopeProvider, ProfilePresenter2::class, null)
    }
}
