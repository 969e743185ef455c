/*
 * Lists saved images from the app's folder under the shared Pictures directory in a three-column
 * grid and opens a chosen one in PreviewActivity. onCreate binds each required view and throws
 * with the first missing view's resource name, then sets up the grid. It may also start an in-app
 * review request, but only when the launching intent carries canRequestReview=true and the base
 * class allows one. onResume calls loadImages every time the screen comes back, so the grid is
 * rebuilt from disk. openPreview reads imagePaths at selectedIndex, so it needs a filled list and
 * an index inside it.
 */
package com.fennodex.shradhanjali.activity;

import tasks.TaskCompletionSource;
import tasks.TaskImpl;

import logging.TextFormatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewLookup;
import com.google.android.gms.common.api.Status;
import com.fennodex.shradhanjali.R;

import errors.UpdateError;

import layouts.LayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import review.ReviewClient;
import review.ReviewManager;
import review.TaskRunnable;

import widgets.ToolbarBinding;

import service.PendingSourceRemover;
import service.ServiceConnector;

import ads.BaseAdActivity;

import app.adapters.CardAdapter;
import app.adapters.CreationActionListener;

import adapters.RewardListener;

import utils.InputUtils;

import codes.ErrorCodeMap;

import text.Strings;

import taskutil.TaskHelper;

import listeners.ReviewFlowListener;

