package service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import logging.TextFormatter;
import tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's connection to the Play Store service. There is no Play Store service on
 * these machines: the review and update stand-ins answer in this process, on the main looper. A
 * connector exists only while the Play Store app (com.android.vending) is installed, as with the
 * real library.
 */
public final class ServiceConnector {
    public final Object lock = new Object();
    /** Requests whose tasks have not completed yet. */
    public final ArrayList<TaskCompletionSource> pendingSources = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final TextFormatter logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(TextFormatter logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }

    /** A connector for the given client, or null when the Play Store app is not installed. */
    public static ServiceConnector forStore(Context context, TextFormatter logger) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return new ServiceConnector(logger);
    }
}
