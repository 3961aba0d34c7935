/*
 * Click handler that dismisses its BaseBottomSheet; the view that was clicked is ignored.
 */
package app.sheet.dismiss;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.sheet.BaseBottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final BaseBottomSheet sheet;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sheet is held as a BottomSheetDialogFragment, so dismiss here is that fragment's
        // standard dismiss.
        BottomSheetDialogFragment sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    public DismissClickListener(BaseBottomSheet sheet) {
        this.sheet = sheet;
    }
}
