package tasks;

import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Stand-in for Play services' continuation listener: when its task completes, applies the
 * continuation to it on the executor and completes resultTask with the outcome.
 */
public final class ContinuationListener implements CompleteListener {
    public final Executor executor;
    public final Function<TaskImpl, Object> continuation;
    public final TaskImpl resultTask;

    public ContinuationListener(Executor executor, Function<TaskImpl, Object> continuation, TaskImpl resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onComplete(TaskImpl task) {
        executor.execute(() -> {
            Object result;
            try {
                result = continuation.apply(task);
            } catch (RuntimeException e) {
                resultTask.setException(e);
                return;
            }
            resultTask.setResult(result);
        });
    }
}
