package app.wallet.topup.agent.preview

import androidx.fragment.app.Fragment
import app.wallet.client.di.viewmodel.ext.DependencyResolver

/**
 * Supplies the presenter on demand, using the given store owner and parameter providers for this
 * fragment.
 */
internal class PresenterViewModelProvider(
        private val fragment: Fragment,
        parameters: h0.b.c.l.a?,
        provider: Function0<*>?,
        private val storeOwnerProvider: Function0<h0.b.b.a.a>,
        private val parametersProvider: Function0<*>?): Function0<TopupAgentPreviewPresenter?> {

    override fun invoke(): TopupAgentPreviewPresenter? {
        return DependencyResolver.getViewModel(fragment, null, null, storeOwnerProvider,
                TopupAgentPreviewPresenter::class, parametersProvider)
    }
}
