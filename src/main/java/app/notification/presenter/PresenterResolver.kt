package app.notification.presenter

import androidx.fragment.app.Fragment
import app.di.viewmodel.ext.resolve

internal class PresenterResolver(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: Function0<*>?,
    private val parametersProvider: () -> h0.b.b.a.a,
    owner: Function0<*>?
) : Function0<NotificationPresenter> {

    /**
     * Looks up the NotificationPresenter for this fragment, passing parametersProvider through to
     * resolve.
     */
    override fun invoke(): NotificationPresenter {
        return fragment.resolve(null, null, parametersProvider, NotificationPresenter::class, null)
    }
}
