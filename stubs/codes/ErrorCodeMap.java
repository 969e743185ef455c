package codes;

import java.util.HashMap;

/**
 * Stand-in for Play Core's review error-code table: a description and the documentation anchor of
 * each error code that the review stand-in reports.
 */
public final class ErrorCodeMap {
    public static final HashMap<Integer, String> descriptions = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        descriptions.put(-1, "The Play Store app is not installed on this device.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
