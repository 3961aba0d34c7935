package update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import unnamed.InAppUpdateManager
import unnamed.TaskResultHandler

/**
 * Receives the update info MainActivity requests on start and hands it to the update manager,
 * which stores it and moves its install state from it (see TaskResultHandler).
 */
internal class UpdateInfoListener(private val manager: InAppUpdateManager) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        TaskResultHandler(manager).onTaskComplete(Tasks.forResult(info))
    }
}
