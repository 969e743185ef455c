package tasks;

/** Stand-in for Play services' OnSuccessListener: gets the result of a successful task. */
public interface SuccessListener {
    void onSuccess(Object result);
}
