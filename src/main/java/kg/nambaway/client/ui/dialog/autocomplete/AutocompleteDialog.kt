/*
 * Shows a full-height bottom sheet where the user types a street and picks an address for one
 * route point. The chosen Address goes to the OnAddressSelectedListener together with the point
 * index, and then the sheet closes. The arguments passed to newInstance drive setupDialog: the
 * starting label, the point index, the user coordinates and two flags. Typing at least three
 * characters schedules an autocomplete request after 500 ms. An empty label, or clearing the
 * field, loads the client's addresses instead. Results arrive through the view model's addresses
 * LiveData, observed in onCreate, and replace both addressList and the adapter's items.
 */
package kg.nambaway.client.ui.dialog.autocomplete

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.dialog.autocomplete.list.AutocompleteAddressAdapter
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility
import kotlinx.android.synthetic.main.dialog_autocomplete.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutocompleteDialog : BottomSheetDialogFragment() {

    /**
     * Callback to the host; index is the route point number read from the "point_num_key"
     * argument.
     */
    interface OnAddressSelectedListener {
        fun onAddressSelected(address: Address, index: Int)
    }

    private val profileRepository: ProfileRepository by inject()
    private val autocompleteViewModel: AutocompleteViewModel by viewModel()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starting text for the street field; when it is non-empty, setupDialog runs an autocomplete
     * for it at once.
     */
    private var label = ""
    /**
     * Point number from the arguments; the value 1 shows the point A row and the map button.
     */
    private var index = 0

    // nullable OnAddressSelectedListener, can be null
    private var listener: OnAddressSelectedListener? = null

    /**
     * Replaces any previous listener; with null, selections still dismiss the sheet but notify no
     * one.
     */
    fun setListener(listener: OnAddressSelectedListener?) {
        this.listener = listener
    }
    private var addressAdapter: AutocompleteAddressAdapter? = null
    private var addressList: MutableList<Address> = mutableListOf()
    /**
     * Becomes true the first time the sheet slides to offset 1.0; after that, any slide hides the
     * keyboard.
     */
    var isDataPrepared = false
    /**
     * Holds latitude and longitude as strings at positions 0 and 1; it is only set when the
     * argument has more than one entry, so every request below is skipped while it is null.
     */
    var userCoords: ArrayList<String>? = null

    private var withCurrentLocation: Boolean = false
    private var withMapSelection: Boolean = false

    /**
     * Text shown in the point A row when index is 1.
     */
    private var pointA = ""
    private var orderAddressSize = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.dialog_autocomplete, null)
        // The parent container exists only after setContentView, which is why its background is
        // changed here and not before.
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(
            resources.getColor(android.R.color.transparent, requireActivity().theme)
        )

        // requireArguments throws if newInstance was given a null bundle, so the dialog needs
        // arguments.
        label = requireArguments().getString("point_label_key", "")
        index = requireArguments().getInt("point_num_key")
        requireArguments().getStringArrayList("user_coords_key").also {
            if (it != null && it.size > 1) userCoords = it
        }

        withCurrentLocation = requireArguments().getBoolean("show_current_location")
        withMapSelection = requireArguments().getBoolean("show_map_selection")
        pointA = requireArguments().getString("pointA", "")
        contentView.ll_address_a.setVisibility(index == 1)
        contentView.shadow_address_a.setVisibility(index == 1)
        contentView.shadow_map.setVisibility(index == 1)
        contentView.btn_map.setVisibility(index == 1)

        contentView.address_a.text = pointA


        // A preset label gets the cursor at its end and focus, then an immediate autocomplete
        // request; otherwise the saved client addresses are requested.
        if (label.isNotEmpty()) {
            contentView.ed_street.setText(label)
            contentView.ed_street.setSelection(label.length)
            contentView.ed_street.requestFocus()

            UiUtils.showKeyboard(requireContext(), contentView.ed_street)
            userCoords?.let {
                autocompleteViewModel.getAutocompleteResult(
                    label,
                    profileRepository.profile,
                    LatLng(it[0].toDouble(), it[1].toDouble())
                )
            }
        } else userCoords?.let {
            autocompleteViewModel.fetchClientAddresses(
                profileRepository.profile,
                LatLng(it[0].toDouble(), it[1].toDouble()),
                withCurrentLocation,
                withMapSelection
            )
        }

        addressAdapter = AutocompleteAddressAdapter(
            requireContext(),
            addressList,
            object : AutocompleteAddressAdapter.AddressSelectedListener {
                // The address type is forced to AUTOCOMPLETE unless it is SELECT_ON_THE_MAP or
                // CURRENT. The listener therefore sees the original type only for those two cases.
                override fun onAddressSelected(address: Address) {
                    address.apply {
                        if (useType != "SELECT_ON_THE_MAP" && useType != "CURRENT") useType =
                            "AUTOCOMPLETE"
                    }
                    listener?.onAddressSelected(address, index)
                    UiUtils.hideKeyboard(requireContext(), contentView.ed_street)
                    dismiss()
                }
            }
        )
        // The adapter is created after the requests above, but results are delivered later through
        // the LiveData observer, which calls setItems on it.
        contentView.rv_addresses.adapter = addressAdapter

