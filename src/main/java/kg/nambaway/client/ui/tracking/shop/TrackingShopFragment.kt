/*
 * Shows the tracking screen for a shop order and fills it from the presenter, which is built from
 * the "id" argument. The presenter pushes status, cart, rating and car data into this view. The
 * view fills its widgets and forwards addresses, the order and the car to the host
 * TrackingActivity's map controller. initVars stores profile and city, computes the currency
 * symbol and only then asks the presenter for order info, so the currency is set before
 * showCartData uses it. The activity calls isAllowCalls, onCallSelected and isShowMap through
 * TrackingInterface.
 */
package kg.nambaway.client.ui.tracking.shop

import kg.nambaway.client.util.ui.UiUtils.Companion.forceLayoutChanges
import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.review.ReviewDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.TrackingInterface
import kg.nambaway.client.ui.tracking.shop.dialog.CartListFragmentDialog
import kg.nambaway.client.ui.tracking.shop.list.ProductImageAdapter
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.fragment_tracking_shop.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class TrackingShopFragment : MvpAppCompatFragment(), TrackingShopView, TrackingInterface {

    private var productPhotoAdapter: ProductImageAdapter? = null

    /**
     * Built lazily by moxy, so the order id is read from the fragment arguments only when the
     * presenter is first needed.
     */
    private val presenter: TrackingShopPresenter by moxyPresenter {
        val orderId = requireArguments().getString("id").toString()
        requireArguments().getString("type").toString()
        TrackingShopPresenter(
            get(),
            get(),
            get(),
            get(),
            orderId,
            get(),
            get()
        )
    }

    /**
     * Shared by the adapter setup and the item decoration below; the decoration reads its size to
     * find the last photo, so it must always match what the adapter holds.
     */
    var imageList: List<Pair<String, String>> = emptyList()
    var city: City? = null
    lateinit var profile: Profile
    lateinit var tariff: Tariff
    lateinit var currency: String
    private var dialogCardList: CartListFragmentDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tracking_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // imageList is still empty here; photos arrive later through showOrderTracking, which
        // replaces both this field and the adapter items.
        productPhotoAdapter = ProductImageAdapter(imageList)

        rv_photo.adapter = productPhotoAdapter
        rv_photo.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Spacing by adapter position, for example with three photos: position 0 gets
                // space_large_s on the left and space_medium_ml on the right, position 1 gets
                // space_medium_ml, position 2 gets space_medium_m. A single photo takes the first
                // branch, so it never gets the narrower last-item margin.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.space_large_s)
                    outRect.right = resources.getDimensionPixelSize(R.dimen.space_medium_ml)
                } else {
                    outRect.right = resources.getDimensionPixelSize(
                        if (parent.getChildAdapterPosition(view) == imageList.size - 1) {
                            R.dimen.space_medium_m
                        } else {
                            R.dimen.space_medium_ml
                        }
                    )
                }
            }
        })
    }

    override fun showOrderTracking(
        orderStatus: String,
        orderTime: String?,
        phone: String,
        payment: String,
        isDelivery: Boolean,
        address: String,
        imageList: List<Pair<String, String>>,
        addressList: List<Address>
    ) {
        // A null time hides the row instead of showing an empty field.
        if (orderTime != null) {
            tv_order_time.setText(orderTime)
            tv_order_time.show()
        } else {
            tv_order_time.hide()
        }

        tv_phone.setText(phone)
        tv_payment.setText(BusinessUtils.getPaymentLabel(requireContext(), payment))

        // The map shows the user's own position only when fine location permission is already
        // granted; this never asks for it. The calls below are skipped when the activity has no
        // map controller.
        val showCurrentLocation = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        (requireActivity() as TrackingActivity).mapContoller?.setShowCurrentLocation(showCurrentLocation)
        (requireActivity() as TrackingActivity).mapContoller?.setAddressList(addressList)
        (requireActivity() as TrackingActivity).mapContoller?.onUpdatePoints(false)

        // Delivery orders label the address as the delivery destination; otherwise a plain address
        // hint is used.
        l_address.hint = getString(
            if (isDelivery) {
                R.string.taxi_title_address
            } else {
                R.string.taxi_address
            }
        )
        tv_address.setText(address)

        // The field is updated before the adapter so that the decoration's last-item check uses
        // the new list size.
        this.imageList = imageList
        productPhotoAdapter?.setItems(imageList)

        //Обновить статусы
        when (orderStatus) {
            "completed" -> {
                // For completed card orders, the presenter's order gets a card label as its pan;
                // other payment types leave it unchanged.
                if (payment == "CARD") {
                    presenter.order?.pan = getString(R.string.taxi_payment_type_card)
                }
                // Two indicators: the left one marks the order as accepted and in progress, the
                // right one its final outcome. Completed and rejected enable only the right one,
                // with an accept or cancelled drawable and matching text.
                img_left.isEnabled = false
                img_right.isEnabled = true

                img_right.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.selector_status_accept,
                        activity?.theme
                    )
                )
                status_right.text = getString(R.string.taxi_status_delivered)

                status_left.setTextColor(
                    requireActivity().getColorFromAttr(R.attr.taxi_content_stroke)
                )

                status_right.setTextColor(
                    requireActivity().getColorFromAttr(R.attr.taxi_content_text)
                )
            }
            "rejected" -> {
                img_left.isEnabled = false
                img_right.isEnabled = true
                img_right.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.selector_status_cancelled,
                        activity?.theme
                    )
                )
                status_right.text = getString(R.string.taxi_status_rejected)
                status_left.setTextColor(
                    requireActivity().getColorFromAttr(R.attr.taxi_content_stroke)
                )

                status_right.setTextColor(
                    requireActivity().getColorFromAttr(R.attr.taxi_content_text)
                )
            }
            else -> {
                // Any status other than completed or rejected counts as in progress. The right
                // label still reads "delivered" but is dimmed with the stroke color until the
                // order finishes.
                img_left.isEnabled = true
                img_left.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.selector_status_accept,
                        activity?.theme
                    )
                )
                img_right.isEnabled = false
                status_right.text = getString(R.string.taxi_status_delivered)
                status_left.setTextColor(
                    requireActivity().getColorFromAttr(R.attr.taxi_content_text)
                )

                status_right.setTextColor(
                    requireActivity().getColorFromAttr(R.attr.taxi_content_stroke)
                )
            }
        }
    }

    override fun showCar(car: Car?) {
        // A null car leaves the map's car marker untouched.
        car?.let { (requireActivity() as TrackingActivity).mapContoller?.onCarBusyEvent(it) }
    }

    override fun initVars(profile: Profile, city: City, order: Order) {
        this.profile = profile
        this.city = city

        (activity as TrackingActivity).updateButtonState()
        (activity as TrackingActivity).showScreenState(
            ScreenState.Loading,
            isAllowCalls() || isAllowCancel()
        )

        // Must be set before showCartData runs, since the cart summary and dialog read this
        // lateinit field.
        currency = BusinessUtils.getCurrencySymbol(requireContext(), profile.balanceCurrency)
        (requireActivity() as TrackingActivity).mapContoller?.setOrder(order)

        // Requested last, after profile, city and currency are in place, because the presenter's
        // replies fill views that depend on them.
        presenter.requestOrderInfo()
    }

    override fun showCartData(
        cartCost: String,
        cartList: List<CartItem>,
        tariffName: String,
        deliveryCost: String,
        summaryCost: String
    ) {

        // The plural form is chosen by the item count. For example, three items with cartCost
        // "450" give the plural text for 3, then ", 450 " and the currency symbol.
        tv_cart_summary.text = String.format(
            "%s, %s %s",
            requireActivity().resources.getQuantityString(
                R.plurals.taxi_product,
                cartList.size,
                cartList.size
            ),
            cartCost,
            currency
        )

        tv_cart_summary.setOnClickListener {
            // Repeated taps while the dialog is open do nothing. Otherwise a new dialog is built
            // from the values captured in this call, so it shows the cart as of the last update.
            if (dialogCardList.isNotShowing()) {
                dialogCardList = CartListFragmentDialog(
                    cartCost,
                    cartList,
                    tariffName,
                    deliveryCost,
                    summaryCost,
                    currency
                )
                dialogCardList?.show(requireActivity().supportFragmentManager)
            }
        }

        (activity as TrackingActivity).showScreenState(
            ScreenState.Success(), isAllowCalls() || isAllowCancel()
        )
    }


    override fun isAllowCalls(): Boolean {
        // False when the city is not yet set or has no phone, so calling is offered only after
        // initVars and only with a real number.
        return city?.phone?.isNotEmpty() == true
    }

    override fun isAllowCancel(): Boolean {
        // Cancelling is never offered from this screen, which is why onCancelSelected is empty.
        return false
    }

    override fun onCallSelected() {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is needed.
        val uri = Uri.parse("tel:${city?.phone}")
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    override fun showOrder(order: Order) {
        (requireActivity() as TrackingActivity).mapContoller?.setOrder(order)
        // A null status id keeps the activity's previous value instead of clearing it.
        order.statusId?.let {
            (requireActivity() as TrackingActivity).statusId = it
        }
    }

    override fun showRating(rating: Int?, orderId: String) {
        l_rating.forceLayoutChanges()

        // The rating block is shown only while the order has no rating yet.
        l_rating.setVisibility(rating == null)
        if (rating == null) {
            // Each star change opens a review dialog with the chosen rating. Only a successful
            // submit hides the block, so after a failure the user can rate again.
            rb_review.setOnRatingBarChangeListener { _, newRating, _ ->
                ReviewDialog(
                    orderId,
                    newRating,
                    object : ReviewDialog.OnOrderRatedListener {
                        override fun onOrderRated(success: Boolean) {
                            if (success) {
                                UiUtils.showSnackBar(
                                    getString(R.string.taxi_button_done),
                                    requireActivity()
                                )
                                l_rating.hide()
                            }
                        }
                    }
                ).show(
                    requireActivity().supportFragmentManager, ReviewDialog::class.java.simpleName
                )
            }
        }
    }

    override fun onCancelSelected() {
    }

    override fun isShowMap(): Boolean {
        // The courier is shown only when the preference is on and the presenter's current order
        // status is not one of the finished statuses.
        return BusinessUtils.preferencesHelper
            .isPrefEnabled("PREF_SHOW_COURIER_ON_THE_MAP") &&
                !BusinessConstants.STATUSES_FINISHED.contains(
                    presenter.order?.status
                )
    }
}
