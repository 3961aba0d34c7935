/*
 * Opens the date picker for the start of the range. It starts at the saved start day if there is
 * one, otherwise at today. It blocks days after the saved end and sends the chosen day to
 * StartDateSetListener.
 */
package app.daterange.picker;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import app.ui.dialog.ViewExtensionsKt;

import java.util.Calendar;

public final class ShowStartPickerClickListener implements View.OnClickListener {
    public final PeriodFilterDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Long startMillis = dialog.startMillis;
        // dialog.calendar follows startMillis when it is set (made first if there is none); otherwise
        // it is left unchanged.
        if (startMillis != null) {
            long longValue = startMillis.longValue();
            if (dialog.calendar == null) {
                dialog.calendar = Calendar.getInstance();
            }
            dialog.calendar.setTimeInMillis(longValue);
        }
        Context requireContext = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The calendar is shared with the end picker, so it is used only right after being set
        // from startMillis. With no start saved, the picker opens at today.
        DatePickerDialog createDatePickerDialog = ViewExtensionsKt.createDatePickerDialog(requireContext, startMillis != null ? dialog.calendar : Calendar.getInstance(), new StartDateSetListener(dialog));
        Long endMillis = dialog.endMillis;
        if (endMillis != null) {
            // The end is stored as 23:59:59.999 of its day, so a max date from it still lets the
            // end day itself be chosen as the start.
            createDatePickerDialog.getDatePicker().setMaxDate(endMillis.longValue());
        }
        createDatePickerDialog.show();
    }

    public ShowStartPickerClickListener(PeriodFilterDialog dialog) {
        this.dialog = dialog;
    }
}
