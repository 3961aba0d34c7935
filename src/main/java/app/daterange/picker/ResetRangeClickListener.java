/*
 * Resets a date range. It empties the start and end text fields, sets both stored bounds to null,
 * and gives the dialog a new calendar for the current time.
 */
package app.daterange.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import veldalin.wallet.nambaone.R;

public final class ResetRangeClickListener implements View.OnClickListener {
    public final PeriodFilterDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View view2 = dialog.getView();
        ((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.startEditText))).setText("");
        View view3 = dialog.getView();
        ((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.endEditText))).setText("");
        // With both bounds null, the picker listeners open at today and set no min or max date.
        dialog.startMillis = null;
        dialog.endMillis = null;
        // The new calendar replaces one that may still hold a cleared bound from an earlier
        // picker.
        dialog.calendar = Calendar.getInstance();
    }

    public ResetRangeClickListener(PeriodFilterDialog dialog) {
        this.dialog = dialog;
    }
}
