package app.ui.util.media;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Function1 onReady;

    public MediaScanListener(Function1 function1) {
        this.onReady = function1;
    }

    /**
     * The URI is forwarded as received. The scanner reports null when a scan fails, so onReady
     * must accept null.
     */
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Function1 function1 = this.onReady;
        Intrinsics.checkNotNullParameter(function1, "$onReady");
        function1.invoke(uri);
    }
}
