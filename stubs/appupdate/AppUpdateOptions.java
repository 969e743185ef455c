package appupdate;

/** Stand-in for Play Core's AppUpdateOptions: update type (0 flexible, 1 immediate), asset pack deletion. */
public final class AppUpdateOptions {
    public final int type;
    public final boolean allowDelete;

    public AppUpdateOptions(int type, boolean allowDelete) {
        this.type = type;
        this.allowDelete = allowDelete;
    }
}
