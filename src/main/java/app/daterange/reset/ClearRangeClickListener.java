/*
 * Clears an amount range. It blanks the start and end text fields and sets both stored amounts to
 * null, so the text shown and the stored values agree.
 */
package app.daterange.reset;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import veldalin.wallet.nambaone.R;

public final class ClearRangeClickListener implements View.OnClickListener {
    public final AmountFilterDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View view2 = dialog.getView();
        ((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.startEditText))).setText("");
        View view3 = dialog.getView();
        ((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.endEditText))).setText("");
        // Unlike the date-range reset, no calendar is involved here; only the two amounts are
        // cleared.
        dialog.startAmount = null;
        dialog.endAmount = null;
    }

    public ClearRangeClickListener(AmountFilterDialog dialog) {
        this.dialog = dialog;
    }
}
