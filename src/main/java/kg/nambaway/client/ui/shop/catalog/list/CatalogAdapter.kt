/*
 * Shows a mixed list of category headers and products in two view types. Headers span the full row
 * in a staggered grid. Product cards show a Glide-loaded photo, a badge, the count already in the
 * cart and a price that may carry a struck-through original. Theme colours, text sizes and the
 * currency symbol are resolved once in the constructor. setItems swaps the whole list and rebinds
 * every row, and clicks go to ProductListener.
 */
package kg.nambaway.client.ui.shop.catalog.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CategoryTitle
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show

import kotlinx.android.synthetic.main.item_product.view.*
import kotlinx.android.synthetic.main.item_product_category_title.view.*

internal class CatalogAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	// Entries must be CategoryTitle or Product; any other type gets TYPE_CATEGORY, and the
	// CategoryTitle cast in onBindViewHolder then throws.
	private var objectList = listOf<Any>()
	// The currency symbol comes from this profile only in the constructor, so a profile passed
	// later to setItems does not change it.
	private var profile: Profile? = null
	private var listener: ProductListener? = null
	private var currency: String? = null
	private var primaryColor //taxi_content_text
			= 0
	// Colours the struck-through original price.
	private var secondaryColor //taxi_content_stroke
			= 0
	private var strokeSecondaryColor = 0
	private var tariffId: String? = null
	// Pixel size of the struck-through original price.
	private var textSizeSmall = 0
	private var textSizeDefault = 0


	@SuppressLint("ResourceType")
	constructor(
		context: Context,
		objectList: List<Any>,
		profile: Profile?,
		tariffId: String,
		listener: ProductListener
	) : this() {
		this.objectList = objectList
		// The profile must not be null here; the !! throws, and its balanceCurrency picks the
		// currency symbol.
		this.profile = profile!!
		this.listener = listener
		this.tariffId = tariffId
		currency = BusinessUtils.getCurrencySymbol(
			context,
			profile.balanceCurrency
		)
		// The attribute order sets the indexes read below: 0 is content text, 1 is stroke, 2 is
		// stroke2. Any attribute that does not resolve falls back to textColorBlack.
		var attrs: TypedArray = context.obtainStyledAttributes(
			intArrayOf(
				R.attr.taxi_content_text,
				R.attr.taxi_content_stroke,
				R.attr.taxi_content_stroke2
			)
		)
		try {
			primaryColor = context.resources.getColor(attrs.getResourceId(0, R.color.textColorBlack), context.theme)
			secondaryColor = context.resources.getColor(attrs.getResourceId(1, R.color.textColorBlack), context.theme)
			strokeSecondaryColor = context.getResources().getColor(attrs.getResourceId(2, R.color.textColorBlack), context.theme)
		} finally {
			// Recycling in finally releases the TypedArray even if a colour lookup throws.
			attrs.recycle()
		}
		textSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.font_size_small)
		textSizeDefault = context.getResources().getDimensionPixelSize(R.dimen.font_size_medium)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val v: View
		// Headers set isFullSpan only when the parent uses a StaggeredGridLayoutManager; other
		// layout params are left as inflated.
		if (viewType == TYPE_CATEGORY) {
			v = LayoutInflater.from(parent.context).inflate(R.layout.item_product_category_title, parent, false)
			val layoutParams = v.layoutParams
			if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
				val p = layoutParams
				p.isFullSpan = true
			}
		} else {
			v = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
		}
		return ViewHolder(v)
	}

	override fun getItemCount(): Int {
		return objectList.size
	}

	override fun getItemViewType(position: Int): Int {
		if (objectList[position] is CategoryTitle) {
			return TYPE_CATEGORY
		} else if (objectList[position] is Product) {
			return TYPE_PRODUCT
		}
		return TYPE_CATEGORY
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder.itemViewType) {
			TYPE_PRODUCT -> {
				val product: Product = objectList[position] as Product
				// A count above zero shows the count and makes the type label INVISIBLE, which
				// keeps its space so the card layout does not shift.
				val cartCount = product.count
				holder.itemView.tv_cat_product_selected_count.setVisibility(cartCount > 0)
				if (cartCount > 0) {
					holder.itemView.tv_cat_product_price_def_type.setVisibility(View.INVISIBLE)
					holder.itemView.tv_cat_product_selected_count.text = cartCount.toString()
				} else {
					holder.itemView.tv_cat_product_price_def_type.text = product.typeDescription
					holder.itemView.tv_cat_product_price_def_type.show()
				}

				// photos
				if (product.photo.isNotEmpty()) {
					// Center-crops, then rounds only the top two corners by 22 px, so the photo
					// meets the card's lower part with a square edge.
					GlideApp.with(holder.itemView.context).load(Uri.parse(product.photo))
						.placeholder(R.drawable.placeholder_provider)
						.apply(
							RequestOptions()
								.transform(
									CenterCrop(),
									GranularRoundedCorners(22f, 22f, 0f, 0f)
								)
						).into(holder.itemView.iv_photo)
				} else {
					// Clearing cancels any Glide load still pending for this reused view, so it
					// cannot replace the placeholder later.
					GlideApp.with(holder.itemView.context).clear(holder.itemView.iv_photo)
					holder.itemView.iv_photo.setImageResource(R.mipmap.ic_product_placeholder)
				}

				// Badges
				when (product.badge) {
					"halal" -> holder.itemView.iv_badge.setImageResource(R.drawable.delivery_badge_halal)
					"spicy" -> holder.itemView.iv_badge.setImageResource(R.drawable.delivery_badge_hot)
					"vegetarian" -> holder.itemView.iv_badge.setImageResource(R.drawable.delivery_badge_vegan)
					"popular" -> holder.itemView.iv_badge.setImageResource(R.drawable.delivery_badge_hit)
					"new" -> holder.itemView.iv_badge.setImageResource(R.drawable.delivery_badge_new)
					else -> {
						// Resource 0 removes the image, so an unknown badge value does not keep
						// the previous row's badge.
						holder.itemView.iv_badge.setImageResource(0)
					}
				}
				holder.itemView.tv_cat_product_name.text = product.name
				// A null typeCost or a price that fails to parse is logged, and the price text
				// is cleared.
				try {
					val productPriceDiscountString = product.typeCostDiscount
					// A discount that is null or begins with "0" (such as "0" or "0.00") shows
					// only the regular price.
					if (productPriceDiscountString == null || productPriceDiscountString.startsWith("0")) {
						holder.itemView.tv_cat_product_price.text =
							RoundUtils.getCostInteger(product.typeCost!!.toDouble()).toString() + " " + currency
					} else {
						// The text is the discounted price, two spaces, then the regular price. If
						// getCostInteger gives "90" and "100" and the currency is "X", costText is
						// "90 X  100 X". boldPartIndex is 4 + 2 = 6, so the spans cover "100 X",
						// from 6 to 11.
						val costText: String =
							("${RoundUtils.getCostInteger(productPriceDiscountString.toDouble())} $currency  ") +
									"${RoundUtils.getCostInteger(product.typeCost!!.toDouble())} $currency"
						val boldPartIndex = ("${RoundUtils.getCostInteger(productPriceDiscountString.toDouble())} $currency")
							.length + 2
						val endSpanIndex = costText.length
						val stringBuilder = SpannableString(costText)
						// All three spans cover only the regular price: a smaller size,
						// secondaryColor and a strikethrough.
						stringBuilder.setSpan(AbsoluteSizeSpan(textSizeSmall), boldPartIndex, endSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						stringBuilder.setSpan(
							ForegroundColorSpan(secondaryColor),
							boldPartIndex,
							endSpanIndex,
							Spannable.SPAN_INCLUSIVE_INCLUSIVE
						)
						stringBuilder.setSpan(StrikethroughSpan(), boldPartIndex, endSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						holder.itemView.tv_cat_product_price.text = stringBuilder
					}
				} catch (exception: Exception) {
					holder.itemView.tv_cat_product_price.text = ""
					exception.printStackTrace()
				}
				// The type text is set on every bind, but its visibility still follows the count
				// branch above.
				holder.itemView.tv_cat_product_price_def_type.text = product.typeDescription
				// The position is the one captured when this row was bound.
				holder.itemView.setOnClickListener { listener?.onClickProduct(product, position) }
			}
			TYPE_CATEGORY -> {
				val categoryTitle = objectList[position] as CategoryTitle
				holder.itemView.title.text = categoryTitle.text
				holder.itemView.setOnClickListener {
					listener?.onClickCategory(categoryTitle)
				}
			}
		}
	}

	// notifyDataSetChanged rebinds every row, since there is no per-item diff.
	fun setItems(productList: List<Any>, profile: Profile) {
		this.profile = profile
		objectList = productList
		notifyDataSetChanged()
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	interface ProductListener {
		fun onClickProduct(product: Product, index: Int)
		fun onClickCategory(categoryTitle: CategoryTitle)
		fun checkCartCount(productId: String, tariffId: String): Int
		fun checkProductPhotos(product: Product): List<ProductPhoto>
	}

	companion object {
		/**
		 * TYPE_CATEGORY also serves as the fallback type for entries that are not products.
		 */
		const val TYPE_PRODUCT = 1
		const val TYPE_CATEGORY = 0
	}
}
