/*
 * Delegate for the presenter's screen mode that tells the fragment to switch view mode after every
 * assignment, even when the new value equals the old one.
 */
package app.merchant.chip

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ScreenProperty(
    initialValue: MerchantListPresenter.MerchantScreen,
    private val presenter: MerchantListPresenter
) : ObservableProperty<MerchantListPresenter.MerchantScreen>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: MerchantListPresenter.MerchantScreen,
        newValue: MerchantListPresenter.MerchantScreen
    ) {
        (presenter.view as? MerchantListFragment)?.updateViewMode(newValue)
    }
}
