/*
 * Property delegate that, on every assignment, launches a SppServicesMapJob with the new list in
 * the presenter's coroutine scope.
 */
package app.spp.insets.actionbar

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.spp.model.Spp

class ServicesChangeObserver(
    initialValue: List<Spp>,
    private val presenter: SppListPresenter,
) : ObservableProperty<List<Spp>>(initialValue) {
    /**
     * Runs even when the new list equals the old one, and the old value is not used.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Spp>, newValue: List<Spp>) {
        presenter.launch {
            SppServicesMapJob(newValue, presenter).run()
        }
    }
}
