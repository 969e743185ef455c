package com.google.firebase.messaging;

import java.util.HashSet;

import tasks.TaskImpl;

/**
 * Stand-in for Firebase Cloud Messaging (no Google services on these machines): keeps the topics
 * this app instance is subscribed to. topicsSubscriberTask is the task of the topic subscriber,
 * complete at once with this instance.
 */
public final class FirebaseMessaging {
    public static FirebaseMessaging instance;
    public final HashSet<String> topics = new HashSet<>();
    public final TaskImpl topicsSubscriberTask = new TaskImpl();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
            instance.topicsSubscriberTask.setResult(instance);
        }
        return instance;
    }
}
