package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.other.referral.ReferralPresenter

/**
 * Receiver-derived first argument, then three dependencies resolved by parameter type.
 */
internal val ReferralPresenterDefinition: b.(a) -> ReferralPresenter = {
  ReferralPresenter(e0.b.a.j0.a.a.a.c(this), get(), get(), get())
}
