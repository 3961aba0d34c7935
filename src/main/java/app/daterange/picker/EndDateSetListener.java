/*
 * Records the end of a date range once the user picks a day. It builds the last millisecond of
 * that day in the default time zone, stores it as the dialog's endMillis, and shows it in the end
 * field using the dialog's dateFormat.
 */
package app.daterange.picker;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import veldalin.wallet.nambaone.R;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PeriodFilterDialog dialog;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Calendar.getInstance uses the default time zone, so the stored millis depend on it.
        Calendar instance = Calendar.getInstance();
        // Field 1 is YEAR, 2 is MONTH (zero-based, as DatePicker gives it), 5 is DAY_OF_MONTH,
        // 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        // Setting 23:59:59.999 makes the end inclusive. Picking day 10 stores the millisecond just
        // before day 11 begins, so anything on day 10 falls inside the range.
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        // The value is boxed so that null can stand for no end chosen, which is the value
        // ResetRangeClickListener sets.
        dialog.endMillis = Long.valueOf(instance.getTimeInMillis());
        View view2 = dialog.getView();
        ((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.endEditText))).setText(dialog.dateFormat.format(dialog.endMillis));
    }

    public EndDateSetListener(PeriodFilterDialog dialog) {
        this.dialog = dialog;
    }
}
