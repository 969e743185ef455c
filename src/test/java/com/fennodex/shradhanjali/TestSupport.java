package com.fennodex.shradhanjali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.media.session.a_2;

import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import adnetwork.InterstitialAd;
import appupdate.UpdateManagerProvider;
import appupdate.UpdateService;
import prefs.AppPreferences;
import review.ReviewClient;

/**
 * Shared steps of the job tests: the app language, the stand-ins' state, and following the app
 * from one screen to the next as Android would.
 */
public final class TestSupport {
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setLanguage(String code) {
        AppPreferences.getInstance(context()).preferences.edit().putString(a_2.KEY_LANGUAGE, code).commit();
    }

    // Puts the stand-ins back to a machine without the Play Store and nothing shown yet.
    public static void resetStandIns() {
        UpdateService.availability = 1;
        UpdateService.installStatus = 0;
        UpdateService.completedUpdates = 0;
        UpdateManagerProvider.instance = null;
        FirebaseMessaging.instance = null;
        ReviewClient.reviewedPackages.clear();
        InterstitialAd.shownCount = 0;
    }

    public static void installPlayStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context().getPackageManager()).installPackage(store);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The next activity that this one starts (waiting for background threads), or null.
    public static Intent nextStarted(Activity activity, long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        while (true) {
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end) {
                return intent;
            }
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
