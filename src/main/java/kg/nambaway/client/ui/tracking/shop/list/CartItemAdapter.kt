/*
 * Binds one cart line per row, showing the name and variant, the quantity, the comma-joined
 * additive names and a line cost that includes the additive prices times the quantity. Rows whose
 * product name contains "cutlery" show a localized cutlery label and hide the variant. The list
 * and the currency come from the secondary constructor, and the no-argument constructor leaves the
 * list empty.
 */
package kg.nambaway.client.ui.tracking.shop.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.setVisibility

class CartItemAdapter() : RecyclerView.Adapter<CartItemAdapter.ViewHolder>() {

    private var cartList: List<CartItem> = emptyList()
    lateinit var currency : String

    constructor(context: Context, currency: String, cartList: List<CartItem>) : this() {
        this.currency = currency
        this.cartList = cartList
    }

    override fun getItemCount(): Int = cartList.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = cartList[position]
        // The same "cutlery" substring test decides both the variant's visibility and the name
        // branch below. A null name counts as not cutlery, because orEmpty turns it into "".
        viewHolder.itemView.findViewById<TextView>(R.id.tv_variant).setVisibility(item.productName.orEmpty().contains("cutlery").not())
        if (item.productName.orEmpty().contains("cutlery")) {
            viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text = viewHolder.itemView.context.getString(R.string.taxi_cutlery)
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text = item.productName
            viewHolder.itemView.findViewById<TextView>(R.id.tv_variant).text = item.typeName
        }
        (viewHolder.itemView.findViewById<TextView>(R.id.tv_count)).text = item.quantity.toString()

        // Any exception raised while summing costs is only printed. Because RecyclerView reuses
        // row views, the row then keeps the option text, visibility and cost from its previous
        // binding.
        try {
            // The branch is chosen by additiveIds, while the names and costs shown come from
            // additiveList.
            if(item.additiveIds.isNotEmpty()) {
                var price = 0.0
                val stringBuilder = StringBuilder()

                // Sums the additive costs per unit and joins their names with ", " and no trailing
                // separator. For example, additives A at 20 and B at 30 give "A, B" and 50.
                item.additiveList.forEachIndexed { index, additive ->
                    price += additive.cost.toDouble()
                    stringBuilder.append(additive.name)

                    if (index < item.additiveList.size - 1)
                        stringBuilder.append(", ")
                }
                viewHolder.itemView.findViewById<TextView>(R.id.tv_option).text = stringBuilder.toString()
                viewHolder.itemView.findViewById<TextView>(R.id.tv_option).visibility = View.VISIBLE
                // The unit price plus the additive sum is multiplied by the quantity before
                // rounding. Price 100, additives 50 and quantity 2 give (100 + 50) × 2 = 300
                // passed to RoundUtils.getCostInteger.
                viewHolder.itemView.findViewById<TextView>(R.id.tv_cost).text =
                        "${RoundUtils.getCostInteger((item.price.toDouble() + price) * item.quantity)} $currency"
            } else {
                // The option view is hidden with GONE, so a recycled row neither shows another
                // item's additives nor takes up space.
                viewHolder.itemView.findViewById<TextView>(R.id.tv_option).visibility = View.GONE
                viewHolder.itemView.findViewById<TextView>(R.id.tv_cost).text =
                        "%s %s".format(RoundUtils.getCostInteger(item.price.toDouble() * item.quantity), currency)
            }
        } catch (ex:Exception) { ex.printStackTrace() }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_cart_list, viewGroup, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