public class MyCreationActivity extends BaseAdActivity implements CreationActionListener, RewardListener {
    /**
     * Reference to this activity, assigned in onCreate and used as the Context for the adapter,
     * intents and review setup; it is null until onCreate sets it.
     */
    public MyCreationActivity self;
    public LayoutBinding binding;
    /**
     * Absolute paths of the images shown in the grid, in the order handed to the adapter; replaced
     * on each non-empty load and null before the first one.
     */
    public ArrayList<String> imagePaths;
    /**
     * Compared with the app name, ignoring case, in onRewardResult; while it keeps this empty
     * initial value, no preview opens from there.
     */
    public String folderName = "";
    public int unusedCount = 0;
    /**
     * Position in imagePaths that openPreview opens; it must be below imagePaths.size() when that
     * runs.
     */
    public int selectedIndex;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Last isGranted value received by onRewardResult.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Fills the grid with .jpeg, .jpg and .png files from Pictures/<app name>/ and shows it. When
     * the folder is absent, unlistable or has no entries, the list is hidden and the secondary view
     * is shown instead.
     */
    public final void loadImages() {
        // The folder is <external Pictures>/<app_name>/, and the same app_name string is what
        // onRewardResult compares folderName against.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getString(R.string.app_name) + File.separator);
        if (file.isDirectory() || file.exists()) {
            // A folder that cannot be listed counts as empty.
            File[] listed = file.listFiles();
            int length = listed == null ? 0 : listed.length;
            if (length > 0) {
                imagePaths = new ArrayList();
                for (int i = 0; i < length; i++) {
                    String absolutePath = Objects.requireNonNull(file.listFiles())[i].getAbsolutePath();
                    // The extension is the text after the last dot: for /Pictures/App/a.b.png the
                    // split gives [/Pictures/App/a, b, png], and png is kept; the check uses
                    // contains rather than equality.
                    String[] split = absolutePath.split("\\.");
                    String str = split[split.length - 1];
                    if (str.contains("jpeg") || str.contains("jpg") || str.contains("png")) {
                        imagePaths.add(absolutePath);
                    }
                }
                // Reverses the order returned by listFiles before it reaches the adapter.
                Collections.reverse(imagePaths);
                // The adapter gets this activity as its action listener, so grid actions come back
                // through the CreationActionListener methods.
                CardAdapter cardAdapter = new CardAdapter(self, imagePaths, this, 2);
                ((RecyclerView) binding.contentView).setAdapter(cardAdapter);
                ((RecyclerView) binding.contentView).setVisibility(View.VISIBLE);
                ((LinearLayoutCompat) binding.secondaryView).setVisibility(View.GONE);
                // Returning here skips the fallback below, which hides the grid and shows the
                // secondary view.
                return;
            }
        }
        ((RecyclerView) binding.contentView).setVisibility(View.GONE);
        ((LinearLayoutCompat) binding.secondaryView).setVisibility(View.VISIBLE);
    }
    /**
     * Passes the selected file as both its path and a content URI from InputUtils; PreviewActivity
     * loads and shares from the URI on API 29 and later and from the path below that.
     */
    public final void openPreview() {
        Intent intent = new Intent(self, PreviewActivity.class);
        intent.putExtra("path", (String) imagePaths.get(selectedIndex));
        intent.putExtra("imgURI", InputUtils.getContentUri(self, (String) imagePaths.get(selectedIndex)).toString());
        startActivity(intent);
        enterAnimation();
    }
    /**
     * Receives a result through RewardListener: it always records isGranted, but opens the preview
     * only when canCallCallback is true and folderName matches the app name ignoring case.
     */
    @Override
    public final void onRewardResult(boolean isGranted, boolean canCallCallback) {
        storagePermissionGranted = isGranted;
        if (folderName.equalsIgnoreCase(getString(R.string.app_name)) && canCallCallback) {
            openPreview();
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without attaching; each required child is looked up in turn, and i holds the ID
        // being checked so the exception at the end names the first one missing.
        View inflate = getLayoutInflater().inflate(R.layout.activity_my_creation, null, false);
        int i = R.id.ad_view;
        FrameLayout findChildViewById = (FrameLayout) ViewLookup.findChildViewById(inflate, R.id.ad_view);
        if (findChildViewById != null) {
            i = R.id.imgLayout;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.imgLayout);
            if (linearLayoutCompat != null) {
                i = R.id.toolbar;
                View toolbarView = ViewLookup.findChildViewById(inflate, R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding.bind(toolbarView);
                    RecyclerView findChildViewById2 = (RecyclerView) ViewLookup.findChildViewById(inflate, R.id.list);
                    if (findChildViewById2 != null) {
                        RelativeLayout rootLayout = (RelativeLayout) inflate;
                        // The binding holds root, ad container, image layout and grid; the grid is
                        // contentView and the image layout is secondaryView, and loadImages
                        // switches between these two.
                        binding = new LayoutBinding(rootLayout, findChildViewById, linearLayoutCompat, findChildViewById2, 15);
                        setContentView(rootLayout);
                        // Back presses go to the shared BackPressCallback, registered with this
                        // activity as lifecycle owner.
                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 5));
                        // self must be set before the base-class calls below and before onResume's
                        // loadImages uses it.
                        self = this;
                        loadInterstitial(this);
                        setUpScreen();
                        setupToolbar((Toolbar) findViewById(R.id.toolbar), getString(R.string.my_creation_toolbar_text));
                        ((RecyclerView) binding.contentView).setLayoutManager(new GridLayoutManager(this, 3));
                        ((RecyclerView) binding.contentView).setHasFixedSize(true);
                        // The review runs only when the canRequestReview extra equals true,
                        // ignoring case, and the base class allows a review now; a missing extra
                        // fails the null check before requireNonNull is reached.
                        if (getIntent() != null && getIntent().getStringExtra("canRequestReview") != null && Objects.requireNonNull(getIntent().getStringExtra("canRequestReview")).equalsIgnoreCase("true") && BaseAdActivity.isReviewAllowed(self)) {
                            // Starts the in-app review request and hands the result to the review flow listener
                            Context activityContext = self;
                            Context applicationContext = activityContext.getApplicationContext();
                            // Uses the application context when one exists, otherwise the activity
                            // itself.
                            Context context = applicationContext != null ? applicationContext : activityContext;
                            ReviewClient reviewClient = new ReviewClient(context);
                            ReviewManager reviewManager = new ReviewManager();
                            Looper mainLooper = Looper.getMainLooper();
                            // The review manager delivers its work through a Handler on the main
                            // looper.
                            reviewManager.handler = new Handler(mainLooper);
                            reviewManager.client = reviewClient;
                            ReviewClient client = reviewManager.client;
                            TextFormatter logger = ReviewClient.LOGGER;
                            logger.info("requestInAppReview (%s)", client.packageName);
                            TaskImpl task;
                            // With no service connector the request cannot be sent, so an
                            // already-failed task is built instead of a pending one.
                            if (client.connector == null) {
                                Object[] args = new Object[0];
                                if (Log.isLoggable("PlayCore", 6)) {
                                    Log.e("PlayCore",
                                            TextFormatter.format(logger.tag,
                                            "Play Store app is either not installed or not the official version",
                                            args));
                                }
                                Locale locale = Locale.getDefault();
                                Integer errorCode = -1;
                                HashMap descriptions = ErrorCodeMap.descriptions;
                                Integer lookupCode = -1;
                                // The message reads Review Error(-1): followed by the description
                                // and reference for code -1 when ErrorCodeMap has an entry,
                                // otherwise by an empty string.
                                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                        !descriptions.containsKey(lookupCode) ? ""
                                        : Strings.concat((String) descriptions.get(lookupCode),
                                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                        (String) ErrorCodeMap.anchors.get(lookupCode), ")"));
                                Status status = new Status(-1, message, null);
                                // The failure wraps a Status with code -1 and that message in an
                                // UpdateError.
                                task = TaskHelper.forException(new UpdateError(status));
                            } else {
                                TaskCompletionSource completionSource = new TaskCompletionSource();
                                ServiceConnector connector = client.connector;
                                TaskRunnable requestRunnable = new TaskRunnable(client, completionSource, completionSource, 0);
                                // The source is registered under the connector lock together with
                                // a listener that removes it when its task completes, so
                                // pendingSources only holds requests still in flight.
                                synchronized (connector.lock) {
                                    connector.pendingSources.add(completionSource);
                                    completionSource.task.addOnCompleteListener(new PendingSourceRemover(connector, 12, completionSource));
                                }
                                synchronized (connector.lock) {
                                    // getAndIncrement counts this request every time; a previous
                                    // count above zero only adds a debug log saying the service is
                                    // already connected.
                                    if (connector.bindCount.getAndIncrement() > 0) {
                                        TextFormatter connectorLogger = connector.logger;
                                        Object[] args = new Object[0];
                                        if (Log.isLoggable("PlayCore", 3)) {
                                            Log.d("PlayCore", TextFormatter.format(connectorLogger.tag, "Already connected to the service.", args));
                                        }
                                    }
                                }
                                // The connect runnable wraps the request runnable and is posted to
                                // the connector's handler, so the request is sent after the
                                // connection step and not on this thread.
                                TaskRunnable connectRunnable = new TaskRunnable(connector, completionSource, requestRunnable, 1);
                                connector.getHandler().post(connectRunnable);
                                task = completionSource.task;
                            }
                            // Both branches leave a task in task; ReviewFlowListener receives its
                            // outcome together with the review manager.
                            task.addOnCompleteListener(new ReviewFlowListener(this, 17, reviewManager));
                        }
                        return;
                    }
                    i = R.id.list;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the missing
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so the grid reflects files added or removed while the screen was
        // away.
        loadImages();
    }
}
