/*
 * Runs when a scanner dialog button is pressed. If the flag fixed at construction is true, it
 * restarts the camera after a delay; otherwise it does nothing.
 */
package app.ui.scan;

import android.content.DialogInterface;

public final class ScanCancelDialogListener implements DialogInterface.OnClickListener
{
    public final boolean enabled;

    public final QrScannerFragment fragment;

    public ScanCancelDialogListener(boolean enabled, QrScannerFragment fragment)
    {
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface v, int b)
    {
        boolean enabled = this.enabled;
        QrScannerFragment qrScannerFragment = this.fragment;

        if (enabled)
            qrScannerFragment.startCameraWithDelay();
    }
}
