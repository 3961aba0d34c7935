package app.sheet;

import a0.z.c.k;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import veldalin.wallet.nambaone.R;

import u.b.c.n0;

import v.i.a.e.h.i;

/**
 * Opens the dialog's bottom sheet fully expanded once the dialog is shown.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final i dialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        n0 dialog = this.dialog;
        k.e(dialog, "$dialog");
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        // A dialog without a design_bottom_sheet view keeps its default sheet behavior.
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.j(frameLayout);
            // State 3 is STATE_EXPANDED; the sheet stays hideable, so dragging it down can still
            // close it.
            behavior.setState(3);
            behavior.setSkipCollapsed(false);
            behavior.setHideable(true);
        }
    }

    public BottomSheetShowListener(i dialog) {
        this.dialog = dialog;
    }
}
