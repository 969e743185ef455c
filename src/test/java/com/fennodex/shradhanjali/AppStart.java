/*
 * Drives one launch under Robolectric and writes what a user would see to standard output instead
 * of asserting anything. The splash is built and resumed, its accept view is clicked when visible,
 * and any permission request from that click is answered as granted. The main looper is then
 * pumped until an activity with a component is started, which is built from that intent and
 * printed the same way.
 */
package com.fennodex.shradhanjali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennodex.shradhanjali.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command: launches SplashActivity as Android would for a new user, accepts the
 * terms, answers the notification question, and prints each activity that comes to the front with
 * the texts it shows. Not part of the test suite (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume to a visible window.
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(front);
        View accept = front.findViewById(R.id.gift);
        if (accept.isShown()) {
            System.out.println("-> tapping \"" + ((TextView) accept).getText() + "\"");
            accept.performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(front).getLastRequestedPermission();
            if (request != null) {
                System.out.println("-> allowing " + String.join(", ", request.requestedPermissions));
                front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            }
        }
        Intent next = null;
        // Up to 50 rounds of 100 ms, about five seconds: real time passes for BackgroundThread's
        // sleep, and idling the main looper runs what it posted with runOnUiThread.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(front).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                next = null; // the system's permission screen, answered above
            }
        }
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The next screen is built from the very intent the splash started.
            print(Robolectric.buildActivity(type, next).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("== In front: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
