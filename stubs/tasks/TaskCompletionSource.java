package tasks;

/** Stand-in for Play services' TaskCompletionSource: the producer side of a task. */
public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();
}
