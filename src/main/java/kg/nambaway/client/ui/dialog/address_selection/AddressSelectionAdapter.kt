/*
 * Lists a user's saved addresses as rows with a title and a delete icon, and forwards delete taps
 * to a listener. The list and edit flag are fixed when the adapter is built. The adapter never
 * removes items itself, so the owner must change the list and then notify the adapter.
 */
package kg.nambaway.client.ui.dialog.address_selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility

/**
 * Built through the no-argument constructor, the adapter has an empty list and no listener, so it
 * shows no rows and ignores delete taps.
 */
class AddressSelectionAdapter() : RecyclerView.Adapter<AddressSelectionAdapter.AddressViewHolder>() {

    private var isEditSession = false
    private var addressList: List<Address?> = listOf()
    private var listener: OnUpdateListener? = null


    constructor(addressList: List<Address?>, isEditSession: Boolean, listener: OnUpdateListener) : this() {
        this.isEditSession = isEditSession
        this.addressList = addressList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_address, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // Null entries still count in getItemCount, but their rows are not bound and keep whatever
        // a recycled view last showed.
        addressList[position]?.let { address ->
            holder.itemView.findViewById<TextView>(R.id.tv_label)
                .apply { 
                    text = 
                        if (address.label.isNotEmpty()) {
                            address.label
                        } else {
                            address.street + ", " + address.house
                        }
                }

            // Only the title line is used here; the second line is always hidden.
            holder.itemView.findViewById<TextView>(R.id.tv_address).hide()
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).apply {
                // The delete icon's visibility is driven by the inverse of isEditSession.
                setVisibility(!isEditSession)
                setOnClickListener {
                    listener?.onAddressDeleted(address)
                }
            }
        }
    }

    override fun getItemCount(): Int = addressList.size

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    public fun interface OnUpdateListener {
        fun onAddressDeleted(address: Address)
    }
}
