package kg.nambaway.client.ui.main.taxi.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.main.taxi.list.diff.TariffDiffCallback

/**
 * Horizontal tariff cards. Each card takes a third of screenWidth. Fake tariffs are placeholders
 * drawn empty and not clickable. A tap on a real card reports it to the listener and asks the
 * list to scroll to it through scrollTo.
 */
class TariffAdapter(
    private val context: Context,
    var tariffList: MutableList<Tariff>,
    private val screenWidth: Int,
    private val scrollTo: (Int) -> Unit
) : RecyclerView.Adapter<TariffAdapter.ViewHolder>() {

    interface TariffSelectedListener {
        fun getAddressSize(): Int
        fun onTariffSelected(selectedTariff: Tariff, position: Int)
    }

    var listener: TariffSelectedListener? = null

    /** Currency symbol drawn after the price; empty until a profile is known. */
    var currency: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Prices are shown only once a destination has been chosen. */
    var isAddressBSelected: Boolean = false
        @JvmName("updateAddressBSelected") set

    fun setAddressBSelected(selected: Boolean) {
        isAddressBSelected = selected
        notifyDataSetChanged()
    }

    /** Replaces the list without diffing (used over the placeholders). */
    fun setItems(list: List<Tariff>) {
        tariffList = list.toMutableList()
        notifyDataSetChanged()
    }

    /** Replaces the list and dispatches the difference. */
    fun updateItems(list: List<Tariff>) {
        val result = DiffUtil.calculateDiff(TariffDiffCallback(tariffList, list))
        tariffList = list.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_taxi_tariff, parent, false)
        view.layoutParams.width = screenWidth / 3
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tariff = tariffList[position]
        val fake = tariff.tariffType == Tariff.TARIFF_TYPE_FAKE
        holder.name.text = tariff.tariffName
        val price = tariff.predvPrice
        holder.price.text = if (!fake && isAddressBSelected && price != null) "$price $currency" else ""
        holder.price.visibility = if (holder.price.text.isEmpty()) View.INVISIBLE else View.VISIBLE
        holder.itemView.alpha = if (tariff.isSelected || fake) 1f else 0.6f
        holder.itemView.setOnClickListener(if (fake) null else View.OnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener?.onTariffSelected(tariffList[current], current)
                scrollTo(current)
            }
        })
    }

    override fun getItemCount(): Int = tariffList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_tariff_item_name)
        val price: TextView = view.findViewById(R.id.tv_tariff_item_price)
    }
}
