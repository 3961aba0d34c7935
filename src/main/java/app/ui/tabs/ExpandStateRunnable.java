/*
 * Applies a saved ExpandViewState to the expand view's expandable layout, passing false as the
 * second setExpanded argument where the click toggle passes true.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import veldalin.wallet.nambaone.uikit.expand.ExpandLinearLayout;
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView;

public final class ExpandStateRunnable implements Runnable {
    public final VeldalinExpandView.ExpandViewState state;
    public final VeldalinExpandView expandView;

    public ExpandStateRunnable(VeldalinExpandView.ExpandViewState expandViewState, VeldalinExpandView veldalinExpandView) {
        this.state = expandViewState;
        this.expandView = veldalinExpandView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VeldalinExpandView.ExpandViewState expandViewState = this.state;
        VeldalinExpandView veldalinExpandView = this.expandView;
        Intrinsics.checkNotNullParameter(expandViewState, "$myState");
        Intrinsics.checkNotNullParameter(veldalinExpandView, "this$0");
        // Restore the saved state without animation
        if (Intrinsics.areEqual(expandViewState.expanded, Boolean.TRUE)) {
            ExpandLinearLayout expandLinearLayout = veldalinExpandView.expandableLayout;
            // With no expandable layout attached, the saved state is dropped in either branch.
            if (expandLinearLayout != null) {
                expandLinearLayout.setExpanded(true, false);
                return;
            }
            return;
        }
        // Reached for FALSE and for a null expanded value alike, since expanded is compared to
        // Boolean.TRUE, so a state saved without the flag restores as collapsed.
        ExpandLinearLayout expandLinearLayout2 = veldalinExpandView.expandableLayout;
        if (expandLinearLayout2 != null) {
            expandLinearLayout2.setExpanded(false, false);
        }
    }
}
