/*
 * Bottom sheet for choosing a date range from two pickers over the same sixteen-day list. The
 * caller passes the initial picker indices and a listener. On save, each index becomes a day
 * offset from today; the start is mapped to its day start and the end to its day end. When the end
 * is not before the start, the listener gets both millisecond values with the raw indices.
 * Otherwise a snackbar is shown and the sheet stays open. The presenter delivers the profile
 * through showProfile.
 */
package kg.nambaway.client.ui.dialog.date_selection

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.util.DateUtils
import kg.nambaway.client.util.ui.UiUtils
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class DateSelectionDialog() : MvpBottomSheetDialogFragment(), DateSelectionView {

    constructor(
        start: Int,
        end: Int,
        listener: OnDateUpdatedListener
    ) : this() {
        this.selectedStart = start
        this.selectedEnd = end
        this.listener = listener
    }


    interface OnDateUpdatedListener {
        fun onDateUpdated(startValue: Long, endValue: Long, startIndex: Int, endIndex: Int)
    }

    /**
     * Created through Moxy, which obtains the instance from Koin.
     */
    val presenter by moxyPresenter { get<DateSelectionPresenter>() }

    /**
     * Picker indices into dates. The default 1 is today, since index 0 is yesterday.
     */
    private var selectedStart = 1
    private var selectedEnd = 1

    /**
     * Set only by the four-argument constructor; setupDialog checks it before building anything.
     */
    lateinit var listener: OnDateUpdatedListener
    lateinit var profile: Profile
    /**
     * Built once when the fragment is constructed, so the labels are anchored to that day.
     */
    private var dates: Array<String> = getDatesFromCalender()

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Recreated by the system without the caller's listener and chosen dates; nothing to report.
        if (!::listener.isInitialized) {
            dismiss()
            return
        }
        val root = View.inflate(requireContext(), R.layout.dialog_date_selection, null)
        dialog.setContentView(root)
        (root.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )

        root.findViewById<NumberPicker>(R.id.date_start).apply {
            minValue = 0
            maxValue = dates.size - 1
            // displayedValues must have exactly maxValue - minValue + 1 entries. That holds
            // because both pickers span the whole array.
            setFormatter { index -> dates[index] }
            displayedValues = dates
            value = selectedStart
            // Scrolling stops at the first and last date instead of looping round.
            wrapSelectorWheel = false
        }

        root.findViewById<NumberPicker>(R.id.date_end).apply {
            minValue = 0
            maxValue = dates.size - 1
            setFormatter { index -> dates[index] }
            displayedValues = dates
            value = selectedEnd
            wrapSelectorWheel = false
        }

        root.findViewById<CardView>(R.id.cv_save).setOnClickListener {
            val c1 = Calendar.getInstance()
            val c2 = Calendar.getInstance()
            // Index minus one gives the day offset that matches the list: index 0 is yesterday, 1
            // is today and 15 is fourteen days ahead.
            c1.add(Calendar.DATE, root.findViewById<NumberPicker>(R.id.date_start).value - 1)
            c2.add(Calendar.DATE, root.findViewById<NumberPicker>(R.id.date_end).value - 1)
            val start = DateUtils.getDayStartTime(c1.time)
            val end = DateUtils.getDayEndTime(c2.time)
            // The returned indices let a caller reopen the dialog at the same positions by passing
            // them back as start and end.
            if (end.time >= start.time) {
                listener.onDateUpdated(
                    start.time, end.time,
                    root.findViewById<NumberPicker>(R.id.date_start).value,
                    root.findViewById<NumberPicker>(R.id.date_end).value
                )
                dismiss()
            } else {
                UiUtils.showSnackBar(
                    getString(R.string.taxi_error_wrong_selected_time),
                    root.rootView,
                    requireActivity()
                )
            }
        }
    }

    /**
     * Keeps the profile pushed by the presenter.
     */
    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Produces sixteen labels in dd MMMM form using the device locale: yesterday, today and the
     * following fourteen days.
     */
    private fun getDatesFromCalender(): Array<String> {
        // Calendar used to step through the days
        val calendar = Calendar.getInstance()

        // list of formatted dates.
        val dates: MutableList<String> = ArrayList()

        // date format
        val sdf = SimpleDateFormat("dd MMMM", Locale.getDefault())

        // start from yesterday, so the list covers yesterday up to 14 days ahead.
        calendar.add(Calendar.DATE, -1);
        dates.add(sdf.format(calendar.time));

        // loop for getting the next 15 days
        for (i in 0..14) {
            calendar.add(Calendar.DATE, 1) // set calender next date.
            dates.add(sdf.format(calendar.time)) // add next date.
        }
        return dates.toTypedArray()
    }

    /**
     * Installs the back-key handling on the dialog itself; a back release dismisses without
     * calling the listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else false
        }
        return bottomSheetDialog
    }
}
