package tasks;

import executor.TaskExecutor;

/** Stand-in for Play services' TaskExecutors: the executor that task listeners run on by default. */
public final class ExecutorHolder {
    public static final TaskExecutor DEFAULT = new TaskExecutor();
}
