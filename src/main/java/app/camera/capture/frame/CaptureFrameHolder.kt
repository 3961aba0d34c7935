package app.camera.capture.frame

/**
 * Holds a reference to a capture frame.
 */
class CaptureFrameHolder(val frame: CaptureFrameView)
