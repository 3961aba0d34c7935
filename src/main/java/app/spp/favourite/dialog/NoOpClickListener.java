/*
 * Dialog button listener whose onClick does nothing. The object holds no state, so one INSTANCE,
 * created in the static initializer, is shared by every caller.
 */
package app.spp.favourite.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        INSTANCE = listener;
    }
}
