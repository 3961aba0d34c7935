/*
 * Schedules loading of a URI on the frame's view message queue.
 */
package app.camera.capture.frame

import android.net.Uri

class PostUriToFrame(val frame: CaptureFrameView) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        frame.post(UriLoadRunnable(uri, frame))
    }
}
