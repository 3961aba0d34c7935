/*
 * Exposes the injected SppInteractor so that the withdraw list fragment can load Spps inside a
 * coroutine launched on this presenter.
 */
package app.transfer.spplist

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class TransferSppListPresenter(
    val withdrawInteractor: SppInteractor
) : BaseViewModel<SppListView>(), ViewPresenter<SppListView>
