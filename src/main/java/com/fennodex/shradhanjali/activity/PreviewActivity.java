/*
 * Shows one saved image in a zoomable view and shares it to another app. onCreate binds each
 * required view and throws with the first missing one's name. It then reads the path and imgURI
 * extras sent by MyCreationActivity.openPreview, loads the image with Glide and routes all five
 * share buttons to onClick. onClick maps each button to a target package, and shareToApp sends a
 * SEND intent with the image stream and a share text, aimed at that package or at any app that
 * accepts it.
 */
package com.fennodex.shradhanjali.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.BackPressCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.ViewLookup;
import com.fennodex.shradhanjali.R;
import com.jsibbold.zoomage.ZoomageView;

import java.io.File;

import widgets.ToolbarBinding;

import ads.BaseAdActivity;
import ads.MessageUtils;

public class PreviewActivity extends BaseAdActivity implements View.OnClickListener {
    public PreviewActivity self;
    /**
     * File path from the path extra; used for loading and sharing below API 29.
     */
    public String imagePath;
    /**
     * Content URI parsed from the imgURI extra; used for loading and sharing on API 29 and later.
     */
    public Uri imageUri;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // i tracks the ID being looked up so the exception names the first required view that is
        // missing.
        View inflate = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        int i = R.id.ad_view;
        FrameLayout findChildViewById = (FrameLayout) ViewLookup.findChildViewById(inflate, R.id.ad_view);
        if (findChildViewById != null) {
            i = R.id.image_view;
            ZoomageView findChildViewById2 = (ZoomageView) ViewLookup.findChildViewById(inflate, R.id.image_view);
            if (findChildViewById2 != null) {
                i = R.id.share_facebook;
                View findChildViewById3 = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.share_facebook);
                if (findChildViewById3 != null) {
                    i = R.id.share_facebook_lite;
                    View findChildViewById4 = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.share_facebook_lite);
                    if (findChildViewById4 != null) {
                        i = R.id.share_instagram;
                        View findChildViewById5 = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.share_instagram);
                        if (findChildViewById5 != null) {
                            i = R.id.share_messanger;
                            View findChildViewById6 = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.share_messanger);
                            if (findChildViewById6 != null) {
                                i = R.id.share_whatsapp;
                                View findChildViewById8 = (LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.share_whatsapp);
                                if (findChildViewById8 != null) {
                                    i = R.id.toolbar;
                                    View findChildViewById9 = ViewLookup.findChildViewById(inflate, R.id.toolbar);
                                    if (findChildViewById9 != null) {
                                        ToolbarBinding.bind(findChildViewById9);
                                        setContentView((RelativeLayout) inflate);
                                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));
                                        self = this;
                                        setUpScreen();
                                        setupToolbar((Toolbar) findViewById(R.id.toolbar), getString(R.string.preview_toolbar_text));
                                        // Without an intent nothing is loaded, but the share
                                        // buttons still get their listeners below.
                                        if (getIntent() != null) {
                                            imagePath = getIntent().getStringExtra("path");
                                            imageUri = Uri.parse(getIntent().getStringExtra("imgURI"));
                                            RequestBuilder<Drawable> requestBuilder;
                                            // On API 29 and later the content URI is loaded; older
                                            // versions load the file path directly.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                RequestManager requestManager = Glide.with(self);
                                                Uri uri = imageUri;
                                                requestBuilder = requestManager.as(Drawable.class).load(uri);
                                            } else {
                                                RequestManager requestManager = Glide.with(self);
                                                File file = new File(imagePath);
                                                requestBuilder = requestManager.as(Drawable.class).load(file);
                                            }
                                            // Glide puts the loaded image into the zoomable view.
                                            requestBuilder.into(findChildViewById2);
                                        }
                                        // This activity handles clicks for all five share buttons
                                        // through onClick.
                                        findChildViewById3.setOnClickListener(this);
                                        findChildViewById4.setOnClickListener(this);
                                        findChildViewById5.setOnClickListener(this);
                                        findChildViewById8.setOnClickListener(this);
                                        findChildViewById6.setOnClickListener(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    /**
     * Shares the image with package str, or with any app that accepts it when str is empty.
     */
    public final void shareToApp(String str) {
        // The share text is share_text followed directly by this app's package name, with no
        // separator added.
        String sb = getString(R.string.share_text)+
                getPackageName();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", sb);
        // The stream URI depends on API level: 29 and later reuse imageUri; 24 to 28 wrap
        // imagePath in a FileProvider URI with authority <package>.provider; below 24 a plain file
        // URI is used.
        intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT >= 29 ? imageUri : Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(self, getPackageName() + ".provider", new File(imagePath)) : Uri.fromFile(new File(imagePath)));
        boolean installed = false;
        // installed becomes true only when str is non-empty and the package manager finds it; a
        // lookup that throws leaves it false.
        try {
            if (!TextUtils.isEmpty(str)) {
                getPackageManager().getPackageInfo(str, 1);
                installed = true;
            }
        } catch (Exception unused) {
        }
        // For an installed target, the intent is limited to that package but still goes through a
        // chooser.
        if (installed) {
            intent.setPackage(str);
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        } else if (!TextUtils.isEmpty(str) || intent.resolveActivity(getPackageManager()) == null) {
            MessageUtils.showMessage(self, getString(R.string.this_app_is_not_installed_in_your_device));
        } else {
            // Empty str with at least one handler: the chooser lists every app that accepts the
            // share.
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }
    }
    @Override
    public void onClick(View view) {
        // Four buttons each pass a fixed package name; the messenger button passes an empty
        // string, which shareToApp treats as any app.
        if (view.getId() == R.id.share_facebook) {
            shareToApp("com.facebook.katana");
        } else if (view.getId() == R.id.share_facebook_lite) {
            shareToApp("com.facebook.lite");
        } else if (view.getId() == R.id.share_instagram) {
            shareToApp("com.instagram.android");
        } else if (view.getId() == R.id.share_whatsapp) {
            shareToApp("com.whatsapp");
        } else if (view.getId() == R.id.share_messanger) {
            shareToApp("");
        }
    }
}
