/*
 * Shows an HTML page bundled in the app's assets in a WebView with a titled toolbar. onCreate
 * binds the ad view, toolbar, progress bar and web view, throwing with the first missing view's
 * name. It then configures the WebView and, only when the intent carries a page extra, sets the
 * title and loads <page>.html from the assets folder.
 */
package com.fennodex.shradhanjali.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;

import com.bumptech.glide.ViewLookup;
import com.google.android.gms.internal.ads.WebviewChromeClient;
import com.google.android.material.datepicker.ViewClickHandler;
import com.fennodex.shradhanjali.R;

import layouts.LayoutBinding;

import widgets.ToolbarBinding;

import ads.BaseAdActivity;
import ads.WebviewLongClickListener;
import ads.WebviewPageClient;

public class WebviewActivity extends BaseAdActivity {
    /**
     * contentView is the WebView; the ad container and progress bar are the other bound views.
     */
    public LayoutBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // i tracks the pending ID; the progress bar and web view set it only in their else
        // branches, with the same effect in the exception.
        int i = R.id.ad_view;
        FrameLayout findChildViewById = (FrameLayout) ViewLookup.findChildViewById(inflate, R.id.ad_view);
        if (findChildViewById != null) {
            i = R.id.toolbar;
            View toolbarView = ViewLookup.findChildViewById(inflate, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding.bind(toolbarView);
                ProgressBar findChildViewById2 = (ProgressBar) ViewLookup.findChildViewById(inflate, R.id.prgregessBar);
                if (findChildViewById2 != null) {
                    WebView findChildViewById3 = (WebView) ViewLookup.findChildViewById(inflate, R.id.webview);
                    if (findChildViewById3 != null) {
                        RelativeLayout rootLayout = (RelativeLayout) inflate;
                        // Arguments follow LayoutBinding's order; the WebView is the fourth and
                        // becomes contentView.
                        binding = new LayoutBinding(rootLayout, findChildViewById, findChildViewById2, findChildViewById3, 16);
                        setContentView(rootLayout);
                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 8));
                        setUpScreen();
                        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                        toolbar.setNavigationIcon(R.drawable.ic_back_white);
                        AppCompatTextView titleView = (AppCompatTextView) toolbar.findViewById(R.id.toolbar_title);
                        // Navigation-icon clicks go to ViewClickHandler with this activity.
                        toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 8));
                        WebSettings settings = ((WebView) binding.contentView).getSettings();
                        // JavaScript is enabled, and page and chrome events go to clients built
                        // with this activity.
                        settings.setJavaScriptEnabled(true);
                        ((WebView) binding.contentView).setScrollBarStyle(33554432);
                        ((WebView) binding.contentView).setWebViewClient(new WebviewPageClient(this));
                        ((WebView) binding.contentView).setWebChromeClient(new WebviewChromeClient(this));
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);
                        // Saved form data and DOM storage are turned off, a fixed cache mode is
                        // set, and the cache is then cleared including its disk files.
                        settings.setSaveFormData(false);
                        settings.setDomStorageEnabled(false);
                        settings.setCacheMode(2);
                        ((WebView) binding.contentView).clearCache(true);
                        ((WebView) binding.contentView).setOnLongClickListener(new WebviewLongClickListener());
                        ((WebView) binding.contentView).setLongClickable(false);
                        // Without a page extra the view stays blank; for example, page terms with
                        // title Terms sets that title and loads terms.html from the assets folder.
                        if (getIntent() != null && getIntent().getStringExtra("page") != null) {
                            String stringExtra = getIntent().getStringExtra("page");
                            titleView.setText(getIntent().getStringExtra("title"));
                            ((WebView) binding.contentView).loadUrl("file:///android_asset/" + stringExtra + ".html");
                        }
                        return;
                    }
                    i = R.id.webview;
                } else {
                    i = R.id.prgregessBar;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
