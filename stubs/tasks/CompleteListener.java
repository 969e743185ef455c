package tasks;

/** Stand-in for Play services' OnCompleteListener: told when a task completes, successful or not. */
public interface CompleteListener {
    void onComplete(TaskImpl task);
}
