package app.di2;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;


/**
 * Click handler tied to a single snackbar. Every click calls its a(3) with the fixed argument 3.
 */
public final class SnackbarDismissListener implements View.OnClickListener {

    @Override public final void onClick(View it) {
        BaseTransientBottomBar this_apply = snackbar;
        this_apply.dismiss(); // dispatchDismiss(DISMISS_EVENT_MANUAL = 3)
    }

    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
