package appupdate;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import errors.UpdateError;
import review.TaskRunnable;
import service.ServiceConnector;
import taskutil.TaskHelper;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

/** Stand-in for Play Core's AppUpdateManager: the update service and the app's context. */
public final class UpdateManagerHolder {
    public final UpdateService updateService;
    public final Context context;

    public UpdateManagerHolder(UpdateService updateService, Context context) {
        this.updateService = updateService;
        this.context = context;
    }

    /** Asks the service for the update state; fails with -9 when the Play Store app is missing. */
    public TaskImpl requestUpdateInfo() {
        ServiceConnector connector = updateService.connector;
        if (connector == null) {
            return TaskHelper.forException(new UpdateError(new Status(-9)));
        }
        TaskCompletionSource source = new TaskCompletionSource();
        connector.getHandler().post(new TaskRunnable(connector, source, new TaskRunnable(updateService, source, context, 3), 1));
        return source.task;
    }
}