//        Clear edittext by tapping 'x' (the right compound drawable)
        contentView.ed_street.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x: Float = event.x
                // The tap area is the right edge, twice the drawable's width. For example, with a
                // width of 1000 px and a 48 px icon, touches at x ≥ 904 count.
                if (x >= contentView.ed_street.width - contentView.ed_street.compoundDrawables[2].bounds.width() * 2) {
                    // Tapping the clear icon on an empty field closes the sheet instead.
                    if (contentView.ed_street.text.isNullOrEmpty()) dismiss()
                    else {
                        contentView.ed_street.text!!.clear()
                        // Drops any autocomplete runnable still waiting, so an old query cannot
                        // refill the list after clearing.
                        handler.removeCallbacksAndMessages(null)
                        // Without a phone on the profile, the list is emptied rather than loaded
                        // from client addresses.
                        if (profileRepository.profile.phone.isNotEmpty()) userCoords?.let {
                            autocompleteViewModel.fetchClientAddresses(
                                profileRepository.profile,
                                LatLng(it[0].toDouble(), it[1].toDouble()),
                                withCurrentLocation,
                                withMapSelection
                            )
                        } else {
                            addressList.clear()
                            addressAdapter?.setItems(addressList)
                        }
                    }
                }
            }
            // Returning false lets the EditText handle the touch too, so cursor placement and
            // focus still work.
            false
        }

        contentView.btn_map.setOnClickListener {
            // Sends the first entry of the current list; when the list is empty, a tap does
            // nothing.
            if (addressList.isNotEmpty()) {
                listener?.onAddressSelected(addressList[0], index)
                dismiss()
            }
        }

        contentView.ed_street.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // postValue hands the text to the LiveData, even when called from the main thread.
                autocompleteViewModel.mText.postValue(s.toString())
                // Each qualifying keystroke posts its own runnable holding that keystroke's text.
                // Only clearing the field removes pending ones.
                if (s?.length ?: 0 >= 3) handler.postDelayed(
                    object : Runnable {
                        override fun run() {
                            userCoords?.let {
                                autocompleteViewModel.getAutocompleteResult(
                                    s.toString(), profileRepository.profile,
                                    LatLng(it[0].toDouble(), it[1].toDouble())
                                )
                            }
                        }
                    }, 500
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so observing starts in onCreate before setupDialog
        // builds the adapter; null emissions are ignored.
        autocompleteViewModel.addresses.observe(this) {
            it?.also {
                // addressList is replaced, not filled, so the map button reads the latest results.
                addressList = it.toMutableList()
                addressAdapter?.setItems(it)
            }
        }
    }

    //    Expand BottomSheetDialog to full screen + set OnKeyListener
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet view can only be looked up once the dialog is shown, so the resizing
        // and expanding happen in this listener.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(
                    bottomSheet
                )
            setupFullHeight(bottomSheet)

            behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // Any move to the collapsed state closes the dialog instead of leaving a
                    // partly visible sheet.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) dismiss()
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                    // The keyboard is not hidden during the first slide up to full height.
                    if (isDataPrepared) UiUtils.hideKeyboard(
                        requireActivity(),
                        bottomSheetDialog.currentFocus
                    )
                    if (slideOffset == 1.0f)
                        isDataPrepared = true
                }
            })
            // Skipping the collapsed state lets a drag down from expanded go straight to hidden.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed only on release; returning false for the press keeps it from
                // closing the dialog twice.
                if (event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return bottomSheetDialog
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which setupDialog reads by key.
         */
        fun newInstance(bundle: Bundle?): AutocompleteDialog {
            return AutocompleteDialog().apply { arguments = bundle }
        }
    }

}
