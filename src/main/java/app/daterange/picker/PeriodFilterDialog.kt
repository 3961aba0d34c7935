/*
 * Bottom sheet for choosing a date range, kept as two nullable epoch-millisecond fields and shown
 * in two text fields through dateFormat. The range is filled either by the picker click listeners
 * or by preset buttons, which set the end to now and the start a fixed span earlier. Apply passes
 * both values to the parent fragment's presenter, applies a period filter, reloads history from
 * the first page and dismisses. The fields must be set before the view is created for their
 * initial text to appear.
 */
package app.daterange.picker

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import app.analytics.setClickListener
import app.cafe.menu.OrderFoodHistoryFragment
import app.history.transaction.FilterType
import app.sheet.BaseBottomSheet
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import veldalin.wallet.nambaone.R

class PeriodFilterDialog : BaseBottomSheet(R.layout.dialog_period_filter) {
    companion object

    /**
     * A null value means that bound is unset; both fields are read only when Apply is pressed.
     */
    @JvmField var startMillis: Long? = null
    @JvmField var endMillis: Long? = null
    /**
     * Gives the day, the full month name and the year, in the device's default locale.
     */
    @JvmField val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    /**
     * Only the preset buttons write this field, and each click replaces it with a fresh instance
     * set to the current time.
     */
    @JvmField var calendar: Calendar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.topTextView).setText(R.string.action_select_period)

        // A field is prefilled only when its bound is set, so a null bound leaves the layout's own
        // text.
        startMillis?.let { requireView().findViewById<TextInputEditText>(R.id.startEditText).setText(dateFormat.format(it)) }
        endMillis?.let { requireView().findViewById<TextInputEditText>(R.id.endEditText).setText(dateFormat.format(it)) }

        requireView().findViewById<TextInputEditText>(R.id.startEditText).inputType = InputType.TYPE_DATETIME_VARIATION_DATE
        requireView().findViewById<TextInputEditText>(R.id.endEditText).inputType = InputType.TYPE_DATETIME_VARIATION_DATE

        val applyButton = requireView().findViewById<View>(R.id.applyButton)
        applyButton.setClickListener {
            // requireParentFragment throws if the dialog has no parent fragment. If the parent
            // does not implement PeriodFilterListener, nothing is applied, but the dialog is still
            // dismissed.
            val activity = requireParentFragment() as? PeriodFilterListener
            activity?.apply {
                val startTimeInMillis = startMillis
                val endTimeInMillis = endMillis
                (this as OrderFoodHistoryFragment).presenter.apply {
                    fromDate = startTimeInMillis
                    toDate = endTimeInMillis
                    applyFilter(FilterType.Period)
                    loadHistory(isFirstPage = true)
                }
            }
            // Dismisses even if the host has already saved its state, so a late tap does not
            // throw.
            dismissAllowingStateLoss() }

        requireView().findViewById<TextInputEditText>(R.id.startEditText).setOnClickListener(ShowStartPickerClickListener(this))
        requireView().findViewById<TextInputEditText>(R.id.endEditText).setOnClickListener(ShowEndPickerClickListener(this))
        requireView().findViewById<TextView>(R.id.clearButton).setOnClickListener(ResetRangeClickListener(this))
        requireView().findViewById<View>(R.id.daysButton).setClickListener {
            // End is taken first, as now, and the same Calendar is then moved back to give the
            // start; the start keeps the same time of day.
            calendar = Calendar.getInstance()
            endMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.endEditText).setText(dateFormat.format(endMillis))
            // Moves back three days, so start sits exactly three days before end.
            calendar?.add(Calendar.DAY_OF_MONTH, -3)
            startMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.startEditText).setText(dateFormat.format(startMillis))
        }
        requireView().findViewById<View>(R.id.weekButton).setClickListener {
            calendar = Calendar.getInstance()
            endMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.endEditText).setText(dateFormat.format(endMillis))
            // Moves back seven days.
            calendar?.add(Calendar.DAY_OF_MONTH, -7)
            startMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.startEditText).setText(dateFormat.format(startMillis))
        }
        requireView().findViewById<View>(R.id.monthButton).setClickListener {
            calendar = Calendar.getInstance()
            endMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.endEditText).setText(dateFormat.format(endMillis))
            // Calendar.add clamps the day of month, so going back one month from the 31st into a
            // 30-day month lands on the 30th.
            calendar?.add(Calendar.MONTH, -1)
            startMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.startEditText).setText(dateFormat.format(startMillis))
        }
        requireView().findViewById<View>(R.id.yearButton).setClickListener {
            calendar = Calendar.getInstance()
            endMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.endEditText).setText(dateFormat.format(endMillis))
            // Going back one year from 29 February clamps to 28 February.
            calendar?.add(Calendar.YEAR, -1)
            startMillis = calendar?.timeInMillis
            requireView().findViewById<TextInputEditText>(R.id.startEditText).setText(dateFormat.format(startMillis))
        }
    }
}
