/*
 * Renders provider addresses as selectable rows, each paired with a flag saying whether it is the
 * chosen one. Each row shows a title, an optional second address line, a working-hours range and a
 * selection marker. The host supplies the hours text and handles taps through the listener, so the
 * adapter keeps no selection state beyond the pairs it was given. Replacing the data goes through
 * setItems, which redraws every row.
 */
package kg.nambaway.client.ui.dialog.address_provider_selection.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show

class ProviderAddressAdapter(
    var addressList: List<Pair<ProviderAddress, Boolean>>,
    var listener: OnAddressUpdatedListener
) : RecyclerView.Adapter<ProviderAddressAdapter.ViewHolder>() {

    /**
     * Callbacks the host implements: the adapter asks it for each row's opening and closing times
     * and tells it which address was tapped.
     */
    interface OnAddressUpdatedListener {
        fun getWorkingHours(address: ProviderAddress): Pair<String, String>
        fun onAddressUpdated(address: ProviderAddress?): Unit
    }

    /**
     * Keeps the given list reference as is and redraws all rows, since no finer-grained change
     * notification is computed.
     */
    fun setItems(addressList: List<Pair<ProviderAddress, Boolean>>) {
        this.addressList = addressList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_provider_address_delivery, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addressList[position].first
        holder.itemView.apply {
            // The marker follows the Boolean half of the pair, so only rows flagged true show it.
            findViewById<ImageView>(R.id.iv_selected).setVisibility(addressList[position].second)

            // A null label is treated like an empty one, so such rows fall through to the
            // street-and-house title.
            if ((address.label ?: "").isNotEmpty()) {
                findViewById<TextView>(R.id.tv_label).text = address.label

                // When the label repeats the street there is nothing new to add; with label "Main"
                // and street "Main", only "Main" is shown.
                if (address.label == address.street) {
                    findViewById<TextView>(R.id.tv_address).hide()
                } else {
                    findViewById<TextView>(R.id.tv_address).apply {
                        // With no street, the city fills the second line instead of a bare ",
                        // house".
                        if (address.street.isEmpty()) {
                            text = address.city

                        } else {
                            text = address.street + ", " + address.house
                        }
                        // Shown explicitly because a recycled row may have had this line hidden by
                        // an earlier bind.
                        show()
                    }
                }

            } else {
                findViewById<TextView>(R.id.tv_label).text =
                    address.street + ", " + address.house

                findViewById<TextView>(R.id.tv_address).visibility = View.GONE
            }
            // The two times are joined with an en dash, so ("09:00", "18:00") becomes "09:00 –
            // 18:00".
            findViewById<TextView>(R.id.tv_period).text =
                listener.getWorkingHours(address).first + " – " + listener.getWorkingHours(address).second

            // The click handler is replaced on every bind, so a recycled row reports the address
            // it currently shows.
            setOnClickListener {
                listener.onAddressUpdated(address)
            }
        }
    }

    override fun getItemCount(): Int = addressList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
