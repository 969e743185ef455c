package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fennodex.shradhanjali.activity.MainActivity;

/**
 * Dialog button handler for MainActivity. Type 0 opens this app's system settings page, type 1
 * checks for an update again, and other types complete an update.
 */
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
                // The "package:" URI points the system app-details screen at this app.
                mainActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + mainActivity.getPackageName())));
                return;
            case 1:
                mainActivity.checkForAppUpdate();
                return;
            default:
                h3.e_2 updateManagerHolder = mainActivity.appUpdateManager;
                String packageName = updateManagerHolder.b.getPackageName();
                h3.k_2 updateManager = updateManagerHolder.a;
                i3.p updateTaskQueue = updateManager.a;
                // When updateTaskQueue is null, error -9 is logged only if PlayCore error logging
                // is enabled, and nothing is posted.
                if (updateTaskQueue == null) {
                    Object[] args = {-9};
                    K1.H0_2 logger = h3.k_2.e;
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", K1.H0_2.f(logger.t, "onError(%d)", args));
                    }
                    p2.e_2.m(new f2.j_2(-9));
                    return;
                }
                Object[] completeArgs = {packageName};
                h3.k_2.e.c("completeUpdate(%s)", completeArgs);
                F2.i_2 taskSource = new F2.i_2();
                // The completion work is posted to the queue's handler rather than run on the
                // click thread.
                updateTaskQueue.a().post(new h3.g_2(updateTaskQueue, taskSource, taskSource, new h3.g_2(updateManager, taskSource, taskSource, packageName, 1), 2));
                return;
        }
    }
}
