/*
 * Resolves MerchantListPresenter via DependencyResolver for the fragment, taking the view-model
 * owner from ownerProvider; it serves as the fragment's lazy viewModel initializer.
 */
package app.merchant.chip

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner

internal class MerchantViewModelProvider(private val fragment: Fragment,
                                         private val ownerProvider: () -> ViewModelOwner) : () -> MerchantListPresenter {

    override fun invoke(): MerchantListPresenter {
        return DependencyResolver.resolve(fragment, null, null, ownerProvider, MerchantListPresenter::class, null)
    }
}
