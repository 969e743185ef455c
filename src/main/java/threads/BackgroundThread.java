/*
 * Runs the splash hand-off on its own thread so the wait never blocks the UI thread: run sleeps
 * for waitMillis, then posts the start of MainActivity and the finish of the splash back to the UI
 * thread through runOnUiThread. waitMillis is static, so a change applies to every thread started
 * after it.
 */
package threads;

import android.content.Intent;

import com.fennodex.shradhanjali.activity.MainActivity;
import com.fennodex.shradhanjali.activity.SplashActivity;

/**
 * Start of the app after the splash: a short wait, then the main screen, and the splash closes.
 */
public final class BackgroundThread extends Thread {
    public static long waitMillis = 800;
    public final SplashActivity activity;
    public final int kind;

    public BackgroundThread(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An interruption only ends the wait early; the hand-off below still runs.
        try {
            Thread.sleep(waitMillis);
        } catch (InterruptedException ignored) {
        }
        activity.runOnUiThread(() -> {
            // The splash may start this twice (the notification answer and the resume after the
            // system's question); the first to run opens the main screen.
            if (activity.isFinishing()) {
                return;
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }
}
