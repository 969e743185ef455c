package review;

import android.os.Handler;

/**
 * Stand-in for Play Core's review manager: the review client and the Handler that the review flow
 * answers on.
 */
public final class ReviewManager {
    public ReviewClient client;
    public Handler handler;
}
