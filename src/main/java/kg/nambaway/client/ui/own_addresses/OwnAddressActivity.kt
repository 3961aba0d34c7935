/*
 * Shows the user's saved addresses in a refreshable list and lets them add or edit addresses
 * through the presenter. The presenter pushes data back through showAddressList, showCity,
 * showProfile and showScreenState, and the activity keeps the latest list, city and profile in
 * fields. Those fields feed the adapter, the item spacing and the coordinates handed to the
 * autocomplete dialog. Picking a placeholder entry or the add menu item opens that dialog, and a
 * chosen result goes to createClientAddressRequest. Picking any other entry opens
 * AddressEditActivity instead.
 */
package kg.nambaway.client.ui.own_addresses

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteDialog
import kg.nambaway.client.ui.own_addresses.address_edit.AddressEditActivity
import kg.nambaway.client.ui.own_addresses.list.OwnAddressAdapter
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility

import kotlinx.android.synthetic.main.activity_own_addresses.*

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

class OwnAddressActivity : MvpLocalizedCompatActivity(), OwnAddressView {
    lateinit var adapter: OwnAddressAdapter

    /**
     * Replaced wholesale by showAddressList; the item decoration reads its size to find the last
     * row.
     */
    private lateinit var addressList: MutableList<Address>
    private var profile: Profile? = null

    private var city: City? = null
    /**
     * Kept so a second autocomplete dialog is not opened while one is still on screen.
     */
    private var dialogAutocomplete: AutocompleteDialog? = null

    private var dividerDrawable: Drawable? = null

    val presenter by moxyPresenter { get<OwnAddressPresenter>() }

    init {
        addressList = mutableListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_own_addresses)
        setTitle("")
        findViewById<TextView>(R.id.toolbar_title).text =
            getString(R.string.taxi_menu_my_addresses_title)

        dividerDrawable = getDrawable(R.drawable.divider)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // profile is still whatever this field holds at creation, possibly null; later values
        // reach the adapter through setItems in showAddressList.
        adapter = OwnAddressAdapter(this, profile, addressList, object : OwnAddressAdapter.AddressSelectedListener {
            override fun onAddressSelected(address: Address) {
                // "FAKE" entries are filled by searching for an address, and they keep the tapped
                // slot's type; every other entry is opened for editing.
                if (address.useType == "FAKE") {
                    val bundle = Bundle()
                    // Coordinates are added only once showCity has supplied a city; otherwise the
                    // bundle carries just the two false flags.
                    city?.let {
                        bundle.putStringArrayList("user_coords_key", arrayListOf(it.lat.toString(), it.lon.toString()))
                    }
                    bundle.putBoolean("show_current_location", false)
                    bundle.putBoolean("show_map_selection", false)

                    // A new dialog and listener are built only when isNotShowing reports true, so
                    // repeated taps do not stack dialogs.
                    if (dialogAutocomplete.isNotShowing()) {
                        dialogAutocomplete = AutocompleteDialog.newInstance(bundle)
                        dialogAutocomplete?.setListener(object : AutocompleteDialog.OnAddressSelectedListener {
                            override fun onAddressSelected(newAddress: Address, index: Int) {
                                newAddress.type = address.type
                                // An empty street falls back to the label, so the saved address
                                // still has a readable street value.
                                if (newAddress.street.isEmpty()) {
                                    newAddress.street = newAddress.label
                                }
                                val comment: String
                                // The comment is a localized hint for "home" and "work" slots and
                                // an empty string for any other type.
                                when (address.type) {
                                    "home" -> comment = getString(R.string.taxi_hint_address_home)

                                    "work" -> comment = getString(R.string.taxi_hint_address_work)

                                    else -> comment = ""
                                }
                                newAddress.comment = comment

                                presenter.createClientAddressRequest(newAddress)
                            }
                        })
                        dialogAutocomplete?.show(supportFragmentManager)
                    }
                } else {
                    val intent = Intent(this@OwnAddressActivity, AddressEditActivity::class.java)
                    // The extra's key is the Address class's canonical name, which the edit screen
                    // has to read back with the same key.
                    intent.putExtra(Address::class.java.canonicalName, address)
                    startActivity(intent)
                }
            }
        })
        rv_addresses.adapter = adapter

        rv_addresses.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // No bottom spacing after the last address
                val position = parent.getChildAdapterPosition(view)
                // For example, with three addresses, positions 0 and 1 get space_small_ms below
                // them and position 2 gets 0.
                outRect.bottom =
                    if (position == addressList.size - 1) 0 else resources.getDimensionPixelSize(R.dimen.space_small_ms)
            }
        })

        swipe.setOnRefreshListener {
            presenter.getClientOwnAddresses()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_own_addresses, menu)
        val addAddressItem = menu.findItem(R.id.action_add_address)
        // Newly added addresses are always saved with type "other" and an empty comment, unlike
        // filled placeholder slots.
        addAddressItem.setOnMenuItemClickListener {
            val bundle = Bundle()
            city?.let {
                bundle.putStringArrayList("user_coords_key", arrayListOf(it.lat.toString(), it.lon.toString()))
            }

            bundle.putBoolean("show_current_location", false)
            bundle.putBoolean("show_map_selection", false)
            if ( dialogAutocomplete.isNotShowing()) {
                dialogAutocomplete = AutocompleteDialog.newInstance(bundle)
                    ?.apply {
                        setListener(object : AutocompleteDialog.OnAddressSelectedListener {
                            override fun onAddressSelected(newAddress: Address, addressId: Int) {
                                newAddress.type = "other"
                                if (newAddress.street.isEmpty()) {
                                    newAddress.street = newAddress.label
                                }
                                newAddress.comment = ""

                                presenter.createClientAddressRequest(newAddress)
                            }
                        })
                    }
                dialogAutocomplete?.show(supportFragmentManager)
            }
            // Returning false leaves the click unconsumed, so normal menu dispatch still
            // continues.
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // When the stored "exit" text equals "1", the activity finishes, although the address
        // request below is still made.
        if (preferencesHelper.getText("exit").equals("1")) {
            finish()
        }

        // Runs on every start, so the list reloads after returning from the edit screen or the
        // autocomplete flow.
        presenter.getClientOwnAddresses()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showAddressList(addressList: List<Address>, profile: Profile) {
        // A mutable copy is stored, so later changes to the presenter's list do not reach this
        // field.
        this.addressList = addressList.toMutableList()
        adapter.setItems(addressList, profile)
    }

    override fun showCity(city: City) {
        this.city = city
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    override fun showScreenState(screenState: ScreenState) {
        "showScreenState: $screenState"
        // Every state change ends a pull-to-refresh spinner, whatever the outcome.
        swipe.isRefreshing = false
        // The list is hidden only while loading; warnings and errors leave it visible under the
        // overlay or snackbar.
        rv_addresses.setVisibility(screenState !is ScreenState.Loading)

        when {
            screenState is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
            }

            // Warnings hide the full-screen overlay and show their text in a snackbar instead.
            screenState is ScreenState.Warning -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
                val warnMessage = screenState.info
                UiUtils.showSnackBar(warnMessage, this)
            }

            // Errors show the overlay in its warning mode with a generic error message rather than
            // the state's details.
            screenState is ScreenState.Error -> {
                UiUtils.changeFullscreenDialogState(
                    fullscreen_dialog,
                    "WARNING",
                    null,
                    getString(R.string.taxi_error)
                )
            }

            else -> {
                // Any other state simply hides the overlay.
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            }
        }
    }
}
