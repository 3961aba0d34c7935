package app.di2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;


/**
 * Click handler tied to a single snackbar. Every click dismisses it, with the manual dismiss event 3.
 */
public final class SnackbarDismissListener implements View.OnClickListener {

    @Override public final void onClick(View it) {
        snackbar.dismiss(); // dispatchDismiss(DISMISS_EVENT_MANUAL = 3)
    }

    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
