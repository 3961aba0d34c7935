/*
 * Pushes each new services list into the search fragment's adapter and dispatches a DiffUtil diff
 * from the old items to the new ones, then shows LoadingState. Nothing happens unless the
 * presenter's current view is an SppSearchFragment.
 */
package app.spp.refresh

import androidx.recyclerview.widget.DiffUtil
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.spp.model.Spp
import ui.paging.LoadingState

class ServicesObserver(initialValue: List<Spp>, private val presenter: SearchPresenter) :
    ObservableProperty<List<Spp>>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: List<Spp>, newValue: List<Spp>) {
        val homeFragment = presenter.view as? SppSearchFragment
        if (homeFragment != null) {
            // Reading the lazy value creates the adapter if it does not exist yet.
            val recipientAdapter = homeFragment.adapterLazy.value
            val oldItems = recipientAdapter.items
            // Copied so that later changes to the assigned list cannot alter the adapter's items.
            val newItems = newValue.toList()
            // Items are swapped before dispatching, so the adapter already holds the new data when
            // the change events arrive.
            recipientAdapter.items = newItems
            // Move detection is on, so reordered services animate as moves rather than as removals
            // and insertions.
            DiffUtil.calculateDiff(SppDiffCallback(oldItems, newItems), true)
                .dispatchUpdatesTo(recipientAdapter)
        }
        (presenter.view as? SppSearchFragment)?.showState(LoadingState)
    }
}
