/*
 * Bottom sheet for picking either a start-and-end date range (FILTER) or a single date
 * (DATE_PICKER). Two lazily built calendars hold the current bounds. The spinner picker, the
 * preset list and the clear button all write into these calendars and rewrite the two text fields.
 * The field marked selected by setRangeSelected decides which calendar a spinner change updates.
 * Apply reports the calendars' millis to the callbacks and dismisses; the sheet is opened through
 * show(), which supplies the arguments the properties read.
 */
package rangepicker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bindAdapter
import app.analytics.fragmentDpToPx
import app.navigation.ArgumentProperty
import app.analytics.setClickListener
import app.analytics.withArguments
import app.sheet.BaseBottomSheet
import app.ui.picker.GridInsetDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class RangePickerBottomSheet(
    private val onApply: ((Long, Long) -> Unit)? = null,
    private val onDateSelected: ((Long) -> Unit)? = null,
    ) : BaseBottomSheet(R.layout.widget_date_picker) {

    /**
     * Each argument lambda reads its key from the fragment arguments: an absent key gives null,
     * and a value of another class throws ClassCastException.
     */
    private val startTimeInMillis: Long? by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_START_DATE")
        if (value != null && value !is Long) {
            throw ClassCastException("Property for EXTRA_START_DATE has different class type")
        }
        value as Long?
    }
    private val endTimeInMillis: Long? by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_END_DATE")
        if (value != null && value !is Long) {
            throw ClassCastException("Property for EXTRA_END_DATE has different class type")
        }
        value as Long?
    }
    /**
     * Unlike the dates, the type has no null fallback, so the sheet relies on show() always
     * putting EXTRA_TYPE in the arguments.
     */
    private val type: Type by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_TYPE")
        if (value != null && value !is Type) {
            throw ClassCastException("Property for EXTRA_TYPE has different class type")
        }
        value as Type
    }

    /**
     * Produces zero-padded day.month.four-digit-year text; every update of the two fields goes
     * through this formatter.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Lazy, so the argument is read on first use, after show() has attached the arguments; a
     * missing start date falls back to the current time.
     */
    private val startCalendar by lazy {
        Calendar.getInstance()
            .apply { timeInMillis = startTimeInMillis ?: System.currentTimeMillis() }
    }
    /**
     * Same fallback to the current time when no end date was passed.
     */
    private val endCalendar by lazy {
        Calendar.getInstance().apply { timeInMillis = endTimeInMillis ?: System.currentTimeMillis() }
    }

    /**
     * A preset makes the range end now: end takes the current time, start copies it and is then
     * moved back, so both keep the same time of day. For example, WEEKLY on the 10th of a month
     * gives a start on the 3rd. MONTHLY from the 31st lands on the previous month's last day,
     * because Calendar.add clamps the day.
     */
    private val rangeAdapter = RangeAdapter { range ->
        endCalendar.timeInMillis = System.currentTimeMillis()
        startCalendar.timeInMillis = endCalendar.timeInMillis
        when (range.type) {
            RangeType.DAILY -> startCalendar.add(Calendar.DAY_OF_MONTH, -3)
            RangeType.WEEKLY -> startCalendar.add(Calendar.DAY_OF_MONTH, -7)
            RangeType.MONTHLY -> startCalendar.add(Calendar.MONTH, -1)
            RangeType.YEARLY -> startCalendar.add(Calendar.YEAR, -1)
        }

        requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout).setText(
            dateFormat.format(
                startCalendar.timeInMillis
            )
        )
        requireView().findViewById<VeldalinTextField>(R.id.endRangeLayout)
            .setText(dateFormat.format(endCalendar.timeInMillis))
        // Returns the selection to the start field after a preset.
        setRangeSelected(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The fields only display dates and act as tap targets, so their edit texts are kept from
        // taking focus or opening the keyboard.
        val startEdit = requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout).editText
            startEdit.isFocusable = false
            startEdit.isClickable = false
            startEdit.isFocusableInTouchMode = false

        val endEdit = requireView().findViewById<VeldalinTextField>(R.id.endRangeLayout).editText
            endEdit.isFocusable = false
            endEdit.isClickable = false
            endEdit.isFocusableInTouchMode = false

        requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout)
            .setText(dateFormat.format(startCalendar.timeInMillis))

        requireView().findViewById<VeldalinTextField>(R.id.endRangeLayout)
            .setText(dateFormat.format(endCalendar.timeInMillis))

        // Start is selected first, so spinner changes go to the start date until the end field is
        // tapped.
        setRangeSelected(true)
        requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout)
            .setOnItemClickListener {
                setRangeSelected(true)
            }
        requireView().findViewById<VeldalinTextField>(R.id.endRangeLayout).setOnItemClickListener {
            setRangeSelected(false)
        }

        SpinnerDatePicker(
            container = requireView().findViewById<ViewGroup>(R.id.datePickerContainer),
            theme = R.style.DatePickerSpinner
        ).apply {
            isConfigured = true
            // Calendar.MONTH is zero-based and is passed as is; the listener below hands its
            // monthOfYear straight back to Calendar.set, keeping one numbering on both sides.
            setDate(
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DATE)
            )
            refreshSpinners()
            onDateChangedListener = DatePickerListener { _, year, monthOfYear, dayOfMonth ->
                // The picked date goes to whichever bound of the range is selected
                val isStartSelected =
                    requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout).isSelected
                val calendar = if (isStartSelected) startCalendar else endCalendar
                // Calendar.set changes only year, month and day, so the time of day already in the
                // calendar is kept.
                calendar.set(year, monthOfYear, dayOfMonth)
                requireView().findViewById<VeldalinTextField>(
                    if (isStartSelected) R.id.startRangeLayout else R.id.endRangeLayout
                ).setText(dateFormat.format(calendar.timeInMillis))
            }
            notifyDateChanged()
        }

        // Both callbacks are optional. onApply gets start and end millis; onDateSelected gets only
        // the start, which in DATE_PICKER mode holds the picked date. dismissAllowingStateLoss
        // closes the sheet even if the host's state is already saved.
        requireView().findViewById<View>(R.id.applyButton).setClickListener {
            onApply?.invoke(
                startCalendar.timeInMillis, endCalendar.timeInMillis
            )
            onDateSelected?.invoke(startCalendar.timeInMillis)
            dismissAllowingStateLoss()
        }

        requireView().findViewById<View>(R.id.clearButton).setClickListener {
            // Clearing sets both bounds to the current time and rewrites both fields; which field
            // is selected stays as it was.
            startCalendar.timeInMillis = System.currentTimeMillis()
            endCalendar.timeInMillis = System.currentTimeMillis()
            requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout)
                .setText(
                    dateFormat.format(
                        startCalendar.timeInMillis
                    )
                )
            requireView().findViewById<VeldalinTextField>(R.id.endRangeLayout)
                .setText(dateFormat.format(endCalendar.timeInMillis))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(GridInsetDecoration(fragmentDpToPx(16)))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).bindAdapter(rangeAdapter)
        // One preset row per RangeType, in enum declaration order.
        val rangeTypes = RangeType.values()
        rangeAdapter.submitItems(rangeTypes.map { Range(type = it) })

        requireView().findViewById<View>(R.id.clearButton).clipToOutline = true

        // DATE_PICKER mode hides both fields, the presets and the clear button, leaving the
        // spinners and the apply button. Because start stays selected, every pick then updates
        // startCalendar.
        requireView().findViewById<View>(R.id.startRangeLayout).isVisible = type == Type.FILTER
        requireView().findViewById<View>(R.id.endRangeLayout).isVisible = type == Type.FILTER
        requireView().findViewById<View>(R.id.recyclerView).isVisible = type == Type.FILTER
        requireView().findViewById<View>(R.id.clearButton).isVisible = type == Type.FILTER
    }

    /**
     * Exactly one of the two fields is selected at a time; the date listener reads this flag to
     * choose which calendar to update.
     */
    private fun setRangeSelected(isStartRangeSelected: Boolean) {
        requireView().findViewById<VeldalinTextField>(R.id.startRangeLayout)
            .isSelected = isStartRangeSelected
        requireView().findViewById<VeldalinTextField>(R.id.endRangeLayout)
            .isSelected = !isStartRangeSelected
    }

    /**
     * FILTER shows the full range UI; DATE_PICKER reduces the sheet to a single date, as set at
     * the end of onViewCreated.
     */
    enum class Type {
        FILTER, DATE_PICKER
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            startTimeInMillis: Long? = null,
            endTimeInMillis: Long? = null,
            onApply: ((Long, Long) -> Unit)? = null,
            onDateSelected: ((Long) -> Unit)? = null,
            type: Type = Type.DATE_PICKER
        ) {
            // Any sheet already shown under this class-name tag is dismissed first, so two pickers
            // don't stack.
            val previousFragment =
                fragmentManager.findFragmentByTag(RangePickerBottomSheet::class.java.name)
            (previousFragment as? BottomSheetDialogFragment)?.dismiss()

            // Dates and type travel in the arguments, while the callbacks are held by the
            // constructor parameters.
            RangePickerBottomSheet(onApply, onDateSelected).apply {
                withArguments(
                    "EXTRA_START_DATE" to startTimeInMillis,
                    "EXTRA_END_DATE" to endTimeInMillis,
                    "EXTRA_TYPE" to type,
                )
            }.show(fragmentManager, RangePickerBottomSheet::class.java.name)
        }
    }
}
