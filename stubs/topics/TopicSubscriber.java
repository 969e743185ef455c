package topics;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.function.Function;

import tasks.TaskImpl;

/**
 * Stand-in for Firebase Messaging's topic subscription step: applied to the subscriber task, it
 * subscribes to the topic and yields the topic name.
 */
public final class TopicSubscriber implements Function<TaskImpl, Object> {
    public final String topic;

    public TopicSubscriber(String topic) {
        this.topic = topic;
    }

    @Override
    public Object apply(TaskImpl task) {
        ((FirebaseMessaging) task.getResult()).topics.add(topic);
        return topic;
    }
}
