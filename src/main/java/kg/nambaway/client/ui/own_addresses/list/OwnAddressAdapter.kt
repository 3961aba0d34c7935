/*
 * Fills a RecyclerView with a user's addresses, inflating one item_address_own row per Address and
 * picking its icon and texts from the address's useType and type. Data arrives through the
 * secondary constructor or setItems, which replaces the whole list; getItemCount and
 * onBindViewHolder then read that list by position. Tapping a row passes its Address to the
 * AddressSelectedListener. The secondary constructor has to be the one used, because binding reads
 * context and a tap reads listener, and both are lateinit.
 */
package kg.nambaway.client.ui.own_addresses.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.util.ui.setVisibility
import kotlinx.android.synthetic.main.item_address_own.view.*

class OwnAddressAdapter() : RecyclerView.Adapter<OwnAddressAdapter.ViewHolder>() {

    // Only the secondary constructor assigns this; binding with the no-argument constructor throws
    // UninitializedPropertyAccessException at the first getDrawable or getString.
    private lateinit var context: Context
    private var addressList: List<Address> = emptyList()
    private var profile: Profile? = null

    // Called from each row's click handler, so it must be assigned before the user can tap a row.
    private lateinit var listener: AddressSelectedListener

    constructor(
        context: Context,
        profile: Profile?,
        addressList: List<Address>,
        listener: AddressSelectedListener
    ) : this() {
        this.context = context
        this.profile = profile
        this.listener = listener
        this.addressList = addressList
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_address_own,
                parent,
                false
            )
        )
    }

    // No diff is computed, so notifyDataSetChanged rebinds every visible row after the swap.
    fun setItems(addressList: List<Address>, profile: Profile) {
        this.profile = profile
        this.addressList = addressList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val address: Address = addressList[position]

        // container and tv_name are shown in exclusive pairs: "FAKE" and "CURRENT" rows show only
        // tv_name, and every other row shows container with tv_label and tv_address. iv_checked
        // follows isChecked in all cases.
        holder.itemView.container.setVisibility(address.useType != "FAKE" && address.useType != "CURRENT")
        holder.itemView.tv_name.setVisibility(address.useType == "FAKE" || address.useType == "CURRENT")
        holder.itemView.iv_checked.setVisibility(address.isChecked)

        when {
            // "FAKE" rows work as prompts, with the add icon and a hint matching the kind of
            // address to add.
            address.useType == "FAKE" -> {
                holder.itemView.iv_start.setImageDrawable(
                    context.getDrawable(
                        R.drawable.add
                    )
                )
                when (address.type) {
                    "home" -> {
                        holder.itemView.tv_name.text =
                            context.getString(R.string.taxi_hint_address_home)
                    }
                    "work" -> {
                        holder.itemView.tv_name.text =
                            context.getString(R.string.taxi_hint_address_work)
                    }
                    else -> {
                        holder.itemView.tv_name.text =
                            context.getString(R.string.taxi_add_address)
                    }
                }
            }
            // "CURRENT" stands for the device location and ignores the address fields.
            address.useType == "CURRENT" -> {
                holder.itemView.iv_start.setImageDrawable(
                    context.getDrawable(
                        R.drawable.navigation
                    )
                )
                holder.itemView.tv_name.text =
                    context.getString(R.string.taxi_current_location)
            }
            else -> {
                when (address.type) {
                    "home" -> {
                        holder.itemView.iv_start.setImageDrawable(
                            context.getDrawable(
                                R.drawable.address_home
                            )
                        )
                    }
                    "work" -> {
                        holder.itemView.iv_start.setImageDrawable(
                            context.getDrawable(
                                R.drawable.address_work
                            )
                        )
                    }
                    else -> {
                        holder.itemView.iv_start.setImageDrawable(
                            context.getDrawable(
                                R.drawable.address_other
                            )
                        )
                    }
                }
                when {
                    // For home and work, the title is the user's comment when there is one,
                    // otherwise the type's hint. Here a comment of only spaces counts as present;
                    // for other types the comment is trimmed first.
                    address.type == "home" || address.type == "work" -> {
                        if (address.comment.isNotEmpty()) {
                            holder.itemView.tv_label.text = address.comment
                        } else {
                            when (address.type) {
                                "home" -> {
                                    holder.itemView.tv_label.text =
                                        context.getString(R.string.taxi_hint_address_home)
                                }
                                "work" -> {
                                    holder.itemView.tv_label.text =
                                        context.getString(R.string.taxi_hint_address_work)
                                }
                                else -> {
                                    holder.itemView.tv_label.text =
                                        context.getString(R.string.taxi_address)
                                }
                            }
                        }
                        // The house is appended unless the label already contains it. Label "Main
                        // St" with house "5" gives "Main St, 5", while "Main St 5" stays as it is.
                        // An empty house is always contained, so the label is kept unchanged.
                        holder.itemView.tv_address.text = if (address.label.contains(address.house)) {
                            address.label
                        } else {
                            address.label + ", " + address.house
                        }
                    }
                    address.comment.trim().isNotEmpty() -> {
                        holder.itemView.tv_label.text = address.comment
                        holder.itemView.tv_address.text = if (address.label.contains(address.house)) {
                            address.label
                        } else {
                            address.label + ", " + address.house
                        }
                    }
                    else -> {
                        // Without a comment, the title is the label when it includes the street,
                        // otherwise the bare street, and the city goes underneath. Label "Main St
                        // 5" with street "Main St" shows "Main St 5".
                        holder.itemView.tv_label.text =
                            if (address.label.contains(address.street)) address.label else address.street
                        holder.itemView.tv_address.text = address.city
                    }
                }
            }
        }

        // The listener is set again on every bind so that a recycled view reports the address it
        // now shows, not the one it was created for.
        holder.itemView.setOnClickListener {
            listener.onAddressSelected(address)
        }
    }

    interface AddressSelectedListener {
        fun onAddressSelected(address: Address)
    }

    override fun getItemCount(): Int = addressList.size
}
