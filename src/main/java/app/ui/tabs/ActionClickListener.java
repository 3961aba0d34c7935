package app.ui.tabs;

import a0.z.c.k;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView;

public final class ActionClickListener implements View.OnClickListener {
    public final VeldalinExpandView expandView;

    public ActionClickListener(VeldalinExpandView veldalinExpandView) {
        this.expandView = veldalinExpandView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VeldalinExpandView veldalinExpandView = this.expandView;
        int defaultValue = VeldalinExpandView.DEFAULT_VALUE;
        k.e(veldalinExpandView, "this$0");
        // Read at click time, so a listener set after construction still fires. When none is set,
        // the click is ignored.
        a0.z.b.a<a0.s_2> onActionClickListener = veldalinExpandView.getOnActionClickListener();
        if (onActionClickListener != null) {
            onActionClickListener.invoke();
        }
    }
}
