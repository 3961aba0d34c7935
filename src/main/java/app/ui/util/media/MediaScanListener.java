/*
 * Adapts a media scanner completion callback to a Kotlin function, passing on only the content URI
 * and dropping the scanned path.
 */
package app.ui.util.media;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Function1 onReady;

    public MediaScanListener(Function1 onReady) {
        this.onReady = onReady;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Function1 onReady = this.onReady;
        Intrinsics.checkNotNullParameter(onReady, "$onReady");
        // The URI is null when the scan failed, so onReady must accept null.
        onReady.invoke(uri);
    }
}
