/*
 * Records a successful messaging topic subscription in the app preferences.
 */
package listeners;

import com.fennodex.shradhanjali.activity.SplashActivity;

import prefs.AppPreferences;
import tasks.CompleteListener;
import tasks.TaskImpl;

/**
 * Told when the messaging topic subscription of SplashActivity is done (kind 18). A successful
 * subscription stores the topic name under "subscribed_topic", so later launches skip it; a failed
 * one stores nothing, so the next launch tries again.
 */
public final class TopicSubscribeListener implements CompleteListener {
    public final SplashActivity activity;
    public final int kind;

    public TopicSubscribeListener(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete(TaskImpl task) {
        if (task.isSuccessful()) {
            // getInstance runs first so that the static preferences field is set. The result is
            // cast to String, so the task must yield the topic name. apply updates the values in
            // memory at once and writes them to disk in the background.
            AppPreferences.getInstance(activity).preferences.edit().putString("subscribed_topic", (String) task.getResult()).apply();
        }
    }
}
