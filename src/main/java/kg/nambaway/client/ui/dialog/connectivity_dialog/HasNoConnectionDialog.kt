/*
 * Bottom sheet with a description and two buttons whose labels are set by the caller, forwarding
 * taps to a DialogActionListener. setupDialog inflates the layout, fills in the texts and wires
 * the buttons. When the system recreates it through the no-argument constructor, the fields are
 * null, so the texts are empty and taps report nothing.
 */
package kg.nambaway.client.ui.dialog.connectivity_dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R

class HasNoConnectionDialog() : BottomSheetDialogFragment() {

    lateinit var root: View
    var description: String? = null
    var txtRight: String? = null
    var txtLeft: String? = null
    var listener: DialogActionListener? = null

    constructor(
        description: String?,
        txtLeft: String,
        txtRight: String,
        listener: DialogActionListener
    ) : this() {
        this.description = description
        this.listener = listener
        this.txtLeft = txtLeft
        this.txtRight = txtRight
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context, R.layout.dialog_permission_required, null)
        dialog.setContentView(root)
        (root.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )
        // The back release dismisses the sheet without notifying the listener.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }

        // Null values leave these views showing empty text.
        root.findViewById<TextView>(R.id.description).text = description
        root.findViewById<Button>(R.id.btn_left).text = txtLeft
        root.findViewById<Button>(R.id.btn_right).text = txtRight

        // Each tap only calls the listener; closing the sheet is left to it.
        root.findViewById<Button>(R.id.btn_left).setOnClickListener {
            listener?.onLeftClick()
        }

        root.findViewById<Button>(R.id.btn_right).setOnClickListener {
            listener?.onRightClick()
        }

    }


    interface DialogActionListener {
        fun onLeftClick()
        fun onRightClick()
    }
}
