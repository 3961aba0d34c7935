/*
 * Delegate for selectedTags that reloads merchants and re-marks the chips through updateItemStates
 * after each assignment. Mutating the held list in place triggers nothing.
 */
package app.merchant.chip

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SelectedTagsProperty(
    initialValue: MutableList<String>,
    private val presenter: MerchantListPresenter
) :
    ObservableProperty<MutableList<String>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: MutableList<String>,
        newValue: MutableList<String>
    ) {
        presenter.updateItemStates(newValue)
    }
}
