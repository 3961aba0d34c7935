/*
 * Toggles the camera flash on the barcode scanner. On each click it finds the scanner view and the
 * flash indicator in the host fragment's view. It sets the flash from the clicked view's selection
 * and then flips the indicator's selected state.
 */
package app.scanner.barcode;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import veldalin.wallet.nambaone.R;

public final class FlashToggleListener implements View.OnClickListener
{
    public final BarcodeScannerFragment host;

    public FlashToggleListener(BarcodeScannerFragment host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View v)
    {
        Fragment fragment = this.host;

        View view = fragment.getView();
        // Views are looked up again on every click rather than cached, so they come from the
        // fragment's current layout.
        ZXingScannerView zXingScannerView = (ZXingScannerView) (view == null ? null : view.findViewById(R.id.barcodeView));

        boolean isSelected = v.isSelected();

        // Flash takes the inverse of the clicked view's current selection, matching the state
        // flashImageView is flipped to below.
        zXingScannerView.setFlash(!isSelected);

        View view1 = fragment.getView();
        TextView flashImageView = (TextView) (view1 == null ? null : view1.findViewById(R.id.flashImageView));

        View view2 = fragment.getView();
        // The indicator's new state comes from its own current state: for example, false becomes
        // true.
        boolean isFlashSelected = (view2 == null ? null : view2.findViewById(R.id.flashImageView)).isSelected();

        flashImageView.setSelected(!isFlashSelected);
    }
}
