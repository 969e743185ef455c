/*
 * Moves the splash screen on once the notification permission prompt has been answered.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

import com.fennodex.shradhanjali.activity.SplashActivity;

import threads.BackgroundThread;

/**
 * The notification permission was answered, either way: the app starts.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final SplashActivity activity;
    public final int kind;

    public ResultCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // granted is ignored, so refusal and consent take the same path into a BackgroundThread
        // with kind 2.
        new BackgroundThread(activity, 2).start();
    }
}
