/*
 * Runs the splash screen. onCreate binds the ad layout and the gift, terms and privacy text views,
 * adjusts the paint flags of the terms and privacy texts, and subscribes to the daily-quote
 * messaging topic while no subscribed_topic value is stored. It then wires the three text views to
 * SplashClickListener. A permission-request launcher is registered as a field, so it exists before
 * the activity starts. onResume either shows the ad layout or hides it and starts a
 * BackgroundThread, depending on a stored preference.
 */
package com.fennodex.shradhanjali.activity;

import listeners.TopicSubscribeListener;

import executor.TaskExecutor;

import tasks.ContinuationListener;
import tasks.ExecutorHolder;
import tasks.TaskImpl;

import splash.SplashBinding;

import results.ResultCallback;

import topics.TopicSubscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.ViewLookup;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fennodex.shradhanjali.R;

import androidx.activity.result.ActivityResultLauncher;

import prefs.AppPreferences;

import ads.BaseAdActivity;
import ads.SplashClickListener;

import threads.BackgroundThread;

public class SplashActivity extends BaseAdActivity {
    public SplashActivity self;
    public SplashBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered in the field initializer, during construction, because activity-result
     * registration must happen before the activity reaches STARTED; results go to ResultCallback.
     */
    public final ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 28));
    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().getDecorView();
        super.onCreate(bundle);
        getWindow().setFlags(1024, 1024);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // i holds the ID being looked up so the exception names the first missing view.
        int i = R.id.ad_layout;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.ad_layout);
        if (linearLayoutCompat != null) {
            i = R.id.gift;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewLookup.findChildViewById(inflate, R.id.gift);
            if (appCompatTextView != null) {
                i = R.id.privacyPolicy;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewLookup.findChildViewById(inflate, R.id.privacyPolicy);
                if (appCompatTextView2 != null) {
                    i = R.id.term;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewLookup.findChildViewById(inflate, R.id.term);
                    if (appCompatTextView3 != null) {
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate;
                        // The root is the outer LinearLayoutCompat passed first; ad_layout is the
                        // second argument and becomes adLayout.
                        binding = new SplashBinding(linearLayoutCompat2, linearLayoutCompat, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        setContentView(linearLayoutCompat2);
                        self = this;
                        ((AppCompatTextView) binding.termText).setPaintFlags(((AppCompatTextView) binding.termText).getPaintFlags() | 8);
                        ((AppCompatTextView) binding.privacyPolicyText).setPaintFlags(((AppCompatTextView) binding.privacyPolicyText).getPaintFlags() | 8);
                        setUpScreen();
                        // The subscription runs only while subscribed_topic is unset or empty;
                        // whenever a value is stored, it is skipped.
                        if (TextUtils.isEmpty(AppPreferences.getInstance(self).preferences.getString("subscribed_topic", ""))) {
                            // Subscribes to the messaging topic once; the listener handles the result
                            synchronized (this) {
                                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                                String string = getString(R.string.firebase_topic_daily_quote);
                                TopicSubscriber topicSubscriber = new TopicSubscriber(string);
                                TaskImpl subscriberTask = messaging.topicsSubscriberTask;
                                TaskExecutor executor = ExecutorHolder.DEFAULT;
                                TaskImpl resultTask = new TaskImpl();
                                // A continuation listener is queued on the messaging instance's
                                // subscriber task and flush is called right after, so resultTask
                                // completes with TopicSubscriber's result for the topic from
                                // firebase_topic_daily_quote.
                                subscriberTask.listenerQueue.add(new ContinuationListener(executor, topicSubscriber, resultTask));
                                subscriberTask.flush();
                                // TopicSubscribeListener receives the subscription outcome with
                                // this activity.
                                resultTask.addOnCompleteListener(new TopicSubscribeListener(this, 18));
                            }
                        }
                        ((AppCompatTextView) binding.giftText).setOnClickListener(new SplashClickListener(this, 0));
                        ((AppCompatTextView) binding.termText).setOnClickListener(new SplashClickListener(this, 1));
                        ((AppCompatTextView) binding.privacyPolicyText).setOnClickListener(new SplashClickListener(this, 2));
                        // The three click handlers above are the same class; the index 0, 1 or 2
                        // selects the action for the gift, terms or privacy view.
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Reads the string stored under the empty key; if it is missing or only whitespace, the ad
        // layout is shown and nothing else starts.
        if (AppPreferences.getInstance(self).preferences.getString("", "").trim().isEmpty()) {
            ((LinearLayoutCompat) binding.adLayout).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayoutCompat) binding.adLayout).setVisibility(View.GONE);
            // Any other stored value hides the ad layout and starts a BackgroundThread that is
            // handed this activity.
            new BackgroundThread(this, 2).start();
        }
    }
}
