package app.ui.tabs;

import a0.z.c.k;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.SimpleErrorView;

public final class ErrorRefreshClickListener implements View.OnClickListener {
    public final SimpleErrorView errorView;

    public ErrorRefreshClickListener(SimpleErrorView simpleErrorView) {
        this.errorView = simpleErrorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimpleErrorView simpleErrorView = this.errorView;
        int defaultValue = SimpleErrorView.DEFAULT_VALUE;
        k.e(simpleErrorView, "this$0");
        // Looked up per click, so a listener set after this one was attached still runs. A null
        // one makes the click a no-op.
        a0.z.b.a<a0.s_2> onRefreshClickListener = simpleErrorView.getOnRefreshClickListener();
        if (onRefreshClickListener != null) {
            onRefreshClickListener.invoke();
        }
    }
}
