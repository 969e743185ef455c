package listeners;

import android.os.Handler;

import com.fennodex.shradhanjali.activity.MyCreationActivity;
import com.google.android.gms.internal.measurement.b_2;

import review.ReviewClient;
import tasks.CompleteListener;
import tasks.TaskImpl;

/**
 * Told when the in-app review request of MyCreationActivity is done (kind 17). On success it
 * launches the review flow with the review info, through the holder's review client (s) on its
 * handler (t); a failed request does nothing.
 */
public final class ReviewFlowListener implements CompleteListener {
    public final MyCreationActivity activity;
    public final int kind;
    public final b_2 holder;

    public ReviewFlowListener(MyCreationActivity myCreationActivity, int kind, b_2 holder) {
        this.kind = kind;
        this.activity = myCreationActivity;
        this.holder = holder;
    }

    @Override
    public final void onComplete(TaskImpl task) {
        if (task.isSuccessful()) {
            ((ReviewClient) holder.s).launchReviewFlow(task.getResult(), (Handler) holder.t);
        }
    }
}
