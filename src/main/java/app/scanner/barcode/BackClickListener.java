/*
 * Handles the barcode scanner's back button by popping the host BarcodeScannerFragment from
 * navigation; the clicked view is not read.
 */
package app.scanner.barcode;

import android.view.View;

import app.analytics.NavigationKt;

public final class BackClickListener implements View.OnClickListener
{
    public final BarcodeScannerFragment host;

    public BackClickListener(BarcodeScannerFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View v)
    {
        BarcodeScannerFragment barcodeScannerFragment = this.host;

        NavigationKt.popFragment(barcodeScannerFragment);
    }
}
