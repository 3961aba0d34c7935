/*
 * Screen for editing one saved address passed in through the intent: it fills the name, address
 * and porch fields from it and lets the user pick a new location with AutocompleteDialog. It then
 * hands the edited address to the presenter to update it, or passes its orderId to delete it. The
 * presenter calls back through showCity, showProfile, showScreenState and onAddressUpdated. The
 * address field is the shared working copy: a dialog selection replaces it, and the save button
 * edits it and sends it.
 */
package kg.nambaway.client.ui.own_addresses.address_edit

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteDialog
import kg.nambaway.client.util.ui.UiUtils
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class AddressEditActivity : MvpLocalizedCompatActivity(), AddressEditView {

    val presenter by moxyPresenter { get<AddressEditPresenter>() }

    /**
     * Set by showCity; until it arrives, the autocomplete dialog is opened without user
     * coordinates.
     */
    private var city: City? = null
    private var profile: Profile? = null
    /**
     * Working copy that the save and delete actions read; its orderId identifies the record on the
     * server side.
     */
    private var address: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)

        // The extra is looked up by the Address class's canonical name, so the caller must store
        // it under that exact key.
        address = intent.getParcelableExtra(Address::class.java.canonicalName)
        findViewById<TextView>(R.id.toolbar_title).text = if (address?.comment!!.isEmpty()) {
            " "
        } else {
            address?.comment
        }
        // Cleared before setSupportActionBar, so the action bar takes an empty title and only the
        // custom toolbar_title view shows text.
        title = ""

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        address?.let {
            findViewById<AppCompatEditText>(R.id.ed_name).setText(it.comment)
            findViewById<AppCompatEditText>(R.id.ed_address).setText(it.label)
            findViewById<AppCompatEditText>(R.id.ed_porch).setText(it.porch)
        }

        // Returning true for every touch event consumes it, so the field cannot be typed into;
        // only ACTION_UP opens the picker.
        findViewById<AppCompatEditText>(R.id.ed_address).setOnTouchListener {_, event ->
            if(event.action == MotionEvent.ACTION_UP) {
                AutocompleteDialog.newInstance(
                    Bundle().apply {
                        // Coordinates go as a string list in lat, lon order, and only once a city
                        // is known.
                        city?.let { c ->
                            putStringArrayList(
                                "user_coords_key", arrayListOf<String?>(
                                    c.lat.toString(),
                                    c.lon.toString()
                                )
                            )
                        }
                        putBoolean("show_current_location", false)
                        putBoolean("show_map_selection", false)
                    }
                ).apply {
                    setListener(object : AutocompleteDialog.OnAddressSelectedListener {
                        override fun onAddressSelected(address: Address, position: Int) {
                            // A selection is applied only when an address was loaded. The picked
                            // address keeps the old type, orderId and comment, so saving still
                            // targets the same record. An empty street falls back to the label, so
                            // "Main St 5" with no street gets street "Main St 5".
                            if (this@AddressEditActivity.address != null) {
                                address.type = this@AddressEditActivity.address!!.type
                                address.orderId = this@AddressEditActivity.address!!.orderId
                                if (address.street.isEmpty()) {
                                    address.street = address.label
                                }
                                address.comment = this@AddressEditActivity.address!!.comment

                                this@AddressEditActivity.address = address

                                with(this@AddressEditActivity) {
                                    findViewById<AppCompatEditText>(R.id.ed_name).setText(address.comment)
                                    findViewById<AppCompatEditText>(R.id.ed_address).setText(address.label)
                                    findViewById<AppCompatEditText>(R.id.ed_porch).setText(address.porch)
                                }
                            }
                        }

                    })
                }.show(supportFragmentManager, AutocompleteDialog::class.java.simpleName)
            }
            true
        }

        // Only comment and porch are read back from the fields, both trimmed. The label comes from
        // the last dialog selection, not from the ed_address text.
        findViewById<CardView>(R.id.cv_save).setOnClickListener {
            address?.let {
                findViewById<AppCompatEditText>(R.id.ed_name).clearFocus()
                findViewById<AppCompatEditText>(R.id.ed_address).clearFocus()
                findViewById<AppCompatEditText>(R.id.ed_porch).clearFocus()

                it.comment = findViewById<AppCompatEditText>(R.id.ed_name).text.toString().trim()

                it.porch = findViewById<AppCompatEditText>(R.id.ed_porch).text.toString().trim()

                // orderId is sent as its string form as the record id, alongside the full edited
                // address.
                presenter.updateAddressRequest(it, it.orderId.toString())
            }
        }

        // Done on the porch keyboard hides the keyboard and clears focus and consumes the action.
        // Other actions return false, so the system handles them normally.
        findViewById<AppCompatEditText>(R.id.ed_porch).setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    UiUtils.hideKeyboard(this@AddressEditActivity, findViewById<AppCompatEditText>(R.id.et_app))
                    findViewById<AppCompatEditText>(R.id.ed_porch).clearFocus()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Loading disables the save card and swaps its label for a spinner, so the user cannot tap
     * save again while a request runs. Any other state restores the button, and Warning also shows
     * an error snackbar.
     */
    override fun showScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this@AddressEditActivity, null)
                findViewById<ProgressBar>(R.id.loading_dialog).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.btn_save).visibility = View.GONE
                findViewById<CardView>(R.id.cv_save).isEnabled = false
            }
            else -> {
                if (screenState is ScreenState.Warning) {
                    UiUtils.showSnackBar(getString(R.string.taxi_error_while_account_changing), this)
                }
                findViewById<ProgressBar>(R.id.loading_dialog).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.btn_save).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cv_save).isEnabled = true
            }
        }
    }

    /**
     * Called after the presenter reports a successful update; closing returns the user to the
     * previous screen.
     */
    override fun onAddressUpdated() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_own_address, menu)
        // Returning false does not consume the click, so the normal menu item selection still
        // follows the delete request.
        menu.findItem(R.id.action_remove_address).setOnMenuItemClickListener {
            presenter.deleteAddressRequest(address?.orderId.toString())
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun showCity(city: City) {
        this.city = city
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
