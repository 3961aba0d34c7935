/*
 * Reports the outcome of loading a content URI back to its CaptureFrameView: a non-null URI goes
 * to the view's onContentUri callback, a null one becomes a RuntimeException sent to onError, and
 * loading is switched off either way.
 */
package app.camera.capture.frame;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class UriLoadRunnable implements Runnable {
    public final Uri uri;
    public final CaptureFrameView owner;

    public UriLoadRunnable(Uri uri, CaptureFrameView captureFrameView) {
        this.uri = uri;
        this.owner = captureFrameView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CaptureFrameView captureFrameView = this.owner;
        Intrinsics.checkNotNullParameter(captureFrameView, "this$0");
        if (uri != null) {
            Function1 contentUriCallback = captureFrameView.onContentUri;
            if (contentUriCallback != null) {
                contentUriCallback.invoke(uri);
            }
        } else {
            Function1 errorCallback = captureFrameView.onError;
            if (errorCallback != null) {
                errorCallback.invoke(new RuntimeException("Content uri is null"));
            }
        }
        // Runs after both branches, even when the matching callback is not set and the result is
        // dropped, so the loading state is cleared in every case that reaches here.
        captureFrameView.setLoading(false);
    }
}
