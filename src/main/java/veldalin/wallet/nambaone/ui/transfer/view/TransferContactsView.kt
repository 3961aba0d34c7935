/*
 * Inflates the favourite-contacts layout into this ConstraintLayout, attaches a list adapter to
 * its recyclerView with 16dp vertical spacing, and passes two kinds of clicks outward. A contact
 * click reaches onFavouriteItemClickListener through the adapter, and the expand view's action
 * reaches onActionClickListener. setItems hands a new list to the adapter.
 */
package veldalin.wallet.nambaone.ui.transfer.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.transfer.recipients.ContactsItemFactory
import app.analytics.dpToPx
import ui.list.MultiTypeAdapter
import app.ui.util.addSpacing
import transfer.model.TransferFavourite
import kotlinx.android.synthetic.main.widget_favourite_contacts.view.*
import veldalin.wallet.nambaone.R

class TransferContactsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onActionClickListener: (() -> Unit)? = null
    var onFavouriteItemClickListener: ((TransferFavourite) -> Unit)? = null

    /**
     * The lambda reads the listener at click time, so a listener set after construction still
     * works and a null one drops the click.
     */
    private val adapter = ContactsAdapter { onFavouriteItemClickListener?.invoke(it) }

    init {
        inflate(context, R.layout.widget_favourite_contacts, this)
        recyclerView.adapter = adapter
        recyclerView.addSpacing(verticalSpacing = dpToPx(16))

        expandView.onActionClickListener = { onActionClickListener?.invoke() }
    }

    class ContactsAdapter(val onItemClickListener: (TransferFavourite) -> Unit) : MultiTypeAdapter<TransferFavourite>() {
        init {
            registerHolder(TransferFavourite::class.java, ContactsItemFactory(this))
        }
    }

    fun setItems(items: List<TransferFavourite>) {
        adapter.submitItems(items)
    }
}
