/*
 * RecyclerView adapter that lists tariff options with their name, a price or free label, an icon
 * and a control for how many of each is chosen. Options allowing more than one item get minus and
 * plus buttons bounded by zero and maxItemCount, and the others get a switch for zero or one.
 * Every change mutates selectedCount on the option objects in place and hands the whole list to
 * OnWishesUpdatedListener. Context and listener are set only by the secondary constructor and are
 * read during binding, while setItems swaps the list and profile and redraws every row.
 */
package kg.nambaway.client.ui.dialog.wishes.list

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.item_tariff_option.view.*

class WishesAdapter(): RecyclerView.Adapter<WishesAdapter.ViewHolder>() {

    private var optionList: List<TariffOption> = emptyList()
    private lateinit var context: Context
    // Stays null until given, yet rows whose price is not zero dereference it.
    private var profile: Profile? = null

    private lateinit var listener: OnWishesUpdatedListener

    interface OnWishesUpdatedListener {
        fun onWishesUpdated(optionList: List<TariffOption>)
    }

    constructor(context: Context, optionList: List<TariffOption>, profile: Profile?, listener: OnWishesUpdatedListener) : this() {
        this.context = context
        this.optionList = optionList
        this.profile = profile
        this.listener = listener
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_tariff_option, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = optionList[position]

        holder.itemView.tv_name.text = item.name
        holder.itemView.tv_price.text = item.price

        // A price text that parses to zero shows the free label; otherwise the profile's currency
        // symbol is appended, so profile must be set for those rows.
        if(item.price!!.trim().toDoubleOrNull() != 0.0)
            // For example, price "50" shows as "50" followed by the currency symbol, while "0" or
            // " 0.00 " shows the free label; a price that does not parse also takes this branch.
            holder.itemView.tv_price.text = "${item.price} ${BusinessUtils.getCurrencySymbol(context, profile!!.balanceCurrency)}"
        else
            holder.itemView.tv_price.text = context.resources.getString(R.string.taxi_free)

            // Runs for every row, not only free ones, because the else covers just the line above
            // it.
            checkCount(holder, item)

        holder.itemView.tv_count.setText("${item.selectedCount}")

        // Any exception while loading the logo is printed and the rest of the row still binds.
        try {
            if (item.logo != null) {
                GlideApp.with(holder.itemView.context)
                    .load(Uri.parse(item.logo))
                    .placeholder(R.drawable.plholder_tariff)
                    .into(holder.itemView.iv_icon)

                holder.itemView.iv_icon.show()
            }
            else
                holder.itemView.iv_icon.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if(item.maxItemCount > 1) {

            holder.itemView.layout_count.show()
            holder.itemView.sw_status.hide()
            // Clears a row click listener left by an earlier switch-style binding of this recycled
            // holder.
            holder.itemView.setOnClickListener(null)

            holder.itemView.btn_minus.setOnClickListener {

                if(item.selectedCount > 0) {
                    holder.itemView.tv_count.setText("${item.selectedCount - 1}")
                    // optionList[position] is the same object as item, so the new count is seen by
                    // the listener and by later binds.
                    optionList[position].selectedCount = optionList[position].selectedCount - 1
                    checkCount(holder, item)
                    listener.onWishesUpdated(optionList = optionList)
                }
                else holder.itemView.tv_count.setText("0")


            }

            holder.itemView.btn_plus.setOnClickListener {

                // With maxItemCount 3 and selectedCount 2, plus shows 3, stores 3 and checkCount
                // disables plus; pressing minus from 1 stores 0 and disables minus.
                if(item.selectedCount < item.maxItemCount) {
                    holder.itemView.tv_count.setText("${item.selectedCount + 1}")
                    optionList[position].selectedCount = optionList[position].selectedCount + 1
                    checkCount(holder, item)
                    listener.onWishesUpdated(optionList = optionList)
                }
            }
        }
        else {
            holder.itemView.layout_count.hide()
            holder.itemView.sw_status.show()

            // Any nonzero count shows the switch as on.
            holder.itemView.sw_status.isChecked = item.selectedCount != 0

            holder.itemView.setOnClickListener {
                holder.itemView.sw_status.isChecked = !holder.itemView.sw_status.isChecked
                // The count follows the new switch state, so a toggle always stores 1 or 0.
                item.selectedCount =  if(holder.itemView.sw_status.isChecked) 1 else 0
                listener.onWishesUpdated(optionList = optionList)
            }
        }

    }

    // Enables plus only below maxItemCount and minus only above zero; both branches set the same
    // drawables, so only the enabled state differs.
    private fun checkCount(holder: ViewHolder, item: TariffOption) {
        if(item.selectedCount == item.maxItemCount) {
            holder.itemView.btn_plus.setImageDrawable(context.getDrawable(kg.nambaway.client.R.drawable.plus_option))
            holder.itemView.btn_plus.isEnabled = false
        }
        else {
            holder.itemView.btn_plus.setImageDrawable(context.getDrawable(kg.nambaway.client.R.drawable.plus_option))
            holder.itemView.btn_plus.isEnabled = true
        }

        if(item.selectedCount == 0) {
            holder.itemView.btn_minus.setImageDrawable(context.getDrawable(kg.nambaway.client.R.drawable.minus_option))
            holder.itemView.btn_minus.isEnabled = false
        }
        else {
            holder.itemView.btn_minus.setImageDrawable(context.getDrawable(kg.nambaway.client.R.drawable.minus_option))
            holder.itemView.btn_minus.isEnabled = true
        }
    }

    override fun getItemCount(): Int = optionList.size

    // Clicks on rows bound after this call pass the new list to the listener.
    fun setItems(optionList: List<TariffOption>, profile: Profile) {

        this.profile = profile
        this.optionList = optionList

        notifyDataSetChanged()

    }


}
