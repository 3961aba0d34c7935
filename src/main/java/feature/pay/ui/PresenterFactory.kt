/*
 * Supplies the lazy presenter by resolving PayPresenter as a view model for the fragment. The
 * owner lambda chooses the store.
 */
package feature.pay.ui

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class PresenterFactory(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: Function0<Any?>?,
    private val owner: Function0<org.koin.androidx.viewmodel.ViewModelOwner>,
    parameters: Function0<Any?>?
) : Function0<PayPresenter> {
    public override fun invoke(): PayPresenter {
        // Through the view model store, repeated calls return the same instance until the store is
        // cleared.
        return DependencyResolver.getViewModel(fragment, null, null, owner, PayPresenter::class, null)
    }
}
