/*
 * Shows one row per product, with its name and an image loaded through Glide from a URI string.
 * Items are (name, image) pairs given at construction or replaced through setItems, which redraws
 * the whole list.
 */
package kg.nambaway.client.ui.tracking.shop.list

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.util.GlideApp

class ProductImageAdapter() : RecyclerView.Adapter<ProductImageAdapter.ViewHolder>() {

    private var productList: List<Pair<String, String>> = emptyList()

    constructor(productList: List<Pair<String, String>>) :  this() {
        this.productList = productList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        val string = holder.itemView.context.getString(R.string.taxi_cutlery)
        // Only a name exactly equal to "cutlery" is replaced by the localized label, unlike the
        // substring test used for cart rows.
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = if (product.first == "cutlery") string else product.first
        // The same placeholder drawable is shown while the image loads and when the load fails, so
        // a broken or empty link leaves the placeholder in place.
        GlideApp.with(holder.itemView.context).load(Uri.parse(product.second ))
                .placeholder(R.drawable.plholder_tariff)
                .error(R.drawable.plholder_tariff)
                .into(holder.itemView.findViewById<ImageView>(R.id.product_image))
    }

    override fun getItemCount(): Int = productList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_tracking_product_photo, viewGroup,
                        false))
    }

    fun setItems(productList: List<Pair<String, String>>) {
        this.productList = productList
        // Every visible row is rebound, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
