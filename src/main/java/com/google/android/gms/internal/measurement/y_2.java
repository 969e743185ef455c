package com.google.android.gms.internal.measurement;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import service.ServiceConnector;
import tasks.CompleteListener;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

/**
 * Used two ways. FamilyMemberAdapter's member row binding: root, u the name, t_3 the contact.
 * MyCreationActivity's review request (kind 12): when the request's task completes, its source
 * leaves the connector's pending list.
 */
public final class y_2 implements CompleteListener {
    public final LinearLayoutCompat root;
    public final AppCompatTextView u;
    public final AppCompatTextView t_3;
    public final ServiceConnector connector;
    public final int kind;
    public final TaskCompletionSource source;

    public y_2(LinearLayoutCompat root, AppCompatTextView u, AppCompatTextView t_3) {
        this.root = root;
        this.u = u;
        this.t_3 = t_3;
        this.connector = null;
        this.kind = 0;
        this.source = null;
    }

    public y_2(ServiceConnector connector, int kind, TaskCompletionSource source) {
        this.root = null;
        this.u = null;
        this.t_3 = null;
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
