/*
 * Forwards page load progress from the WebView to the progress bar in WebviewActivity's binding.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fennodex.shradhanjali.activity.WebviewActivity;

/**
 * The page's loading progress goes into the progress bar.
 */
public final class WebviewChromeClient extends WebChromeClient {
    public final WebviewActivity activity;

    public WebviewChromeClient(WebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * WebChromeClient reports progress from 0 to 100, the progress bar's default range.
     * secondaryView must be a ProgressBar for this cast to hold.
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        ((ProgressBar) activity.binding.secondaryView).setProgress(progress);
    }
}
