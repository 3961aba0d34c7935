package app.camera.preview;

/**
 * Keeps a strong reference to the fragment, fixed at construction.
 */
public final class CameraRef {
    public final CameraPreviewFragment owner;

    public CameraRef(CameraPreviewFragment cameraPreviewFragment) {
        this.owner = cameraPreviewFragment;
    }
}
