package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditPresenter

/**
 * The receiver-derived value must stay first to match the constructor's parameter order.
 */
internal val ProfileEditPresenterDefinition: b.(a) -> ProfileEditPresenter = {
  ProfileEditPresenter(e0.b.a.j0.a.a.a.c(this), get(), get())
}
