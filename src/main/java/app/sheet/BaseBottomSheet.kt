/*
 * Shared base for the app's bottom sheets: a subclass passes its layout id, onCreateView inflates
 * it, and onCreateDialog attaches a show listener to the dialog the superclass builds.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that inflates [layoutRes] as its content and opens fully expanded once shown
 * (see [BottomSheetShowListener]).
 */
open class BaseBottomSheet(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    /**
     * False leaves attaching the view to the fragment framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    companion object {
        const val FLAG = 0
    }
}
