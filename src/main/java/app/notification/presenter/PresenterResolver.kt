/*
 * Supplies the notification presenter through the aliased getViewModel helper, scoped to the store
 * the given provider returns. The qualifier, state and owner are passed as null.
 */
package app.notification.presenter

import androidx.fragment.app.Fragment
import app.wallet.di.getViewModel as resolve

internal class PresenterResolver(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: Function0<*>?,
    private val parametersProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    owner: Function0<*>?
) : Function0<NotificationPresenter> {

    override fun invoke(): NotificationPresenter {
        return fragment.resolve(null, null, parametersProvider, NotificationPresenter::class, null)
    }
}
