/*
 * Shows favourite transfer recipients in an endless recycler with swipe-to-delete. One
 * SwipeDeleteCallback drives both the ItemTouchHelper and the item decoration. On a swipe it
 * reports the position and that item's phone number to onRemoveItemCallback, and the list itself
 * is left unchanged here. Item clicks go through the adapter to onFavouriteItemClickListener, and
 * setItems and setState forward data and paging state to the recycler.
 */
package veldalin.wallet.nambaone.ui.transfer.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.spp.favourite.adapter.FavouriteItemDecoration as FavouritesItemDecoration
import app.transfer.recipients.FavouritesItemFactory
import ui.list.MultiTypeAdapter
import ui.paging.UiState
import app.ui.tabs.SwipeDeleteCallback
import transfer.model.TransferFavourite
import kotlinx.android.synthetic.main.widget_provider_service.view.*
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R

class TransferFavouritesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Receives the swiped adapter position and the phone number (id) of the item at that position.
     */
    var onRemoveItemCallback: ((Int, PhoneNumber) -> Unit)? = null
    var onFavouriteItemClickListener: ((TransferFavourite) -> Unit)? = null

    private val adapter = FavouritesAdapter { onFavouriteItemClickListener?.invoke(it) }

    init {
        inflate(context, R.layout.widget_provider_service, this)

        endlessRecyclerView.setAdapter(adapter)
        endlessRecyclerView.setLayoutManager(LinearLayoutManager(context))
        // The id is looked up in adapter.items when the swipe fires, so the position must still
        // index the list most recently submitted.
        val deleteCallback = SwipeDeleteCallback {
            onRemoveItemCallback?.invoke(it, adapter.items[it].id)
        }
        endlessRecyclerView.recyclerview.isNestedScrollingEnabled = true
        val itemTouchHelper = ItemTouchHelper(deleteCallback)
        itemTouchHelper.attachToRecyclerView(endlessRecyclerView.recyclerview)
        // The decoration gets the same callback instance that the touch helper uses.
        endlessRecyclerView.recyclerview.addItemDecoration(FavouritesItemDecoration(deleteCallback))
    }

    class FavouritesAdapter(val onItemClickListener: (TransferFavourite) -> Unit) : MultiTypeAdapter<TransferFavourite>() {
        init {
            registerHolder(TransferFavourite::class.java, FavouritesItemFactory(this))
        }
    }

    fun setItems(items: List<TransferFavourite>) {
        adapter.submitItems(items)
    }

    fun setState(state: UiState) {
        endlessRecyclerView.setState(state)
    }

}
