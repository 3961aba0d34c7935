/*
 * Adapts a fixed CameraSizeSelector into the camera library's SizeSelector, so the owning
 * CaptureFrameView can filter the candidate sizes the library offers through its own selectSizes
 * logic.
 */
package app.camera.capture.frame;

import kotlin.jvm.internal.Intrinsics;

import e0.b.a.h0.camera.options.CameraSizeSelector;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.List;

public final class SizedListMapper implements SizeSelector {
    public final CaptureFrameView owner;
    public final CameraSizeSelector sizeSelector;

    public SizedListMapper(CaptureFrameView captureFrameView, CameraSizeSelector cameraSizeSelector) {
        this.owner = captureFrameView;
        this.sizeSelector = cameraSizeSelector;
    }

    @Override // SizeSelector
    public final List<Size> select(List<Size> list) {
        CaptureFrameView captureFrameView = this.owner;
        CameraSizeSelector cameraSizeSelector = this.sizeSelector;
        Intrinsics.checkNotNullParameter(captureFrameView, "this$0");
        Intrinsics.checkNotNullParameter(cameraSizeSelector, "$sizeSelector");
        Intrinsics.checkNotNullParameter(list, "it");
        // Both captured fields and the incoming list are checked for null first, so a missing one
        // throws here instead of inside selectSizes; the list returned is exactly what selectSizes
        // yields.
        return captureFrameView.selectSizes(list, cameraSizeSelector);
    }
}
