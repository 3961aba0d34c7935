package app.camera.capture.frame

/**
 * Holds a reference to a capture frame.
 */
class CameraScreen(val frame: CaptureFrameView)
