/*
 * Binds each cart entry to an item_cart_list row, looking up the product, its type name and its
 * checked additive names through the OnCartItemClick listener instead of storing them in the
 * entry. The entry supplies the ids, quantity and price, and row clicks go back to the same
 * listener with the entry and its position. The list and listener are set through the secondary
 * constructor, and the listener must be set before any row is bound.
 */
package kg.nambaway.client.ui.shop.cart.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.util.DebouncingOnClickListener
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.setVisibility

import kotlinx.android.synthetic.main.item_cart_list.view.*

internal class CartAdapter() : RecyclerView.Adapter<CartAdapter.CartItemViewHolder>() {
	// The caller's list is held as given, not copied, so edits to it are seen the next time a row
	// is bound.
	private var cartList = listOf<CartItem>()
	private var listener: OnCartItemClick? = null
	var currency: String? = null

	constructor(
		context: Context,
		currency: String,
		listener: OnCartItemClick,
		cartList: MutableList<CartItem>
	) : this() {
		this.currency = currency
		this.listener = listener
		this.cartList = cartList
	}

	override fun getItemCount(): Int {
		return cartList.size
	}

	override fun onBindViewHolder(viewHolder: CartItemViewHolder, position: Int) {
		val cartItem: CartItem = cartList[position]
		// getProduct returns a nullable Product, and the !! throws if the listener is null or no
		// product matches the product and section ids.
		val product: Product = listener?.getProduct(cartItem.productId, cartItem.sectionId)!!

		viewHolder.itemView.tv_name.text = product.name

		//Type
		val productType: ProductType? = listener?.getProductType(product.productId, cartItem.typeId)
		if (productType?.name != null && productType.name.isNotEmpty()) {
			viewHolder.itemView.tv_variant.text = productType.name
		}
		// A view is reused across rows, so visibility is set on every bind; an absent or empty
		// type name hides tv_variant even if it holds an earlier row's text.
		viewHolder.itemView.tv_variant.setVisibility(productType?.name != null && productType.name.isNotEmpty())

		// A null tariffId or a failing additive lookup is caught and logged, and tv_option is
		// hidden.
		try {
			val additives: String =
				listener!!.getCheckedAdditiveNames(product.productId, cartItem.tariffId!!, cartItem.sectionId)
			if (additives.isNotEmpty()) {
				viewHolder.itemView.tv_option.text = additives
			}
			viewHolder.itemView.tv_option.setVisibility(additives.isNotEmpty())
		} catch (e: Exception) {
			e.printStackTrace()
			viewHolder.itemView.tv_option.setVisibility(false)
		}

		viewHolder.itemView.tv_name.text = product.name
		viewHolder.itemView.tv_count.text = cartItem.quantity.toString()
		// The price is formatted by RoundUtils.getCostInteger and followed by a space and the
		// currency symbol.
		viewHolder.itemView.tv_cost.text = RoundUtils.getCostInteger(cartItem.price.toDouble()) + " " + currency

		viewHolder.itemView.setOnClickListener(object : DebouncingOnClickListener() {
			override fun doClick(v: View) {
				// The position is the one captured when this row was bound.
				listener?.onItemClick(cartItem, position)
			}
		})
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CartItemViewHolder {
		val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cart_list, viewGroup, false)
		return CartItemViewHolder(
			v
		)
	}

	internal class CartItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

	// Supplies the data lookups used while binding, plus the row click callback.
	interface OnCartItemClick {
		fun onItemClick(cartItem: CartItem, index: Int)
		fun getProduct(productId: String, sectionId: String): Product?
		fun getProductType(productId: String, typeId: String): ProductType?
		fun getCheckedAdditiveNames(productId: String, tariffId: String, sectionId: String): String
	}
}
