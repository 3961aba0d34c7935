/*
 * Bottom sheet that asks the user to accept or reject and passes the answer to a
 * ConfirmActionListener. setupDialog builds the view and wires the buttons. A null text shows a
 * progress bar in place of the title and buttons until showProgress(false) is called. Neither
 * button dismisses the sheet, so the listener decides when to close it.
 */
package kg.nambaway.client.ui.dialog.confirmation

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R
import kg.nambaway.client.util.ui.setVisibility

class ConfirmationDialog() : BottomSheetDialogFragment() {


    constructor(
        text: String?,
        listener: ConfirmActionListener
    ) : this() {
        this.text = text
        this.listener = listener
    }

    var listener: ConfirmActionListener? = null
    lateinit var root: View
    var text: String? = null

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context, R.layout.dialog_confirmation, null)
        // Sets the layout as content, then clears the background of the sheet's container so only
        // the layout's own background shows.
        dialog.setContentView(root)
        (root.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )
        // Consumes the back release and dismisses directly. Because this is not a cancel, the back
        // key does not trigger onCancel or onReject.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }

        if (text != null) {
            root.findViewById<TextView>(R.id.title).text = text
        } else showProgress(true)

        root.findViewById<Button>(R.id.btn_accept).setOnClickListener {
            listener?.onAccept()
        }

        root.findViewById<Button>(R.id.btn_reject).setOnClickListener {
            listener?.onReject()
        }

    }

    /**
     * Any other cancellation of the sheet counts as a rejection.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onReject()
    }

    /*Общие*/

    fun showProgress(show: Boolean) {
        // Needs root, so it works only after setupDialog has run. The progress bar and the title
        // with its controls are shown as exclusive states.
        root.findViewById<ProgressBar>(R.id.progress).setVisibility(show)
        root.findViewById<TextView>(R.id.title).setVisibility(!show)
        root.findViewById<LinearLayout>(R.id.ll_controls).setVisibility(!show)
    }

    interface ConfirmActionListener {
        fun onAccept()
        fun onReject()
    }
}
