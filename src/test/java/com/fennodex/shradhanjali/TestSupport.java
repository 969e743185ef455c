/*
 * Every helper works on the Robolectric application and its main looper, so work that a screen
 * posts is seen only after idle or nextStarted runs it. What a helper sets (the stored language,
 * installed packages, files in the cache) stays in place for the rest of the test; resetStandIns
 * undoes only the static fields it names.
 */
package com.fennodex.shradhanjali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.media.session.LanguagePreference;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /**
     * commit writes synchronously, so the language is stored before the next screen or utility
     * reads it.
     */
    public static void setLanguage(String code) {
        AppPreferences.getInstance(context()).preferences.edit().putString(LanguagePreference.KEY_LANGUAGE, code).commit();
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
        // Only a package record with no activities is added: the store counts as installed, but
        // none of its screens takes an intent.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context().getPackageManager()).installPackage(store);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The next activity that this one starts (waiting for background threads), or null.
    public static Intent nextStarted(Activity activity, long waitMillis) throws InterruptedException {
        // Each round idles the main looper, looks for a started intent and then sleeps 20 ms so
        // background threads can post; with 200 ms that is about ten rounds before null.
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
        // setup runs create through resume and makes the window visible, and idle then runs what
        // those steps posted; a null intent is allowed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    // The cropped photo as the cropper leaves it, in the intent that opens a card editor.
    public static Intent cardPhoto() throws IOException {
        // Writes a 300 by 200 JPEG at quality 90 to cropped.jpg in the cache folder, replacing any
        // earlier one; the intent carries only its path, under ImagePath.
        File file = new File(context().getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().putExtra("ImagePath", file.getPath());
    }

    // In a card editor: taps a button under the card (1 background, 2 candle/flower, 3 design,
    // 4 frame), then the entry at that position of the option strip.
    public static void choose(Activity editor, int button, int position) {
        ((ViewGroup) editor.findViewById(R.id.bottom_bar)).getChildAt(button).performClick();
        // This idle lets the strip rebind to the tapped button's options before a holder is looked
        // up; a position that is not laid out gives a null holder and a NullPointerException.
        idle();
        ((RecyclerView) editor.findViewById(R.id.rv_options)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
