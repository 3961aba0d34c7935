/*
 * Forwards a click to the expand view's action callback.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(veldalinExpandView, "this$0");
        // The callback is read from the view at click time, so setting or replacing it after this
        // listener is attached takes effect; when none is set, the click does nothing.
        kotlin.jvm.functions.Function0<kotlin.Unit> onActionClickListener = veldalinExpandView.getOnActionClickListener();
        if (onActionClickListener != null) {
            onActionClickListener.invoke();
        }
    }
}
