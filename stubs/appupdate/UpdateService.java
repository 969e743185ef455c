package appupdate;

import android.content.Context;

import logging.TextFormatter;
import service.ServiceConnector;

/**
 * Stand-in for Play Core's app-update service. The Play Store is not on these machines, so the
 * update state lives here, set by a run or a test: availability (1 none, 2 available,
 * 3 update in progress), install status (0 unknown, 4 installed, 11 downloaded). Completing a
 * downloaded update installs it: status 4, availability 1, completedUpdates counts it.
 */
public final class UpdateService {
    public static final TextFormatter LOGGER = new TextFormatter("AppUpdateService");
    public static int availability = 1;
    public static int installStatus = 0;
    public static int completedUpdates = 0;
    /** The connection to the store; null when the Play Store app is not installed. */
    public final ServiceConnector connector;

    public UpdateService(Context context) {
        connector = ServiceConnector.forStore(context, LOGGER);
    }
}
