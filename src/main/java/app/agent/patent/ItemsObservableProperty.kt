/*
 * Property delegate for the presenter's address list: every assignment passes the new list to the
 * presenter's updateItems, which filters it and refreshes the view.
 */
package app.agent.patent

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress

class ItemsObservableProperty(private val presenter: PatentAddressPresenter) : ObservableProperty<List<PatentAddress>>(emptyList()) {
    override fun afterChange(property: KProperty<*>, oldValue: List<PatentAddress>, newValue: List<PatentAddress>) {
        presenter.updateItems(newValue)
    }
}
