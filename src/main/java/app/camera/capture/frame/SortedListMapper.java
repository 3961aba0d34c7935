/*
 * Lets the camera library's SizeSelector call back into CaptureFrameView.selectSizes with the
 * CameraSizeSelector captured at construction, so one selector object can be handed to the camera
 * wherever a SizeSelector is expected.
 */
package app.camera.capture.frame;

import kotlin.jvm.internal.Intrinsics;

import e0.b.a.h0.camera.options.CameraSizeSelector;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.List;

public final class SortedListMapper implements SizeSelector {
    public final CaptureFrameView owner;
    public final CameraSizeSelector sizeSelector;

    public SortedListMapper(CaptureFrameView captureFrameView, CameraSizeSelector cameraSizeSelector) {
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
        // The owner, the selector and the list must all be non-null, or the click-free null checks
        // above throw before selectSizes runs; the result is returned unchanged.
        return captureFrameView.selectSizes(list, cameraSizeSelector);
    }
}
