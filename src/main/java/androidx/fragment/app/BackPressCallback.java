/*
 * Registered enabled through super(true), so it takes every back press while it is added. finish
 * runs before the close animation because overridePendingTransition applies to the transition that
 * finish starts.
 */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import ads.BaseAdActivity;

/**
 * Back press on a screen: closes it with the close animation.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseAdActivity activity;
    public final int kind;

    public BackPressCallback(BaseAdActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
        activity.playCloseAnimation();
    }
}
