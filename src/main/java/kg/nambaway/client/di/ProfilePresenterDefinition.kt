package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.profile.ProfilePresenter

/**
 * Three dependencies resolved by type; the receiver is used only through get().
 */
internal val ProfilePresenterDefinition: b.(a) -> ProfilePresenter = {
  ProfilePresenter(get(), get(), get())
}
