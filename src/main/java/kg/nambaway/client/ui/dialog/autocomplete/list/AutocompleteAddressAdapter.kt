/*
 * Shows address suggestions as list rows and reports a tapped row to an AddressSelectedListener.
 * Each row's icon comes from the address's useType, and for SAVED entries also from its type. Its
 * text uses either one big label or a label-and-street pair, depending on useType and on which
 * fields are filled. FAKE rows only get alternating minimum widths and ignore taps.
 * SELECT_ON_THE_MAP and CURRENT rows are bound but then collapsed to zero size. setItems swaps the
 * whole list and redraws every row.
 */
package kg.nambaway.client.ui.dialog.autocomplete.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show

class AutocompleteAddressAdapter() : RecyclerView.Adapter<AutocompleteAddressAdapter.ViewHolder>() {

    /**
     * Used to load row icons and fixed strings while binding, and set only by the three-argument
     * constructor.
     */
    private lateinit var context: Context
    private lateinit var listener: AddressSelectedListener
    /**
     * Indexed directly by the bind position, so its size is what getItemCount reports.
     */
    private var addressList: List<Address> = emptyList()

    /**
     * Fills every lateinit field, so binding relies on this constructor having been used.
     */
    constructor(context: Context, addressList: List<Address>, listener: AddressSelectedListener) : this() {
        this.context = context
        this.addressList = addressList
        this.listener = listener
    }

    interface AddressSelectedListener {
        fun onAddressSelected(address: Address)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_address_autocomplete, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addressList[position]
        // Any exception while binding is printed, and the rest of that row's setup, including the
        // click listener, is skipped.
        try {
            val useType = address.useType

            // SAVED picks by type, so "home", "work" or anything else such as "office" gives
            // address_other. Map, autocomplete and current rows share one icon, and every other
            // useType, FAKE included, gets the clock.
            holder.itemView.findViewById<ImageView>(R.id.iv_start).setImageDrawable(context.getDrawable(
                when (useType) {
                    "SAVED" -> {
                        when (address.type) {
                            "home" -> R.drawable.address_home
                            "work" -> R.drawable.address_work
                            else -> R.drawable.address_other
                        }
                    }
                    "SELECT_ON_THE_MAP" -> R.drawable.address_on_map
                    "AUTOCOMPLETE" -> R.drawable.address_on_map
                    "CURRENT" -> R.drawable.address_on_map
                    else -> R.drawable.clock
                }))

            // These rows show only the big label, holding a fixed string instead of address data.
            if (address.useType == "SELECT_ON_THE_MAP" || address.useType == "CURRENT") {
                holder.itemView.findViewById<TextView>(R.id.tv_label_big).show()
                holder.itemView.findViewById<TextView>(R.id.tv_label).hide()
                holder.itemView.findViewById<TextView>(R.id.tv_street).hide()
                holder.itemView.findViewById<TextView>(R.id.tv_label_big).text =  if (address.useType == "SELECT_ON_THE_MAP")
                    context.getString(R.string.taxi_select_on_map) else context.getString(R.string.taxi_current_location)
            }
            else if (address.useType == "FAKE") {
                // Width alternates by position parity, so position 3 gets 160 and 190. Text and
                // visibility are left as the layout or an earlier binding set them.
                holder.itemView.findViewById<TextView>(R.id.tv_label).minWidth = if (position % 2 == 0) 70 else 160
                holder.itemView.findViewById<TextView>(R.id.tv_street).minWidth = if (position % 2 == 0) 130 else 190
            }
            else {
                // A SAVED address with a non-empty comment shows the comment as its label and the
                // address below it.
                val withComment = address.useType == "SAVED" && address.comment.isNotEmpty()

                if (withComment) {
                    holder.itemView.findViewById<TextView>(R.id.tv_label_big).hide()
                    holder.itemView.findViewById<TextView>(R.id.tv_label).show()
                    holder.itemView.findViewById<TextView>(R.id.tv_street).show()

                    holder.itemView.findViewById<TextView>(R.id.tv_label).text = address.comment
                    // The house is appended only when the label lacks it: label "Main St" and
                    // house "5" give "Main St, 5". An empty house always counts as contained, so
                    // the label stands alone.
                    holder.itemView.findViewById<TextView>(R.id.tv_street).text = if (!address.label.contains(address.house))
                        "${address.label}, ${address.house}"
                    else
                        address.label
                }
                else if (address.label.isEmpty() && address.street.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_label_big).show()
                    holder.itemView.findViewById<TextView>(R.id.tv_label).hide()
                    holder.itemView.findViewById<TextView>(R.id.tv_street).hide()
                    holder.itemView.findViewById<TextView>(R.id.tv_label_big).text = address.city
                }
                else {
                    holder.itemView.findViewById<TextView>(R.id.tv_label_big).hide()
                    holder.itemView.findViewById<TextView>(R.id.tv_label).show()
                    holder.itemView.findViewById<TextView>(R.id.tv_street).show()

                    holder.itemView.findViewById<TextView>(R.id.tv_label).text = address.label
                    // An empty street always counts as contained, so a row with a label and a city
                    // but no street shows the city under the label.
                    holder.itemView.findViewById<TextView>(R.id.tv_street).text = if (address.label.contains(address.street) && address.city.isNotEmpty())
                        address.city
                    else
                        address.street
                }

                // Backgrounds are cleared only for real address rows, so FAKE rows keep theirs.
                holder.itemView.findViewById<TextView>(R.id.tv_label).background = null
                holder.itemView.findViewById<TextView>(R.id.tv_street).background = null
            }

            holder.itemView.setOnClickListener {
                // FAKE rows still get a click listener, but taps on them are dropped here.
                if (address.useType != "FAKE") {
                    listener.onAddressSelected(address)
                }
            }

            // Map and current rows are bound, then shrunk to 0x0 so they take no space in the list.
            if (address.useType == "SELECT_ON_THE_MAP" || address.useType == "CURRENT") {
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                // A recycled holder of a hidden row is shown again at a row's size.
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    /**
     * The list is replaced, not merged, and notifyDataSetChanged rebinds every visible row.
     */
    fun setItems(addressList: List<Address>) {
        this.addressList = addressList
        notifyDataSetChanged()
    }
}
