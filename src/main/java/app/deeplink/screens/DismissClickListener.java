/*
 * Dismisses the dialog whose button was pressed, whatever the button; it holds no state, so one
 * shared INSTANCE can serve any dialog.
 */
package app.deeplink.screens;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
