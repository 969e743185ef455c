/*
 * Base activity for the shared screen helpers and the interstitial cycle. loadInterstitial stores
 * the callback and keeps the ad once it loads. showInterstitial takes that ad and shows it, and
 * after it closes it reports back and starts the next load. interstitialAd holds at most one ad at
 * a time.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.fennodex.shradhanjali.R;

import adapters.RewardListener;
import adnetwork.InterstitialAd;

/**
 * Base of every screen: toolbar title, the banner slot, screen animations and the interstitial
 * ad, whose state is reported to the screen's ad callback as (loaded, closed).
 */
public class BaseAdActivity extends AppCompatActivity {
    /**
     * Null until a load completes, and null again from the moment showInterstitial takes the ad.
     */
    public InterstitialAd interstitialAd;
    public RewardListener adListener;

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // A review request needs the store, so it is allowed only while the network is up.
    public static boolean isReviewAllowed(Context context) {
        return isNetworkAvailable(context);
    }

    public final void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Only the title text view inside the toolbar is set; the toolbar is not installed as the
     * action bar here.
     */
    public final void setupToolbar(Toolbar toolbar, String title) {
        ((AppCompatTextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
    }

    // The banner stand-in has no ad to show, so the slot stays empty and hidden.
    public final void setUpScreen() {
        View adView = findViewById(R.id.ad_view);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * overridePendingTransition applies to the transition just started, so call it right after
     * startActivity or finish.
     */
    public final void enterAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void playCloseAnimation() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public final void loadInterstitial(RewardListener listener) {
        adListener = listener;
        // The listener is stored before loading because this callback, and the close callback in
        // showInterstitial, read adListener rather than the argument.
        InterstitialAd.load(this, ad -> {
            interstitialAd = ad;
            adListener.onRewardResult(true, false);
        });
    }

    // Shows the loaded interstitial; on closing the callback hears (false, true) and the next ad loads.
    public final void showInterstitial() {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            return;
        }
        // The field is cleared before showing, so a second call during the show finds no ad and
        // returns, and the same ad is never shown twice.
        interstitialAd = null;
        ad.show(this, () -> {
            adListener.onRewardResult(false, true);
            loadInterstitial(adListener);
        });
    }
}
