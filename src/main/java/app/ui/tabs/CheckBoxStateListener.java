/*
 * Advances a three-state check box on each checked change, ignoring the new isChecked value, then
 * redraws its button drawable.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox;

public final class CheckBoxStateListener implements CompoundButton.OnCheckedChangeListener {
    public final VeldalinCheckBox checkBox;

    public CheckBoxStateListener(VeldalinCheckBox veldalinCheckBox) {
        this.checkBox = veldalinCheckBox;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VeldalinCheckBox veldalinCheckBox = this.checkBox;
        Intrinsics.checkNotNullParameter(veldalinCheckBox, "this$0");
        // The next state depends only on the stored state; beyond the 0, 1, 2 cycle, any other
        // value, for example 5, maps to 2.
        int state = veldalinCheckBox.getState();
        // Cycle through the states: 0 -> 1 -> 2 -> 0
        veldalinCheckBox.setState(state != 0 ? (state == 1 || state != 2) ? 2 : 0 : 1);
        // Must follow setState so the drawable reflects the new state.
        veldalinCheckBox.updateButtonDrawable();
    }
}
