package feature.pay.ui

import androidx.fragment.app.Fragment
import app.di2.viewmodel.getViewModel

/**
 * Only owner reaches getViewModel; qualifier, state and parameters are passed as null.
 */
class PresenterFactory(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: Function0<Any?>?,
    private val owner: Function0<h0.b.b.a.a>,
    parameters: Function0<Any?>?
) : Function0<PayPresenter> {
    /**
     * Called once, by the lazy presenter property in PayFragment.
     */
    public override fun invoke(): PayPresenter {
        return fragment.getViewModel(null, null, owner, PayPresenter::class, null)
    }
}
