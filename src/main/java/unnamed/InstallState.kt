/*
 * Install phases an update moves through, held by InAppUpdateManager.
 */
package unnamed

internal enum class InstallState {
    IDLE,
    FINISHED,
    READY_FOR_DOWNLOAD,
    DOWNLOADING,
    READY_FOR_INSTALL
}
