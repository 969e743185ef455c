/*
 * Holds the splash layout's root, the adLayout block and its three texts as final fields that only
 * the constructor sets, so screen code reads them directly.
 */
package splash;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding of activity_splash. adLayout is the block with the accept text and the two links.
 */
public final class SplashBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat adLayout;
    public final AppCompatTextView giftText;
    public final AppCompatTextView privacyPolicyText;
    public final AppCompatTextView termText;

    /**
     * Each argument is stored as given with no null check, so a null view only surfaces when that
     * field is used.
     */
    public SplashBinding(LinearLayoutCompat root, LinearLayoutCompat adLayout, AppCompatTextView giftText, AppCompatTextView privacyPolicyText, AppCompatTextView termText) {
        this.root = root;
        this.adLayout = adLayout;
        this.giftText = giftText;
        this.privacyPolicyText = privacyPolicyText;
        this.termText = termText;
    }
}
