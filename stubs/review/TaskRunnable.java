package review;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import appupdate.AppUpdateInfo;
import appupdate.UpdateService;
import errors.UpdateError;
import tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's service calls, one kind each, run on the connector's handler:
 * 0 review request (owner: ReviewClient), 1 connect to the service and run the call in arg,
 * 2 complete the downloaded update (owner: UpdateService, arg: package name),
 * 3 request update info (owner: UpdateService, arg: Context).
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object arg;
    public final int kind;

    public TaskRunnable(Object owner, TaskCompletionSource source, Object arg, int kind) {
        this.owner = owner;
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                source.task.setResult(((ReviewClient) owner).packageName);
                return;
            case 1:
                // The service answers in this process, so the connection is there at once.
                ((Runnable) arg).run();
                return;
            case 2:
                if (UpdateService.installStatus != 11) {
                    // Nothing downloaded to install (Play Core's ERROR_DOWNLOAD_NOT_PRESENT).
                    source.task.setException(new UpdateError(new Status(-7)));
                    return;
                }
                UpdateService.installStatus = 4;
                UpdateService.availability = 1;
                UpdateService.completedUpdates++;
                source.task.setResult(null);
                return;
            default:
                source.task.setResult(new AppUpdateInfo((Context) arg, UpdateService.availability, UpdateService.installStatus));
        }
    }
}
