package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's interstitial ad, which these machines cannot reach: it loads at
 * once, shows nothing and closes, each step answered on the main thread as the real one does.
 */
public final class InterstitialAd {
    public static int shownCount;

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    /**
     * Every load succeeds here, unlike a real ad network, where loading can fail.
     */
    public static void load(Context context, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity, Runnable onClosed) {
        shownCount++;
        new Handler(Looper.getMainLooper()).post(onClosed);
    }
}
