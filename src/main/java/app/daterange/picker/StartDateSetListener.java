package app.daterange.picker;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import veldalin.wallet.nambaone.R;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PeriodFilterDialog dialog;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Calendar instance = Calendar.getInstance();
        // Field 1 is YEAR, 2 is MONTH, 5 is DAY_OF_MONTH, 11 is HOUR_OF_DAY, 12 is MINUTE, 13 is
        // SECOND and 14 is MILLISECOND. DatePicker months are zero-based and set unchanged, so March is 2.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        // Hour 0 puts the start in the first hour of the chosen day.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        // startMillis is stored first because the field text is formatted from it.
        dialog.startMillis = Long.valueOf(instance.getTimeInMillis());
        View view2 = dialog.getView();
        ((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.startEditText))).setText(dialog.dateFormat.format(dialog.startMillis));
    }

    public StartDateSetListener(PeriodFilterDialog dialog) {
        this.dialog = dialog;
    }
}
