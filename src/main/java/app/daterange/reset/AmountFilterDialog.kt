/*
 * Bottom sheet for entering a lower and upper amount bound. Both bounds are held in fields,
 * prefilled into two signed decimal inputs, and replaced by AmountWatcher callbacks as the user
 * types. Apply reports both bounds to an explicitly set listener, or else to the parent fragment
 * when it implements FilterSelectionListener, and then dismisses. The clear button's enabled state
 * comes from resetEnabled.
 */
package app.daterange.reset

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.analytics.setClickListener
import app.sheet.BaseBottomSheet
import com.google.android.material.textfield.TextInputEditText
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountWatcher
import veldalin.wallet.nambaone.R

class AmountFilterDialog : BaseBottomSheet(R.layout.dialog_amount_filter) {
    companion object

    /**
     * Receives both bounds, and either one may be null when left unset.
     */
    interface FilterSelectionListener {
        fun onAmountFilterChanged(startAmount: Amount?, endAmount: Amount?)
    }

    @JvmField var startAmount: Amount? = null
    @JvmField var endAmount: Amount? = null
    /**
     * Read only once, in onViewCreated, so changing it after the view exists does not update the
     * clear button.
     */
    var resetEnabled: Boolean = true
    var filterSelectionListener: FilterSelectionListener? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.topTextView).setText(R.string.amount)

        requireView().findViewById<TextInputEditText>(R.id.startEditText).isFocusable = true
        requireView().findViewById<TextInputEditText>(R.id.startEditText).isFocusableInTouchMode = true
        requireView().findViewById<TextInputEditText>(R.id.endEditText).isFocusable = true
        requireView().findViewById<TextInputEditText>(R.id.endEditText).isFocusableInTouchMode = true
        // A null amount passes null text, which leaves the field empty.
        requireView().findViewById<TextInputEditText>(R.id.startEditText).setText(startAmount?.format()?.toString())
        requireView().findViewById<TextInputEditText>(R.id.endEditText).setText(endAmount?.format()?.toString())

        val applyButton = requireView().findViewById<View>(R.id.applyButton)
        applyButton.setClickListener {
            (filterSelectionListener ?: parentFragment as? FilterSelectionListener)?.onAmountFilterChanged(startAmount, endAmount)
            dismissAllowingStateLoss()
        }

        // The start field's IME action moves focus to the end field, and the end field's action is
        // Done.
        requireView().findViewById<TextInputEditText>(R.id.startEditText).inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<TextInputEditText>(R.id.startEditText).imeOptions = EditorInfo.IME_ACTION_NEXT
        requireView().findViewById<TextInputEditText>(R.id.endEditText).inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<TextInputEditText>(R.id.endEditText).imeOptions = EditorInfo.IME_ACTION_DONE

        // These callbacks overwrite the fields as the user types, so Apply sends what was last
        // typed rather than the prefilled values.
        AmountWatcher.installOn(requireView().findViewById<EditText>(R.id.startEditText)) { amount -> startAmount = amount }
        AmountWatcher.installOn(requireView().findViewById<EditText>(R.id.endEditText)) { amount -> endAmount = amount }

        requireView().findViewById<TextView>(R.id.clearButton).setOnClickListener(ClearRangeClickListener(this))
        requireView().findViewById<TextView>(R.id.clearButton).isEnabled = resetEnabled
    }
}
