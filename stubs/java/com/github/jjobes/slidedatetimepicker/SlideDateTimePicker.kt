// Stand-in for the date/time picker library com.github.jjobes.slidedatetimepicker (no registry serves it).
// It asks for the date with the platform DatePickerDialog, then for the time with TimePickerDialog.
package com.github.jjobes.slidedatetimepicker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date

class SlideDateTimePicker private constructor(private val builder: Builder, private val context: Context) {

    /** Opens the date dialog; choosing a date opens the time dialog, and then the listener gets the result. */
    fun show() {
        val calendar = Calendar.getInstance()
        calendar.time = builder.initialDate ?: Date()
        val dateDialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(context, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                builder.listener?.onDateTimeSet(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), builder.is24HourTime)
                .apply { setOnCancelListener { builder.listener?.onDateTimeCancel() } }
                .show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        builder.minDate?.let { dateDialog.datePicker.minDate = it.time }
        builder.maxDate?.let { dateDialog.datePicker.maxDate = it.time }
        dateDialog.setOnCancelListener { builder.listener?.onDateTimeCancel() }
        dateDialog.show()
    }

    /** Collects the picker settings. The colours and the "now" switch are kept but not drawn by the stand-in. */
    class Builder(val fragmentManager: FragmentManager) {
        var listener: SlideDateTimeListener? = null
        var initialDate: Date? = null
        var minDate: Date? = null
        var maxDate: Date? = null
        var is24HourTime: Boolean = true
        var notShowNow: Boolean = false
        var indicatorColor: Int = 0
        var lineColor: Int = 0

        fun setListener(listener: SlideDateTimeListener): Builder = apply { this.listener = listener }
        fun setInitialDate(date: Date): Builder = apply { initialDate = date }
        fun setMinDate(date: Date): Builder = apply { minDate = date }
        fun setMaxDate(date: Date): Builder = apply { maxDate = date }
        fun setIs24HourTime(is24: Boolean): Builder = apply { is24HourTime = is24 }
        fun setNotShowNow(notShowNow: Boolean): Builder = apply { this.notShowNow = notShowNow }
        fun setIndicatorColor(color: Int): Builder = apply { indicatorColor = color }
        fun setLineColor(color: Int): Builder = apply { lineColor = color }
        fun build(context: Context): SlideDateTimePicker = SlideDateTimePicker(this, context)
    }
}
