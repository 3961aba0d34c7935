/*
 * When the bottom sheet dialog is shown, this looks up the sheet's container view and adjusts its
 * BottomSheetBehavior. The sheet opens fully expanded, can still be collapsed, and can be hidden
 * by dragging.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import veldalin.wallet.nambaone.R;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        // If the dialog has no view with this id, nothing is changed and the behavior keeps its
        // defaults.
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height rather
            // than at its peek height.
            behavior.setState(3);
            behavior.setSkipCollapsed(false);
            // A hideable sheet can be dragged fully down and off the screen.
            behavior.setHideable(true);
        }
    }

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
