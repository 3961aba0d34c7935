/*
 * Handles a decoded QR result. When both the result and its text are non-null, it vibrates the
 * device for 500 ms as feedback and asks the presenter to validate the text.
 */
package app.ui.scan;

import android.content.Context;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.ui.util.ViewExtensionsKt;

public final class ScanResultListener implements ZXingScannerView.ResultHandler
{
    public final QrScannerFragment fragment;

    public ScanResultListener(QrScannerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void handleResult(Result rawResult)
    {
        QrScannerFragment qrScannerFragment = this.fragment;

        // A null result or null text is dropped silently, with no vibration and no validation.
        if (rawResult != null)
        {
            String text = rawResult.getText();
            if (text != null)
            {
                Context context = qrScannerFragment.requireContext();

                long millis = 500L;

                ViewExtensionsKt.vibrate(context, millis);
                qrScannerFragment.getPresenter().validateQr(text);
            }
        }
    }
}
