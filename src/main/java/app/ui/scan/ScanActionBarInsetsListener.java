/*
 * Sets the QR scanner's action bar top padding to the top system-window inset each time insets are
 * applied, and returns the insets unchanged.
 */
package app.ui.scan;

import android.view.View;
import android.view.WindowInsets;

import veldalin.wallet.nambaone.R;

public final class ScanActionBarInsetsListener implements View.OnApplyWindowInsetsListener
{
    public final QrScannerFragment fragment;

    public ScanActionBarInsetsListener(QrScannerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
    {
        QrScannerFragment qrScannerFragment = this.fragment;

        View view = qrScannerFragment.getView();
        // The action bar is found in the fragment's root view, so it can be a different view from
        // v, the view this listener is attached to.
        View view_actionBar = view == null ? null : view.findViewById(R.id.actionBar);

        int systemWindowInsetTop = insets.getSystemWindowInsetTop();

        // Moves the action bar below the status bar, other paddings stay as they are
        view_actionBar.setPadding(view_actionBar.getPaddingLeft(), systemWindowInsetTop, view_actionBar.getPaddingRight(), view_actionBar.getPaddingBottom());
        return insets;
    }
}
