/*
 * Shows a confirm/cancel alert dialog built from the dialog_clear_cart layout and reports the
 * tapped button to a DialogListener. The listener has to be supplied through the one-argument
 * constructor before the dialog is created, because both button handlers call it. The no-argument
 * constructor leaves it unset.
 */
package kg.nambaway.client.ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kg.nambaway.client.R

class ClearCartDialog() : DialogFragment() {
    lateinit var root: View
    lateinit var listener: DialogListener
    var title: String? = null

    /**
     * The fragment adds itself with container id 0, so it appears only as a dialog. Committing
     * with state loss allowed avoids an exception when the host has already saved its state. Any
     * IllegalStateException is printed, and the dialog is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(0, this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    constructor(listener: DialogListener) : this() {
        this.listener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        root = requireActivity().layoutInflater.inflate(R.layout.dialog_clear_cart, null)

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.DialogTheme)

        builder.setView(root)
        // Each button only forwards to the listener. The AlertDialog closes itself after either
        // one is tapped.
        builder.setPositiveButton(R.string.taxi_dialog_answer_confirm) { _, _ -> listener.onConfirm() }
        builder.setNegativeButton(R.string.taxi_dialog_answer_cancel) { _, _ -> listener.onCancel() }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialog.dismiss()
    }

    interface DialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
