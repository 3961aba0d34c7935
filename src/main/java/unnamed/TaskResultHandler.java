package unnamed;

import v.i.a.f.a.a.s_2;

public final class TaskResultHandler {
    public final InAppUpdateManager owner;
    
    public TaskResultHandler(InAppUpdateManager inAppUpdateManager) {
        this.owner = inAppUpdateManager;
    }

    public final void onTaskComplete(v.i.a.f.a.h.q task) {
        InAppUpdateManager manager = this.owner;
        // FINISHED is the default, so status 2 without a newer, undeclined version is reported as
        // finished.
        InstallState installState = InstallState.FINISHED;
        a0.z.c.k.e(manager, "this$0");
        a0.z.c.k.e(task, "task");
        // When task.e() is false, nothing is stored or reported.
        if (task.e()) {
            Object result = task.d();
            a0.z.c.k.d(result, "task.result");
            s_2 info = (s_2) result;
            manager.installListener = info;
            int status = info.c;
            if (status == 1) {
                installState = InstallState.FINISHED;
            } else if (status == 2) {
                int versionCode = info.b;
                boolean hasVersion = versionCode != 0;
                // With nothing stored, the -1 default declines only negative version codes.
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
            manager.onUpdateStatus(info.d);
        }
    }
}
