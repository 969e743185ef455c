package taskutil;

import tasks.TaskImpl;

/** Stand-in for Play services' Tasks helper: tasks that are already complete. */
public final class TaskHelper {
    public static TaskImpl forException(Exception exception) {
        TaskImpl task = new TaskImpl();
        task.setException(exception);
        return task;
    }
}
