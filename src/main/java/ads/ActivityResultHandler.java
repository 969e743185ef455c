/*
 * Receives two kinds of callbacks for MainActivity. As an activity-result callback it takes the
 * URI of a picked image and starts a square UCrop session that writes a JPEG into the app cache
 * directory. As a task success listener it reads an AppUpdateInfo and either starts the update
 * flow through MainActivity.startUpdateFlow or, when a download has finished, asks the user to
 * confirm with a dialog that cannot be cancelled. The type value is fixed at construction and
 * chooses between the two update branches.
 */
package ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fennodex.shradhanjali.activity.MainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateOptions;
import tasks.SuccessListener;

/**
 * Handles results for MainActivity. onActivityResult() crops a picked image, and onSuccess() reacts to an update check.
 * Only onSuccess() uses the type.
 */
public final class ActivityResultHandler implements SuccessListener, ActivityResultCallback<ActivityResult> {
    /**
     * The activity supplies the cache directory, colors, strings and update manager that both
     * callbacks read.
     */
    public final MainActivity activity;
    /**
     * 0 selects the branch that checks availability before starting an update; any other value
     * selects the resume-or-complete branch.
     */
    public final int type;

    public ActivityResultHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = obj;
        MainActivity mainActivity = this.activity;
        // -1 is Activity.RESULT_OK, so a cancelled pick, or a result that carries no data intent,
        // starts no crop.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Uri data = intent.getData();
                // Every crop is written to the same cache file, IMG_temp, so each new crop
                // overwrites the previous one.
                Uri fromFile = Uri.fromFile(new File(mainActivity.getCacheDir(), "IMG_temp"));
                // A 1:1 aspect ratio forces the crop to a square.
                UCrop withAspectRatio = UCrop.of(data, fromFile).withAspectRatio(1.0f, 1.0f);
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(90);
                options.setToolbarColor(ContextCompat.getColor(mainActivity, 2131034170));
                options.setToolbarWidgetColor(ContextCompat.getColor(mainActivity, 17170443));
                options.setStatusBarColor(ContextCompat.getColor(mainActivity, 2131034171));
                options.setToolbarTitle(mainActivity.getString(2131886169));
                options.setActiveControlsWidgetColor(ContextCompat.getColor(mainActivity, 2131034170));
                options.setCropFrameColor(ContextCompat.getColor(mainActivity, 2131034170));
                // withMaxResultSize caps the output at 720x720 pixels, so a 2000x2000 crop is
                // scaled down to 720x720; start launches the crop screen from the activity, and
                // the result comes back to that activity.
                withAspectRatio.withOptions(options).withMaxResultSize(720, 720).start(mainActivity);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // Only availability code 2 goes on; any other code returns without doing anything.
                if (appUpdateInfo.updateAvailability == 2) {
                    // Bits 1 and 2 are OR-ed together, so flags is 3 when it is compared on the
                    // next line.
                    byte flags = (byte) ((byte) (0 | 1) | 2);
                    if (flags == 3) {
                        // The flow starts only if createUpdateIntent returns an intent for options
                        // (1, false); a null intent returns quietly.
                        if (appUpdateInfo.createUpdateIntent(new AppUpdateOptions(1, false)) != null) {
                            MainActivity.startUpdateFlow(mainActivity.appUpdateManager, appUpdateInfo, mainActivity);
                            return;
                        }
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    if ((1 & flags) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((flags & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                return;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                // Availability code 3 resumes the update flow at once; otherwise install status 11
                // brings up the confirmation prompt.
                if (updateInfo.updateAvailability == 3) {
                    MainActivity.startUpdateFlow(mainActivity.appUpdateManager, updateInfo, mainActivity);
                    return;
                } else if (updateInfo.installStatus == 11) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);
                    alertDialogBuilder.setTitle(null);
                    alertDialogBuilder.setMessage(mainActivity.getString(2131886114));
                    // The positive button is DialogActionListener type 2, which posts the request
                    // that completes the update for this package.
                    alertDialogBuilder.setPositiveButton(mainActivity.getString(2131886410), new DialogActionListener(mainActivity, 2));
                    // Because the dialog cannot be cancelled, back or an outside touch will not
                    // close it; only the button will.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.show();
                    return;
                } else {
                    return;
                }
        }
    }
}
