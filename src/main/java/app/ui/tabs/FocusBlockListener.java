package app.ui.tabs;

import a0.z.c.k;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField;

public final class FocusBlockListener implements View.OnFocusChangeListener {
    public final a0.z.b.o block;

    public FocusBlockListener(a0.z.b.o block) {
        this.block = block;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        a0.z.b.o focusBlock = this.block;
        int defaultValue = VeldalinTextField.DEFAULT_VALUE;
        k.e(focusBlock, "$block");
        k.d(view, "view");
        // The view and focus flag go to block unchanged, so block decides everything about the
        // focus change.
        focusBlock.invoke(view, hasFocus);
    }
}
