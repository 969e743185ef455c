/*
 * Handles three splash-screen buttons, chosen by action. Action 0 stores the versioncode string in
 * AppPreferences, hides the ad layout and starts BackgroundThread kind 2. On Android 13 and above,
 * it first requests POST_NOTIFICATIONS through launcher when that permission is not yet granted.
 * Action 1 opens WebviewActivity on the terms page, and any other action opens it on the privacy
 * policy page, both with the slide animations.
 */
package ads;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.SplashActivity;
import com.fennodex.shradhanjali.activity.WebviewActivity;

import prefs.AppPreferences;
import threads.BackgroundThread;

public final class SplashClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    /**
     * action selects the branch: 0, 1, or any other value.
     */
    public final int action;

    public SplashClickListener(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        switch (action) {
            case 0:
                // The return value of getInstance is discarded, and the next line reads the static
                // preferences field directly, so this call must come first.
                AppPreferences.getInstance(splashActivity.self);
                String string = splashActivity.getString(R.string.versioncode);
                AppPreferences.preferences.edit().putString("", string).apply();
                ((LinearLayoutCompat) splashActivity.binding.adLayout).setVisibility(8);
                // From API 33, the thread starts only when notification permission is already
                // granted (0 is PERMISSION_GRANTED). Otherwise the permission request is launched
                // and no thread is started here.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.POST_NOTIFICATIONS") == 0) {
                        new BackgroundThread(splashActivity, 2).start();
                        return;
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        splashActivity.launcher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    } else {
                        return;
                    }
                }
                // Below API 33 there is no runtime notification permission, so the thread starts
                // at once.
                new BackgroundThread(splashActivity, 2).start();
                return;
            case 1: {
                Intent intent = new Intent(splashActivity.self, WebviewActivity.class);
                intent.putExtra("page", "terms_and_condition");
                intent.putExtra("title", splashActivity.getString(R.string.term_and_condition));
                splashActivity.startActivity(intent);
                // Both web pages open with the same slide_down and slide_up transition.
                splashActivity.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                return;
            }
            default: {
                Intent intent2 = new Intent(splashActivity.self, WebviewActivity.class);
                intent2.putExtra("page", "privacy_policy");
                intent2.putExtra("title", splashActivity.getString(R.string.privacy_policy));
                splashActivity.startActivity(intent2);
                splashActivity.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                return;
            }
        }
    }
}
