package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Play Core's AppUpdateInfo: the update availability and the install status (see
 * UpdateService). An update may be started while one is available or in progress.
 */
public final class AppUpdateInfo {
    public final Context context;
    public final int updateAvailability;
    public final int installStatus;
    /** Set by the caller once the update flow of this info has been started. */
    public boolean flowStarted;

    public AppUpdateInfo(Context context, int updateAvailability, int installStatus) {
        this.context = context;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** The intent that opens the app's store page to update it, or null when no update is allowed. */
    public PendingIntent createUpdateIntent(AppUpdateOptions options) {
        if (updateAvailability != 2 && updateAvailability != 3) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
