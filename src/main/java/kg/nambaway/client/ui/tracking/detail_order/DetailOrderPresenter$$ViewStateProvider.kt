/*
 * Supplies Moxy with a fresh `DetailOrderView$$State` each time a view state is requested for the
 * detail-order presenter.
 */
package kg.nambaway.client.ui.tracking.detail_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DetailOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =
      `DetailOrderView$$State`()
}
