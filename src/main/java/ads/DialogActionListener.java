/*
 * Handles dialog button clicks for MainActivity, with type choosing the action. 0 opens this app's
 * page in system settings, 1 runs the update check again, and any other type asks the update
 * service to complete an update that has already downloaded for this package. The last path posts
 * its work onto the service connector's handler and returns without waiting for the task's result.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fennodex.shradhanjali.activity.MainActivity;
import com.google.android.gms.common.api.Status;

import appupdate.UpdateManagerHolder;
import appupdate.UpdateService;
import errors.UpdateError;
import logging.TextFormatter;
import review.TaskRunnable;
import service.ServiceConnector;
import taskutil.TaskHelper;
import tasks.TaskCompletionSource;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public DialogActionListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                // The package: URI with this app's own package name points the settings screen at
                // this app's entry.
                mainActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + mainActivity.getPackageName())));
                return;
            case 1:
                mainActivity.checkForAppUpdate();
                return;
            default:
                UpdateManagerHolder updateManagerHolder = mainActivity.appUpdateManager;
                String packageName = updateManagerHolder.context.getPackageName();
                UpdateService updateManager = updateManagerHolder.updateService;
                ServiceConnector updateTaskQueue = updateManager.connector;
                // With no connector nothing is posted; the error is logged only if the PlayCore
                // tag allows error-level (6) logging, and a failed task is built in place of the
                // request.
                if (updateTaskQueue == null) {
                    Object[] args = {-9};
                    TextFormatter logger = UpdateService.LOGGER;
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", TextFormatter.format(logger.tag, "onError(%d)", args));
                    }
                    TaskHelper.forException(new UpdateError(new Status(-9)));
                    return;
                }
                Object[] completeArgs = {packageName};
                UpdateService.LOGGER.info("completeUpdate(%s)", completeArgs);
                TaskCompletionSource taskSource = new TaskCompletionSource();
                // The inner runnable carries the update service, the task source and the package
                // name with code 2, and the outer one, with code 1, wraps it with the connector;
                // both share taskSource.
                updateTaskQueue.getHandler().post(new TaskRunnable(updateTaskQueue, taskSource, new TaskRunnable(updateManager, taskSource, packageName, 2), 1));
                return;
        }
    }
}
