/*
 * Holds the CaptureFrameView it belongs to and has no behavior of its own.
 */
package app.camera.capture.frame;

public final class ImageLoaderHolder {
    public final CaptureFrameView owner;

    public ImageLoaderHolder(CaptureFrameView captureFrameView) {
        this.owner = captureFrameView;
    }
}
