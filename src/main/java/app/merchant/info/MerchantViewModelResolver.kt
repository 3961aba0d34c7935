package app.merchant.info

import androidx.fragment.app.Fragment

class MerchantViewModelResolver(
  val fragment: Fragment,
  qualifier: h0.b.c.l.a?,
  stateProvider: (() -> Any?)?,
  val ownerProvider: () -> h0.b.b.a.a,
  val parametersProvider: (() -> Any?)?
) : () -> MerchantProfileViewModel {
  /**
   * Only ownerProvider and parametersProvider reach the call; the two slots before them get null.
   */
  override fun invoke(): MerchantProfileViewModel =
    e0.b.a.j0.a.a.a.v(fragment, null, null, ownerProvider, MerchantProfileViewModel::class, parametersProvider)
}
