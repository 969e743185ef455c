/*
 * Pairs sent by BaseAdActivity: (true, false) after a load, and (false, true) after an ad closes.
 */
package adapters;

/**
 * The interstitial ad's callback: whether an ad is loaded, and whether one was just closed.
 */
public interface RewardListener {
    void onRewardResult(boolean adLoaded, boolean rewardEarned);
}
