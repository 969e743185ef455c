/*
 * Turns a finished review request into the review flow on screen, but only when the request
 * succeeded.
 */
package listeners;

import com.fennodex.shradhanjali.activity.MyCreationActivity;

import review.ReviewManager;
import tasks.CompleteListener;
import tasks.TaskImpl;

/**
 * Told when the in-app review request of MyCreationActivity is done (kind 17). On success it
 * launches the review flow with the review info, through the manager's review client on its
 * handler; a failed request does nothing.
 */
public final class ReviewFlowListener implements CompleteListener {
    public final MyCreationActivity activity;
    public final int kind;
    public final ReviewManager manager;

    public ReviewFlowListener(MyCreationActivity myCreationActivity, int kind, ReviewManager manager) {
        this.kind = kind;
        this.activity = myCreationActivity;
        this.manager = manager;
    }

    @Override
    public final void onComplete(TaskImpl task) {
        // An unsuccessful task is dropped with no retry and no message, so the user simply sees no
        // review prompt.
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful has returned true, and the review info
            // goes unchanged to launchReviewFlow.
            manager.client.launchReviewFlow(task.getResult(), manager.handler);
        }
    }
}
