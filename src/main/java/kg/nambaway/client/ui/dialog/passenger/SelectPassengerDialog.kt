/*
 * Presents a bottom sheet where the user types a passenger's name and phone or fills them from a
 * picked phone contact, then hands the result to a listener. onCreate sets the sheet style and
 * onCreateDialog makes the back key dismiss and expands the sheet once shown. setupDialog inflates
 * the layout into root, wires the field and button handlers and prefills the fields from
 * passenger. A contact pick goes through onActivityResult, contactPicked and fillPassenger,
 * replacing passenger. Because fillPassenger and every handler read root, they may run only after
 * setupDialog has assigned it.
 */
package kg.nambaway.client.ui.dialog.passenger

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.util.ui.UiUtils
import kotlinx.android.synthetic.main.dialog_passenger.view.*
import timber.log.Timber

class SelectPassengerDialog() : BottomSheetDialogFragment() {

    /**
     * Holds the passenger whose name and phone are shown in the fields; a contact pick and the
     * select button both replace it.
     */
    var passenger: Passenger? = null
    /**
     * Only the two-argument constructor assigns this, and the select button reads it; when it is
     * unset, the button only dismisses.
     */
    lateinit var listener: OnPassengerSelectedListener
    /**
     * Assigned in setupDialog; reading it earlier throws because it is lateinit.
     */
    lateinit var root: View

    interface OnPassengerSelectedListener {
        fun onSelected(passenger: Passenger?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Only the key release is consumed and turned into the fragment's dismiss(); the key press
        // returns false and gets the dialog's default handling.
        bottomSheetDialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                dismiss();
                true
            } else false
        }
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // The sheet container is looked up by Material's own id; the !! on the next line
            // throws if the layout lacks it.
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)

            // Opens the sheet fully as soon as it appears.
            expandView(behavior)
        }
        return bottomSheetDialog
    }

    /**
     * The framework calls this with the dialog that onCreateDialog returned, so the key and show
     * listeners are already set here.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context , R.layout.dialog_passenger , null)
        // After this call root has a parent container, which the next statement makes transparent
        // so that only the inflated layout draws a background.
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // compoundDrawables[2] is the right-hand drawable, and the hit zone is twice its width
        // from the right edge: in a 600 px wide field with a 48 px icon, a press at x >= 504 opens
        // the picker.
        root.et_phone.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // a touch on the right drawable opens the contact picker
                if (event.x >= root.et_phone.width - root.et_phone.compoundDrawables[2].bounds.width() * 2) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                    // The picked contact comes back through onActivityResult.
                    startActivityForResult(intent, 65001)
                    // Consuming the press keeps the EditText's own touch handling from running for
                    // it.
                    return@setOnTouchListener true;
                }
            }
            false
        }

        // On Done the keyboard is hidden and focus leaves the field; other actions return false
        // and keep their default behaviour.
        root.et_phone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UiUtils.hideKeyboard(requireActivity(), root.et_phone)
                root.et_phone.clearFocus()
                true
            } else {
                false
            }
        }
        root.btn_select_passanger.setOnClickListener {
            // Builds a new Passenger from the current text even when both fields are empty, so the
            // listener can receive empty strings.
            passenger = Passenger(
                name = root.et_name.text.toString(),
                phone = root.et_phone.text.toString()
            )
            // The guard avoids touching the lateinit listener when the no-argument constructor was
            // used.
            if (::listener.isInitialized) listener.onSelected(passenger)
            dismiss()
        }

        root.et_name.requestFocus()
        // With a null passenger both fields are cleared instead.
        fillPassenger(passenger)
    }

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so passenger and
     * listener are then unset.
     */
    constructor(passenger: Passenger?,
                listener: OnPassengerSelectedListener) : this() {
        this.passenger = passenger
        this.listener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result code other than RESULT_OK, such as a cancelled picker, is only logged, and
        // the request code is not compared.
        if (resultCode == Activity.RESULT_OK) {
            contactPicked(data!!)
        } else {
            Timber.e("onActivityResult error")
        }
    }

    /**
     * Reads the number and display name from the first row of the picked contact URI, stores them
     * as passenger and shows them. A null URI, an empty cursor or a missing column raises an
     * exception that is printed, leaving the fields unchanged, and the cursor is closed in every
     * case.
     */
    private fun contactPicked(data: Intent) {
        var cursor: Cursor? = null
        try {
            val phoneNo: String
            val name: String
            val uri: Uri = data.data!!

            cursor = requireActivity().contentResolver?.query(uri, null, null, null, null)
            cursor!!.moveToFirst()
            val phoneIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val nameIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            phoneNo = cursor.getString(phoneIndex)
            name = cursor.getString(nameIndex)

            // Arguments are positional, name first then phone, matching the named arguments used
            // by the select button.
            passenger = Passenger(name, phoneNo)
            fillPassenger(passenger)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    private fun expandView(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Needs root to be assigned; a null passenger clears both fields rather than leaving their old
     * text.
     */
    private fun fillPassenger(passenger: Passenger?) {
        if (passenger != null) {
            root.et_name.setText(passenger.name)
            root.et_phone.setText(passenger.phone)
        } else {
            root.et_name.text?.clear()
            root.et_phone.text?.clear()
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
