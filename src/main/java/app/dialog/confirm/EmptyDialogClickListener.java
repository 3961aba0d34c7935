package app.dialog.confirm;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared INSTANCE serves every dialog that uses it.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    // The button has no action of its own; clicking only lets the dialog close.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
