/*
 * Wraps a DatePickerDialog's button handling: the click and button index are forwarded to the
 * picker's own onClick first, so it can act on that button, and the dialog is then cancelled
 * regardless of which button it was.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

public final class DatePickerClickListener implements DialogInterface.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerClickListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DatePickerDialog datePickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(datePickerDialog, "$dialog");
        datePickerDialog.onClick(dialogInterface, which);
        dialogInterface.cancel();
    }
}
