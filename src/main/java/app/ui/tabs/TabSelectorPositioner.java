/*
 * A Runnable that sets the x position of the group's R.id.selector view to the button's x as read
 * at the moment run executes. The selector must exist and be a FrameLayout, or the lookup and cast
 * fail.
 */
package app.ui.tabs;

import android.widget.FrameLayout;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup;

public final class TabSelectorPositioner implements Runnable {
    public final TabsRadioGroup group;
    public final RadioButton button;

    @Override
    public final void run() {
        FrameLayout group = this.group;
        RadioButton button = this.button;
        Intrinsics.checkNotNullParameter(group, "this$0");
        Intrinsics.checkNotNullParameter(button, "$button");
        ((FrameLayout) group.findViewById(R.id.selector)).setX(button.getX());
    }

    public TabSelectorPositioner(TabsRadioGroup group, RadioButton button) {
        this.group = group;
        this.button = button;
    }
}
