/*
 * Bottom sheet for editing an order comment. It opens prefilled with the given text and hands the
 * edited text to an OnCommentUpdatedListener. This happens when the user taps the save button or
 * presses done, search or enter. It must be built with the two-argument constructor, since
 * setupDialog reads both lateinit fields. Releasing the back key closes the sheet without
 * reporting anything.
 */
package kg.nambaway.client.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R
import kg.nambaway.client.util.ui.UiUtils
import kotlinx.android.synthetic.main.dialog_order_comment.view.*

class OrderCommentDialog() : BottomSheetDialogFragment() {
    lateinit var comment: String
    lateinit var listener: OnCommentUpdatedListener

    constructor(comment: String, listener: OnCommentUpdatedListener) : this() {
        this.comment = comment
        this.listener = listener
    }

    @SuppressLint("RestrictedApi", "ResourceType")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.dialog_order_comment, null)
        dialog.setContentView(view)
        val parent: View = view.parent as View
        // The sheet's container is made transparent so that only the inflated layout's own
        // background is visible.
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        view.ed_comment.setText(comment)
        // Returns true only for the keys it handles, which consumes them. Any other action falls
        // through to the field's default handling.
        view.ed_comment.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Focus is cleared and the keyboard hidden before saving, so the keyboard does not
                // stay open after the sheet is dismissed.
                view.ed_comment.clearFocus()
                UiUtils.hideKeyboard(requireActivity(), view.ed_comment)
                saveAndClose(view.ed_comment.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        view.btn_save_addresses.setOnClickListener {
            saveAndClose(view.ed_comment.text.toString())
        }

    }

    // Dismisses first, then passes the text on exactly as typed, including when it is empty.
    private fun saveAndClose(comment: String) {
        dismiss()
        listener.onCommentUpdated(comment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the bottom-sheet
        // style to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Back key closes the sheet once released
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return dialog
    }

    interface OnCommentUpdatedListener {
        fun onCommentUpdated(comment: String)
    }
}
