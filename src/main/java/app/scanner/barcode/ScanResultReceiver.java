/*
 * Forwards each decoded barcode to the scanner presenter, pairing the decoded text with the
 * service id held by the host fragment so the presenter can match them.
 */
package app.scanner.barcode;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScanResultReceiver implements ZXingScannerView.ResultHandler
{
    public final BarcodeScannerFragment host;

    public ScanResultReceiver(BarcodeScannerFragment host)
    {
        this.host = host;
    }

    @Override
    public final void handleResult(Result rawResult)
    {
        BarcodeScannerFragment barcodeScannerFragment = this.host;

        BarcodeScannerPresenter barcodeScannerPresenter = barcodeScannerFragment.getPresenter();

        String stringValue = barcodeScannerFragment.getServiceId();

        String text = rawResult.getText();

        // The argument order matters: the service id comes first and the decoded text second.
        barcodeScannerPresenter.onServiceMatched(stringValue, text);
    }
}
