/*
 * Opens the date picker for the end of the range. It starts at the saved end day if there is one,
 * otherwise at today. It blocks days before the saved start and sends the chosen day to
 * EndDateSetListener.
 */
package app.daterange.picker;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import app.ui.dialog.ViewExtensionsKt;

import java.util.Calendar;

public final class ShowEndPickerClickListener implements View.OnClickListener {
    public final PeriodFilterDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Long endMillis = dialog.endMillis;
        // dialog.calendar follows endMillis when it is set (made first if there is none); otherwise
        // it is left unchanged.
        if (endMillis != null) {
            long longValue = endMillis.longValue();
            if (dialog.calendar == null) {
                dialog.calendar = Calendar.getInstance();
            }
            dialog.calendar.setTimeInMillis(longValue);
        }
        Context requireContext = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // dialog.calendar is shared with the start picker, so it is passed only when it has just
        // been set from endMillis. With no end saved, today is used instead.
        DatePickerDialog createDatePickerDialog = ViewExtensionsKt.createDatePickerDialog(requireContext, endMillis != null ? dialog.calendar : Calendar.getInstance(), new EndDateSetListener(dialog));
        Long startMillis = dialog.startMillis;
        if (startMillis != null) {
            // A start saved at midnight of day 10 makes day 9 and earlier unselectable, while day
            // 10 itself can still be picked.
            createDatePickerDialog.getDatePicker().setMinDate(startMillis.longValue());
        }
        createDatePickerDialog.show();
    }

    public ShowEndPickerClickListener(PeriodFilterDialog dialog) {
        this.dialog = dialog;
    }
}
