/*
 * Bottom sheet that lists OtherInfo choices passed in its arguments and writes the chosen one back
 * to its parent screen. The title and items come from the EXTRA_TITLE and EXTRA_DATA arguments
 * through the two Extra delegates. onViewCreated sets the title, binds OtherInfoAdapter and
 * submits the list; a row click updates the parent's presenter and occupation field, then closes
 * the sheet.
 */
package ui.profile.otherinfopicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bindAdapter
import app.identify.otherfields.OtherFieldsFragment
import app.sheet.BaseBottomSheet
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import app.navigation.ArgumentProperty

class OtherInfoPickerDialogFragment : BaseBottomSheet(R.style.BottomSheetDialogTheme) {

    companion object

    /**
     * EXTRA_TITLE must hold an Int string resource id; any other type throws ClassCastException.
     */
    private val titleResId by ArgumentProperty(ExtraTitleDelegate("EXTRA_TITLE", null))
    /**
     * A missing EXTRA_DATA yields an empty list, so the sheet shows no rows.
     */
    private val data by ArgumentProperty(ExtraDataDelegate("EXTRA_DATA", null))
    private val adapter = OtherInfoAdapter { otherInfo ->
        requireParentFragment().let {
            // A host parent must also be an OtherFieldsFragment, or the cast below throws
            // ClassCastException.
            if (it is OtherInfoPickerHost) {
                // The host is expected to be the other-fields screen
                it as OtherFieldsFragment
                it.presenter.let { presenter ->
                    presenter.otherInfo = otherInfo
                    // The occupation text is written only while the presenter has a view; the
                    // stored choice and submit state update either way.
                    presenter.view?.let { view ->
                        val fragment = view as OtherFieldsFragment
                        (fragment.view?.findViewById<View>(R.id.occupationEditText) as VeldalinTextField)
                            .setText(otherInfo.resId)
                    }
                    presenter.updateSubmitEnabled()
                }
            }
        }
        // Dismisses even when the parent is not a host.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            dismiss()
        }

        (this.view?.findViewById<View>(R.id.topTextView) as TextView).setText(titleResId)

        (this.view?.findViewById<View>(R.id.recyclerView) as RecyclerView).let {
            it.bindAdapter(adapter)
        }

        adapter.submitItems(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_base_picker, container, false)
    }
}
