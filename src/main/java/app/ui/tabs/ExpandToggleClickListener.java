/*
 * Flips the expand view's layout between expanded and collapsed on each click, passing true as the
 * second setExpanded argument, where restoring saved state passes false.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.expand.ExpandLinearLayout;
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final VeldalinExpandView expandView;

    public ExpandToggleClickListener(VeldalinExpandView veldalinExpandView) {
        this.expandView = veldalinExpandView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VeldalinExpandView veldalinExpandView = this.expandView;
        Intrinsics.checkNotNullParameter(veldalinExpandView, "this$0");
        ExpandLinearLayout expandLinearLayout = veldalinExpandView.expandableLayout;
        // The current state is read from the layout itself, so the toggle stays correct after
        // programmatic changes; with no layout, the click does nothing.
        if (expandLinearLayout != null) {
            if (expandLinearLayout.isExpanded()) {
                expandLinearLayout.setExpanded(false, true);
            } else {
                expandLinearLayout.setExpanded(true, true);
            }
        }
    }
}
