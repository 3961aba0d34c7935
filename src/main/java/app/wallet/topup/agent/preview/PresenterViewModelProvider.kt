/*
 * Lazily resolves the TopupAgentPreviewPresenter through DependencyResolver, scoped to the
 * fragment's view model store. The store owner and parameters providers are passed through
 * unchanged, while the qualifier and the other provider are replaced with null at the call.
 */
package app.wallet.topup.agent.preview

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class PresenterViewModelProvider(
        private val fragment: Fragment,
        parameters: org.koin.core.qualifier.Qualifier?,
        provider: Function0<*>?,
        private val storeOwnerProvider: Function0<org.koin.androidx.viewmodel.ViewModelOwner>,
        private val parametersProvider: Function0<*>?): Function0<TopupAgentPreviewPresenter?> {

    override fun invoke(): TopupAgentPreviewPresenter? {
        return DependencyResolver.getViewModel(fragment, null, null, storeOwnerProvider,
                TopupAgentPreviewPresenter::class, parametersProvider)
    }
}
