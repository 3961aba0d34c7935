/*
 * Handles the completion of an app-update info task for InAppUpdateManager. On success it stores
 * the info on the manager and maps its update availability to an InstallState. It then reports
 * that state first and the raw install status second.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TaskResultHandler {
    public final InAppUpdateManager owner;
    
    public TaskResultHandler(InAppUpdateManager inAppUpdateManager) {
        this.owner = inAppUpdateManager;
    }

    public final void onTaskComplete(Task<AppUpdateInfo> task) {
        InAppUpdateManager manager = this.owner;
        // FINISHED is the fallback value. It is kept when availability is 2 but the version code
        // is zero or was already declined.
        InstallState installState = InstallState.FINISHED;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // When the task failed, nothing is stored or reported.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            AppUpdateInfo info = (AppUpdateInfo) result;
            manager.updateInfo = info;
            int status = info.updateAvailability();
            if (status == 1) {
                installState = InstallState.FINISHED;
            } else if (status == 2) {
                int versionCode = info.availableVersionCode();
                boolean hasVersion = versionCode != 0;
                // A version counts as declined when it is at or below the stored code, which
                // defaults to -1. With 42 stored, version 42 stays FINISHED while 43 becomes
                // READY_FOR_DOWNLOAD; with nothing stored, any positive code is offered.
                boolean declined = versionCode <= manager.preferences.getInt("KEY_DECLINED_VERSION_CODE", -1);
                if (hasVersion && !declined) {
                    installState = InstallState.READY_FOR_DOWNLOAD;
                }
            } else if (status == 3) {
                installState = InstallState.DOWNLOADING;
            } else {
                installState = InstallState.IDLE;
            }
            manager.setInstallState(installState);
            manager.onUpdateStatus(info.installStatus());
        }
    }
}
