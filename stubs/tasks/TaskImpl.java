package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task of Google Play services / Play Core (com.google.android.gms.tasks.Task),
 * which these machines lack: completes once with a result or an exception and then runs its queued
 * listeners. Listeners added after completion run at once.
 */
public class TaskImpl {
    /** Listeners waiting for completion; flush() runs them once the task is complete. */
    public final ArrayDeque<CompleteListener> listenerQueue = new ArrayDeque<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Completing a task twice overwrites the outcome here, while Play services throws
     * IllegalStateException instead.
     */
    public void setResult(Object result) {
        this.result = result;
        complete = true;
        flush();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        flush();
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Play services throws here before completion or after a failure, while this stub returns null
     * in those cases.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** On success, hands the result to the listener on the given executor. */
    public TaskImpl addOnSuccessListener(Executor executor, SuccessListener listener) {
        listenerQueue.add(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task.getResult()));
            }
        });
        flush();
        return this;
    }

    /** On completion, hands this task to the listener on the main thread. */
    public TaskImpl addOnCompleteListener(CompleteListener listener) {
        listenerQueue.add(task -> ExecutorHolder.DEFAULT.execute(() -> listener.onComplete(task)));
        flush();
        return this;
    }

    /** Runs (and removes) the queued listeners if the task is complete. */
    public void flush() {
        if (!complete) {
            return;
        }
        CompleteListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }
}
