/*
 * Groups four views of a screen that has a banner slot: the root, the adView frame, and two
 * content views whose roles depend on the layout.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Binding of a screen with a banner slot. The kind names the layout: 15 is activity_my_creation
 * (secondaryView the empty-list view, contentView the list), 16 activity_webview (secondaryView
 * the progress bar, contentView the web view); the views are the same either way.
 */
public final class LayoutBinding {
    public final RelativeLayout root;
    public final FrameLayout adView;
    /**
     * secondaryView and contentView are plain Views, so callers cast them to the list, progress
     * bar or web view they expect.
     */
    public final View secondaryView;
    public final View contentView;

    public LayoutBinding(RelativeLayout root, FrameLayout adView, View secondaryView, View contentView, int kind) {
        this.root = root;
        this.adView = adView;
        this.secondaryView = secondaryView;
        this.contentView = contentView;
    }
}
