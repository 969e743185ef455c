package ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fennodex.shradhanjali.activity.MainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Handles results for MainActivity. a() crops a picked image, and d() reacts to an update check.
 * Only d() uses the type.
 */
public final class ActivityResultHandler implements F2.f_2, d.b_2 {
    public final MainActivity activity;
    public final int type;

    public ActivityResultHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        d.a_2 activityResult = (d.a_2) obj;
        MainActivity mainActivity = this.activity;
        // -1 is RESULT_OK. Cancelled picks and results without an intent are ignored.
        if (activityResult.s == -1) {
            Intent intent = activityResult.t;
            if (intent != null) {
                Uri data = intent.getData();
                new File(data.toString()).toString();
                // The crop always writes to the same "IMG_temp" file in the cache directory,
                // replacing the previous result.
                Uri fromFile = Uri.fromFile(new File(mainActivity.getCacheDir(), "IMG_temp"));
                fromFile.toString();
                // The crop is square at 1:1, capped at 720 by 720 pixels, and saved as JPEG at
                // quality 90.
                UCrop withAspectRatio = UCrop.of(data, fromFile).withAspectRatio(1.0f, 1.0f);
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(90);
                options.setToolbarColor(F.h.e(mainActivity, 2131034170));
                options.setToolbarWidgetColor(F.h.e(mainActivity, 17170443));
                options.setStatusBarColor(F.h.e(mainActivity, 2131034171));
                options.setToolbarTitle(mainActivity.getString(2131886169));
                options.setActiveControlsWidgetColor(F.h.e(mainActivity, 2131034170));
                options.setCropFrameColor(F.h.e(mainActivity, 2131034170));
                withAspectRatio.withOptions(options).withMaxResultSize(720, 720).start(mainActivity);
            }
        }
    }

    @Override
    public final void d(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                h3.a_2 appUpdateInfo = (h3.a_2) obj;
                if (appUpdateInfo.a == 2) {
                    // Bits 1 and 2 are both set, so flags is always 3. The check below always
                    // passes and the missing-properties exception cannot be thrown here.
                    byte flags = (byte) ((byte) (0 | 1) | 2);
                    if (flags == 3) {
                        if (appUpdateInfo.a(new h3.m_2(1, false)) != null) {
                            MainActivity.startUpdateFlow(mainActivity.appUpdateManager, appUpdateInfo);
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
                h3.a_2 updateInfo = (h3.a_2) obj;
                if (updateInfo.a == 3) {
                    MainActivity.startUpdateFlow(mainActivity.appUpdateManager, updateInfo);
                    return;
                } else if (updateInfo.b == 11) {
                    A0.b_2 alertDialogBuilder = new A0.b_2(mainActivity);
                    g.f_2 alertParams = (g.f_2) alertDialogBuilder.t;
                    alertParams.d = null;
                    alertParams.f = mainActivity.getString(2131886114);
                    // The dialog's button uses DialogActionListener type 2.
                    alertDialogBuilder.l(mainActivity.getString(2131886410), new DialogActionListener(mainActivity, 2));
                    alertParams.k = false;
                    alertDialogBuilder.m();
                    return;
                } else {
                    return;
                }
        }
    }
}
