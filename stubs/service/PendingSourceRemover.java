package service;

import tasks.CompleteListener;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

/**
 * Stand-in for Play Core's listener on a service request (kind 12): when the request's task
 * completes, its source leaves the connector's pending list.
 */
public final class PendingSourceRemover implements CompleteListener {
    public final ServiceConnector connector;
    public final int kind;
    public final TaskCompletionSource source;

    public PendingSourceRemover(ServiceConnector connector, int kind, TaskCompletionSource source) {
        this.connector = connector;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onComplete(TaskImpl task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
