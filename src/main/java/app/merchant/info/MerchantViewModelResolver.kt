/*
 * Lazy source of MerchantProfileViewModel: each call asks DependencyResolver for it with the given
 * owner and parameter providers, and passes null as the qualifier and state.
 */
package app.merchant.info

import androidx.fragment.app.Fragment

class MerchantViewModelResolver(
  val fragment: Fragment,
  qualifier: org.koin.core.qualifier.Qualifier?,
  stateProvider: (() -> Any?)?,
  val ownerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
  val parametersProvider: (() -> Any?)?
) : () -> MerchantProfileViewModel {
  override fun invoke(): MerchantProfileViewModel =
    app.di.DependencyResolver.getViewModel(fragment, null, null, ownerProvider, MerchantProfileViewModel::class, parametersProvider)
}
