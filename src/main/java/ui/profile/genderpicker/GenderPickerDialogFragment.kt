/*
 * Bottom sheet that lists genders and writes the chosen one back to its parent screen.
 * onViewCreated sets the title, binds GenderAdapter to the RecyclerView and submits genders. A row
 * click updates the parent's gender field and presenter when the parent is a GenderPickerHost,
 * then closes the sheet.
 */
package ui.profile.genderpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bindAdapter
import app.identify.otherfields.OtherFieldsFragment
import app.sheet.BaseBottomSheet
import veldalin.nambaone.wallet.domain.user.model.Gender
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class GenderPickerDialogFragment : BaseBottomSheet(R.style.BottomSheetDialogTheme) {

    /**
     * Defaults to every Gender constant in declaration order; it is read only in onViewCreated, so
     * replace it before then.
     */
    var genders: List<Gender> = Gender.values().toList()
    private val adapter = GenderAdapter { gender ->
        requireParentFragment().let {
            // A GenderPickerHost parent must also be an OtherFieldsFragment, or the cast below
            // throws ClassCastException.
            if (it is GenderPickerHost) {
                // The host is expected to be the other-fields screen
                it as OtherFieldsFragment
                (it.view?.findViewById<View>(R.id.genderEditText) as VeldalinTextField).setText(gender.genderRes)

                it.presenter.let { presenter ->
                    presenter.gender = gender
                    // Runs after presenter.gender is set so the submit state reflects the new
                    // choice.
                    presenter.updateSubmitEnabled()
                }
            }
        }
        // Closes the sheet whatever the parent type, without throwing if state is already saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_base_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A sheet recreated from saved state is dismissed instead of being shown again.
        if (savedInstanceState != null) {
            dismiss()
        }

        (this.view?.findViewById<View>(R.id.topTextView) as TextView).setText(R.string.profile_gender)

        (this.view?.findViewById<View>(R.id.recyclerView) as RecyclerView).let {
            it.bindAdapter(adapter)
        }

        adapter.submitItems(genders)
    }
}
