/*
 * Lets the user pick a delivery address from their own saved addresses or a pickup address of a
 * provider, and reports the choice to an OnAddressChangedListener. The presenter supplies data
 * through the view callbacks. init builds the adapter that matches type and wires its selection
 * callback. Both adapters' callbacks and the save button share selectedAddress, which holds
 * whichever Point was last chosen. Saving forwards that Point to the listener, after first
 * checking location permission when the address is of use type "CURRENT".
 */
package kg.nambaway.client.ui.dialog.address_shop_selection.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.address_provider_selection.list.ProviderAddressAdapter
import kg.nambaway.client.ui.own_addresses.list.OwnAddressAdapter
import kg.nambaway.client.util.ui.UiUtils

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

class ShopAddressListFragment : MvpAppCompatFragment, ShopAddressListView {

    val presenter by moxyPresenter { get<ShopAddressListPresenter>() }

    /**
     * Only "delivery" and "pickup" create an adapter in init; any other value still gets the
     * divider decoration but shows no items.
     */
    private var type: String = "delivery"
    private var providerId: String? = null
    /**
     * Holds an Address in delivery mode or a ProviderAddress in pickup mode; it stays null until
     * something is picked, and the save button ignores clicks while it is null.
     */
    private var selectedAddress: Point? = null

    private var addressList: MutableList<Address> = mutableListOf()
    private var adapterOwn: OwnAddressAdapter? = null

    private var adapterProv: ProviderAddressAdapter? = null

    /**
     * Assigned by init or showProfile. showAddressList reads it only through adapterOwn, which
     * exists only after init has set it.
     */
    private lateinit var profile: Profile
    private var listener: OnAddressChangedListener? = null

    /**
     * The no-argument form keeps the defaults: delivery mode, no provider id and no listener.
     */
    constructor()

    constructor(
        type: String,
        providerId: String?,
        listener: OnAddressChangedListener?
    ) {
        this.type = type
        this.providerId = providerId
        this.listener = listener
    }

