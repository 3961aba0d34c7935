/*
 * Shows the shopping cart for one tariff: it lists the cart items, lets the user open an item to
 * edit or remove it, offers courier or pickup delivery, and shows the delivery, minimum-order and
 * total prices. The presenter owns the cart data, and the fragment copies it into cartList, which
 * the adapter holds by reference. onViewCreated builds the adapter and starts the loading spinner.
 * initVars must run after it, because it writes to cartAdapter and the views, and it sets the
 * lateinit profile, tariff, order and provider that pricing and item clicks read. Price checks
 * push a BLOCKED or IDLE state to ShopRootActivity.
 */
package kg.nambaway.client.ui.shop.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.ui.shop.cart.list.CartAdapter
import kg.nambaway.client.ui.shop.cart.other.ICartStateble
import kg.nambaway.client.ui.shop.product.ProductDialogFragment
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.CollectionHelper
import kg.nambaway.client.util.RoundUtils
import kotlinx.android.synthetic.main.fragment_shop_cart.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CartFragment : MvpAppCompatFragment(), CartView, ICartStateble {

	val presenter by moxyPresenter { get<CartPresenter>() }

	/**
	 * Stays empty until initVars, so the adapter is built with an empty currency and gets the real
	 * one later.
	 */
	private var currency = ""
	/**
	 * The adapter keeps this same list object, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private val cartList = ArrayList<CartItem>()
	private lateinit var cartAdapter: CartAdapter
	private lateinit var profile: Profile
	private lateinit var tariff: Tariff
	private lateinit var order: Order
	private lateinit var provider: Provider
	/**
	 * Bound to the main looper, so delayed price recalculation runs on the UI thread.
	 */
	private val handler = Handler(Looper.getMainLooper())

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		return inflater.inflate(R.layout.fragment_shop_cart, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The spinner stays until showDeliveryCost calls showLoading(false).
		showLoading(true)

		cartAdapter = CartAdapter(
			requireActivity(),
			currency,
			object : CartAdapter.OnCartItemClick {
				override fun getProduct(productId: String, sectionId: String): Product? {

					return presenter.getProduct(productId, sectionId)
				}

				override fun getProductType(
					productId: String,
					typeId: String
				): ProductType? {
					return presenter.getProductType(productId, typeId)
				}

				override fun getCheckedAdditiveNames(
					productId: String,
					tariffId: String,
					sectionId: String
				): String {
					return CollectionHelper.convertListToString(
						presenter.getCheckedAdditiveNames(
							productId, tariffId, sectionId
						), true
					)
				}

				override fun onItemClick(cartItem: CartItem, index: Int) {
					val bundle = Bundle()
					bundle.putSerializable(
						"product",
						presenter.getProduct(
							cartItem.productId,
							cartItem.sectionId
						)
					)
					// tariff is lateinit, so a click before initVars throws.
					bundle.putString("tariff_id", tariff.tariffId)
					bundle.putString("section_id", cartItem.sectionId)
					bundle.putInt("index", index)
					ProductDialogFragment.createInstance(bundle,
						object : ProductDialogFragment.OnProductUpdatedListener {
							override fun onUpdatedProduct(
								isDeleted: Boolean,
								index: Int,
								cartQuantity: Int
							) {
								// Only a deleted item is dropped here; updateProductList then
								// rebuilds the whole list from the presenter anyway.
								if (isDeleted) {
									cartList.remove(cartItem)
								}

								// The presenter's cart for this tariff is cleared when it is
								// empty, or when it has exactly one entry and findCutlery finds
								// something. For example, if deleting a product leaves one entry
								// and findCutlery returns non-null, the cart is cleared.
								if (presenter.getCartList(tariff.tariffId).isNotEmpty()) {
									if (presenter.getCartList(tariff.tariffId).size == 1) {
										if (presenter.findCutlery(tariff.tariffId) != null) {
											presenter.clearCartList()
										}
									}
								} else {
									presenter.clearCartList()
								}
								updateProductList()

								// Recomputes the prices one second after the update, on the main
								// looper.
								val runnable = Runnable {
									calculatePrice()
								}
								handler.removeCallbacks(runnable)
								handler.postDelayed(runnable, 1000)

								cartAdapter.notifyDataSetChanged()
							}

							override fun onDialogDismiss() {
								(activity as ShopRootActivity?)!!.checkCart("")
							}
						}
					).show(childFragmentManager, ProductDialogFragment::class.java.simpleName)
				}
			},
			cartList
		)

		rv_list.adapter = cartAdapter
		rv_list.addItemDecoration(
			DividerItemDecorator(
				requireActivity(),
				true,
				false,
				null,
				null,
				false
			)
		)
	}

	override fun notifyDataSetChanged() {

		cartAdapter.notifyDataSetChanged()
	}

	override fun initVars(
		profile: Profile, tariff: Tariff, order: Order,
		provider: Provider
	) {
		this.profile = profile
		this.tariff = tariff
		this.order = order
		this.provider = provider

		// The currency symbol comes from the profile's balance currency and is passed on to the
		// adapter, so item prices match the totals.
		currency = BusinessUtils.getCurrencySymbol(requireActivity(), profile.balanceCurrency)
		cartAdapter.currency = currency
		// Runs before updateProductList, with the localized cutlery name.
		presenter.createCutlery(tariff.tariffId, getString(R.string.taxi_cutlery))
		updateProductList()
		tv_pickup_price.text = requireActivity().getString(R.string.taxi_free)

		// provider.deliveryType is a string split into a list. If both "delivery" and "pickup" are
		// present, the user gets the radio group; otherwise a fixed label is shown.
		val deliveryTypes = CollectionHelper.convertStringToList(provider.deliveryType)
		if (deliveryTypes.contains("delivery")
			&& deliveryTypes.contains("pickup")
		) {
			(tv_delivery_type.parent as View).visibility = View.GONE
			tv_courier_description_solo.visibility = View.GONE

			// Children 0 and 3 of the radio group hold the courier and pickup buttons. An order
			// type containing "pickup" preselects pickup, and anything else, including null,
			// preselects courier.
			if (order.deliveryType?.contains("pickup") == true) {
				rg_delivery_type.getChildAt(3).findViewById<RadioButton>(R.id.rb_pickup).isChecked =
					true
			} else {
				rg_delivery_type.getChildAt(0).findViewById<RadioButton>(R.id.rb_courier).isChecked =
					true
			}

			// Each click clears the group and then sets both buttons by hand. It then updates the
			// presenter and the activity and recomputes prices, in that order, so setCost and
			// calculatePrice see the new type.
			rb_pickup.setOnClickListener {
				rg_delivery_type.clearCheck()
				rg_delivery_type.getChildAt(3).findViewById<RadioButton>(R.id.rb_pickup).isChecked =
					true
				rg_delivery_type.getChildAt(0).findViewById<RadioButton>(R.id.rb_courier).isChecked =
					false
				presenter.updateDeliveryType("pickup")

				(activity as ShopRootActivity).setDeliveryType("pickup")
				(activity as ShopRootActivity).setCost()
				calculatePrice()
			}

			rb_courier.setOnClickListener {
				rg_delivery_type.clearCheck()
				rg_delivery_type.getChildAt(0).findViewById<RadioButton>(R.id.rb_courier).isChecked =
					true
				rg_delivery_type.getChildAt(3).findViewById<RadioButton>(R.id.rb_pickup).isChecked =
					false
				presenter.updateDeliveryType("delivery")

				(activity as ShopRootActivity).setDeliveryType("delivery")
				(activity as ShopRootActivity).setCost()
				calculatePrice()
			}

		} else {
			rg_delivery_type.visibility = View.GONE
			(tv_delivery_type.parent as View).visibility = View.VISIBLE

			// Only the exact value "delivery" selects courier. Any other value falls to pickup.
			if (provider.deliveryType == "delivery") {
				tv_delivery_type.setText(R.string.taxi_delivery_type_courier)
				(rb_pickup.parent as View).visibility = View.GONE
				delivery_type_divider.visibility = View.GONE
				rg_delivery_type.getChildAt(0).findViewById<RadioButton>(R.id.rb_courier).isChecked =
					true
				presenter.updateDeliveryType("delivery")
				(activity as ShopRootActivity).setDeliveryType("delivery")

			} else {
				tv_delivery_type.setText(R.string.taxi_delivery_type_pickup)
				(rb_courier.parent as View).visibility = View.GONE
				tv_courier_description.visibility = View.GONE
				delivery_type_divider.visibility = View.GONE
				rg_delivery_type.getChildAt(3).findViewById<RadioButton>(R.id.rb_pickup).isChecked =
					true
				presenter.updateDeliveryType("pickup")
				(activity as ShopRootActivity).setDeliveryType("pickup")
			}

			(activity as ShopRootActivity).setCost()
		}

		calculatePrice()

		presenter.checkTotalSum(
			requireContext(),
			tariff.tariffId
		)
	}

	@SuppressLint("ResourceType")
	override fun showState(isEmpty: Boolean) {
		val typedValue = requireActivity().obtainStyledAttributes(
			intArrayOf(
				R.attr.taxi_content_text,
				R.attr.taxi_content_stroke3
			)
		)
		// The try block yields the second getColor call, the colour for the stroke attribute.
		// Either lookup falls back to R.color.textColorBlack when the theme lacks the attribute,
		// and finally recycles the TypedArray even if a lookup throws.
		val textColorBlack: Int =
			try {
				requireActivity().resources.getColor(
					typedValue.getResourceId(
						0,
						R.color.textColorBlack
					), requireActivity().theme
				)
				requireActivity().resources.getColor(
					typedValue.getResourceId(
						1,
						R.color.textColorBlack
					), requireActivity().theme
				)
			} finally {
				typedValue.recycle()
			}

		// Both branches set the same background; only the visibility of the empty label, the
		// content and the delivery selector differs.
		if (isEmpty) {
			tv_empty_cart.visibility = View.VISIBLE
			layout_content.visibility = View.GONE

			(layout_content.parent as View).setBackgroundColor(textColorBlack)

			(rg_delivery_type.parent as View).visibility = View.GONE
		} else {
			tv_empty_cart.visibility = View.GONE
			layout_content.visibility = View.VISIBLE

			(layout_content.parent as View).setBackgroundColor(textColorBlack)

			(rg_delivery_type.parent as View).visibility = View.VISIBLE
		}
	}

	override fun showDeliveryCost(cost: Double) {
		// A provider that delivers shows the courier price in tv_del_price. Every other
		// provider shows 0.
		if (CollectionHelper.convertStringToList(provider.deliveryType).contains("delivery")) {
			tv_del_price.text = String.format(
				"%s %s",
				RoundUtils.getCostInteger(presenter.deliveryCost), currency
			)
		} else {
			tv_del_price.text = String.format("0 %s", currency)
		}
		// This field always shows presenter.deliveryCost, whatever the provider's delivery types.
		tv_delivery_price.text =
			String.format(
				"%s %s",
				RoundUtils.getCostInteger(presenter.deliveryCost), currency
			)

		calculatePrice()

		// Ends the loading state started in onViewCreated.
		showLoading(false)
	}

	/**
	 * Compares the cart sum with provider.minOrderSum and blocks checkout when courier delivery is
	 * under that minimum. Example: a minimum of 500 and a cart of 320 with "delivery" gives
	 * BLOCKED and a description showing 180 plus the currency. Any exception, such as a null
	 * order.deliveryType or an uninitialized lateinit, is caught and printed, and the views keep
	 * their earlier text.
	 */
	private fun calculatePrice() {
		try {

			val deliveryType = order.deliveryType!!

			val deliveryTypes = CollectionHelper.convertStringToList(provider.deliveryType)
			if (deliveryTypes.contains("delivery")
				&& deliveryTypes.contains("pickup")
			) {
				if (deliveryType == "delivery"
					&& provider.minOrderSum.toDouble() > presenter.getCartSummaryCost(tariff.tariffId)
				) {
					(activity as ShopRootActivity).showState("BLOCKED")
					tv_courier_description.text =
						requireActivity().getString(
							R.string.taxi_courier_description, RoundUtils.getCostInteger(
								(provider.minOrderSum.toDouble() - presenter.getCartSummaryCost(
									tariff.tariffId
								))
							) + " " + currency
						)
				} else {
					(activity as ShopRootActivity).showState("IDLE")
				}

				// With both types offered, the description's visibility depends only on the
				// minimum, even under pickup, but its text is refreshed only for delivery.
				tv_courier_description.visibility =
					if (provider.minOrderSum.toDouble() > presenter.getCartSummaryCost(tariff.tariffId)) {
						View.VISIBLE
					} else {
						View.GONE
					}
			} else {
				// With one type offered, pickup is always IDLE, and a type that is neither
				// "pickup" nor "delivery" leaves the state untouched.
				if (deliveryType == "pickup") {
					(activity as ShopRootActivity).showState("IDLE")
				} else if (deliveryType == "delivery") {
					if (provider.minOrderSum.toDouble() > presenter.getCartSummaryCost(tariff.tariffId)) {
						(activity as ShopRootActivity).showState("BLOCKED")
						tv_courier_description_solo.text =
							requireActivity().getString(
								R.string.taxi_courier_description, RoundUtils.getCostInteger(
									(provider.minOrderSum.toDouble() - presenter.getCartSummaryCost(
										tariff.tariffId
									))
								) + " " + currency
							)
					} else {
						(activity as ShopRootActivity).showState("IDLE")
					}

					tv_courier_description_solo.visibility =
						if (provider.minOrderSum.toDouble() > presenter.getCartSummaryCost(tariff.tariffId)) {
							View.VISIBLE
						} else {
							View.GONE
						}
				}
			}

			// The total is the cart sum alone; the delivery cost is not added here.
			tv_total_price.text = String.format(
				"%s %s",
				RoundUtils.getCostInteger(presenter.getCartSummaryCost(tariff.tariffId)), currency
			)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun showLoading(isLoading: Boolean) {
		if (isLoading) {
			p_bar.visibility = View.VISIBLE
			progress_bar.visibility = View.VISIBLE
			tv_del_price.visibility = View.GONE
			tv_delivery_price.visibility = View.GONE
		} else {
			p_bar.visibility = View.GONE
			progress_bar.visibility = View.GONE
			tv_del_price.visibility = View.VISIBLE
			tv_delivery_price.visibility = View.VISIBLE
		}
	}

	/**
	 * Refills the adapter's shared list from the presenter. An empty result switches to the empty
	 * state, but a non-empty one does not call showState(false).
	 */
	fun updateProductList() {
		cartList.clear()
		cartList.addAll(presenter.getCartList(tariff.tariffId))

		cartAdapter.notifyDataSetChanged()

		if (cartList.isEmpty()) showState(true)
	}
}
