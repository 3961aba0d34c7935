/*
 * Shows favourite services in a vertical list inside the widget_provider_service layout, and lets
 * the user swipe an item to remove it. Items go to a MultiTypeAdapter through submitItems. State
 * goes only to the endless recycler view, so, unlike the service list, no adapter rows change with
 * the state.
 */
package veldalin.wallet.nambaone.ui.spp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.list.MultiTypeAdapter
import ui.paging.UiState
import app.spp.favourite.adapter.FavouriteAdapterFactory
import app.spp.favourite.adapter.FavouriteClickForwarder
import app.spp.favourite.adapter.FavouriteItemDecoration
import app.spp.favourite.adapter.FavouriteRemoveForwarder
import app.ui.tabs.SwipeDeleteCallback
import kotlinx.android.synthetic.main.widget_provider_service.view.endlessRecyclerView
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import veldalin.wallet.nambaone.R

class SppFavouriteView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onFavouriteItemClickListener: ((SppFavourite) -> Unit)? = null

    var onRemoveItemCallback: ((Int, String) -> Unit)? = null

    /**
     * Public, and built before the init block, which attaches it once the layout is inflated.
     */
    val adapter = FavouriteAdapter(
        onItemClickListener = FavouriteClickForwarder(this)
    )

    init {
        inflate(context, R.layout.widget_provider_service, this)
        endlessRecyclerView.setAdapter(adapter)
        endlessRecyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))

        // Swipe to remove an item
        val swipeHandler = SwipeDeleteCallback(FavouriteRemoveForwarder(this))
        // The touch helper and the item decoration share one SwipeDeleteCallback, and both work on
        // the inner recyclerview of the endless view.
        ItemTouchHelper(swipeHandler).attachToRecyclerView(endlessRecyclerView.recyclerview)
        endlessRecyclerView.recyclerview.addItemDecoration(FavouriteItemDecoration(swipeHandler))
    }

    fun setItems(items: List<SppFavourite>) {
        adapter.submitItems(items)
    }

    fun setState(state: UiState) {
        endlessRecyclerView.setState(state)
    }

    class FavouriteAdapter(
        val onItemClickListener: (SppFavourite) -> Unit,
    ) : MultiTypeAdapter<SppFavourite>() {

        init {
            // Registers one holder factory for SppFavourite items, built with this adapter.
            registerHolder(SppFavourite::class.java, FavouriteAdapterFactory(this))
        }

        /**
         * Starts at NO_POSITION, meaning no row is selected.
         */
        var selectedPosition: Int = RecyclerView.NO_POSITION
    }
}
