/*
 * Property delegate that passes each newly set Boolean to the title view's balance visibility,
 * including sets that repeat the old value.
 */
package app.wallet.card

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.ui.wallet.view.TitleView

class TitleLoadingObserver(owner: Any?, initialValue: Boolean, val titleView: TitleView) :
    ObservableProperty<Boolean>(initialValue) {
    public override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        titleView.applyBalanceVisibility(newValue)
    }
}
