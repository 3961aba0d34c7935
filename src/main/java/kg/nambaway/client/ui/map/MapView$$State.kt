/*
 * Stands between MapPresenter and its views. It forwards updateAddressBlock to the attached views
 * and keeps the command in a queue under AddToEndSingle, so a view that attaches later gets only
 * the latest address.
 */
package kg.nambaway.client.ui.map

import kg.nambaway.client.data.model.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MapView$$State` : MvpViewState<MapView>(), MapView {

    /**
     * When no view is attached, the command stays queued for replay.
     */
    override fun updateAddressBlock(address: Address) = this.UpdateAddressBlockCommand(address).run {
        viewCommands.beforeApply(this)
        when(hasNotView()) {
            true -> return@run
            false -> views.forEach { it.updateAddressBlock(address) }
        }
        viewCommands.afterApply(this)
    }

    /**
     * Apply state: updateAddressBlock(address: Address) with AddToEndSingle strategy
     */
    inner class UpdateAddressBlockCommand(val address: Address)
        : ViewCommand<MapView>("updateAddressBlock", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queued command is replayed to a newly attached view.
         */
        override fun apply(view: MapView) = view.updateAddressBlock(address)
    }
}