    /**
     * Builds the adapter for the current type and fills the list. Delivery data arrives later
     * through showAddressList, while pickup data is read synchronously from the presenter.
     */
    override fun init(profile: Profile) {
        this.profile = profile

        when (type) {
            "delivery" -> {

                adapterOwn = OwnAddressAdapter(
                    requireActivity(),
                    profile,
                    listOf(),
                    object : OwnAddressAdapter.AddressSelectedListener {
                        override fun onAddressSelected(address: Address) {
                            // "FAKE" entries are never marked as selected. A FAKE entry of type
                            // "other" goes straight to the listener, and any other FAKE entry does
                            // nothing.
                            if (address.useType != "FAKE")  {
                                requireView().findViewById<Button>(R.id.btn_save).isEnabled = true
                                // Compares with ==, so every entry equal to the tapped one is
                                // checked and all others are unchecked, keeping a single visible
                                // choice.
                                presenter.addressList.forEach { a ->
                                    if (a == address) {
                                        selectedAddress = a
                                        a.checked = true
                                    } else {
                                        a.checked = false
                                    }
                                }
                                // The check flags changed on the items themselves, so the whole
                                // list is redrawn.
                                adapterOwn?.notifyDataSetChanged()
                            } else if (address.type == "other") {
                                listener?.onAddressSelected(address)
                            }
                        }
                    }

                )
                requireView().findViewById<RecyclerView>(R.id.rv_addresses).adapter = adapterOwn
                presenter.getClientOwnAddresses()
            }

            "pickup" -> {
                // Save is enabled at once because the loop below normally preselects an address.
                // With an empty provider list, selectedAddress stays null and save does nothing.
                requireView().findViewById<Button>(R.id.btn_save).isEnabled = true
                val list: MutableList<Pair<ProviderAddress, Boolean>> = mutableListOf()
                adapterProv = ProviderAddressAdapter(list, object : ProviderAddressAdapter.OnAddressUpdatedListener {
                    override fun onAddressUpdated(address: ProviderAddress?) {
                        // Pairs are immutable, so each one is rebuilt with a flag that is true
                        // only for the tapped address. A null address unchecks every row and
                        // clears the selection.
                        for (i in list.indices) {
                            list[i] = Pair(list[i].first, list[i].first == address)
                        }
                        selectedAddress = address
                        adapterProv?.notifyDataSetChanged()
                    }

                    override fun getWorkingHours(address: ProviderAddress): Pair<String, String> {
                        return presenter.getWorkingHours(address)
                    }

                })
                requireView().findViewById<RecyclerView>(R.id.rv_addresses).adapter = adapterProv

                // Preselect the order's address, or the first one when the order has none
                presenter.getProviderAddressList(providerId).forEachIndexed { i, address ->
                    val isChecked = when {
                        presenter.order?.providerAddressId != null -> {
                            if (presenter.order?.providerAddressId == address.addressId) {
                                selectedAddress = address
                                true
                            } else {
                                false
                            }
                        }
                        i == 0 ->  {
                            selectedAddress = address
                            true
                        }
                        else -> false
                    }
                    list.add(Pair(address, isChecked))
                }

                adapterProv?.setItems(list)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_addresses).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView) {
                val dividerDrawable = ContextCompat.getDrawable(
                    parent.context,
                    R.drawable.divider
                ) ?: return

                // Insets the divider by space_small_l from both padded edges.
                val dividerLeft = parent.paddingLeft + resources.getDimensionPixelSize(R.dimen.space_small_l)
                val dividerRight = parent.width - parent.paddingRight -
                        resources.getDimensionPixelSize(R.dimen.space_small_l)

                val childCount = parent.childCount
                // Stopping at childCount - 1 leaves no divider under the last visible child; with
                // zero or one child the loop does not run.
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)

                    val dividerTop = child.bottom
                    // Placed directly under the child, with the drawable's own intrinsic height.
                    val dividerBottom = dividerTop + dividerDrawable.intrinsicHeight

                    dividerDrawable.setBounds(
                        dividerLeft,
                        dividerTop,
                        dividerRight,
                        dividerBottom
                    )
                    dividerDrawable.draw(c)
                }
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Only position 0 gets a bottom gap of divider_small. Position -1, which
                // getChildAdapterPosition returns for a view with no adapter position, also falls
                // into the <= 0 case.
                outRect.bottom = if (position <= 0) resources.getDimensionPixelSize(R.dimen.divider_small) else 0

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_shop_address_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btn_save).setOnClickListener {
            if (selectedAddress != null) {
                // Using the current location needs fine-location access. If it is not granted, the
                // click only requests it and returns without notifying the listener, so the user
                // must press save again.
                if (selectedAddress is Address && (selectedAddress as Address).useType == "CURRENT") {
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            AppConstants.LOCATION_PERMISSIONS,
                            AppConstants.REQUEST_CODE_PERMISSION_LOCATION
                        )
                        return@setOnClickListener
                    }
                }
                // A !! is needed because selectedAddress is a mutable property that cannot be
                // smart-cast; it was checked for null just above.
                listener?.onAddressSelected(selectedAddress!!)
            }
        }
    }

    /**
     * Keeps a copy, but only delivery mode forwards the list to the adapter, together with the
     * current profile.
     */
    override fun showAddressList(addressList: List<Address>) {
        this.addressList = addressList.toMutableList()
        when (type) {
            "delivery" -> adapterOwn?.setItems(addressList, profile)
        }
    }

    /**
     * Only stores the profile for later showAddressList calls and does not redraw the adapter.
     */
    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    override fun showScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
            }
            is ScreenState.Warning -> UiUtils.showSnackBar(
                screenState.errorMessage!!,
                requireActivity()
            )

            else -> {}
        }
    }

    /**
     * Receives either an Address or a ProviderAddress, both passed as their common Point type.
     */
    interface OnAddressChangedListener {
        fun onAddressSelected(address: Point)
    }
}
