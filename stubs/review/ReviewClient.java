package review;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import logging.TextFormatter;
import service.ServiceConnector;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

/**
 * Stand-in for Play Core's in-app review client. Its connector exists only when the Play Store app
 * is installed; a request then yields review info (the package to review) and launchReviewFlow
 * runs the flow to its end. No review screen exists here, so the flow completes without UI, as the
 * real one does when the store decides not to show it.
 */
public final class ReviewClient {
    public static final TextFormatter LOGGER = new TextFormatter("ReviewService");
    /** Package names whose review flow has completed, in order; a test reads it. */
    public static final ArrayList<String> reviewedPackages = new ArrayList<>();
    public final String packageName;
    public final ServiceConnector connector;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        connector = ServiceConnector.forStore(context, LOGGER);
    }

    /** Runs the review flow for the review info of a request; the task completes on the handler. */
    public TaskImpl launchReviewFlow(Object reviewInfo, Handler handler) {
        TaskCompletionSource source = new TaskCompletionSource();
        handler.post(() -> {
            reviewedPackages.add((String) reviewInfo);
            source.task.setResult(null);
        });
        return source.task;
    }
}
