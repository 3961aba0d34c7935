package app.camera.capture.frame;

import kotlin.jvm.internal.Intrinsics;

import e0.b.a.h0.camera.options.CameraSizeSelector;

import java.util.List;

/**
 * Maps a size list by handing it, with the selector fixed at construction, to the owner's
 * selectSizes. That result is returned unchanged.
 */
public final class SizedListMapper implements v.n.a.h0.c {
    public final CaptureFrameView owner;
    public final CameraSizeSelector sizeSelector;

    public SizedListMapper(CaptureFrameView captureFrameView, CameraSizeSelector cameraSizeSelector) {
        this.owner = captureFrameView;
        this.sizeSelector = cameraSizeSelector;
    }

    @Override // v.n.a.h0.c
    public final List a(List list) {
        CaptureFrameView captureFrameView = this.owner;
        CameraSizeSelector cameraSizeSelector = this.sizeSelector;
        Intrinsics.checkNotNullParameter(captureFrameView, "this$0");
        Intrinsics.checkNotNullParameter(cameraSizeSelector, "$sizeSelector");
        Intrinsics.checkNotNullParameter(list, "it");
        return captureFrameView.selectSizes(list, cameraSizeSelector);
    }
}
