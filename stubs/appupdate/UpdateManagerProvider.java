package appupdate;

/** Stand-in for Play Core's holder of the one shared update manager (set by its first caller). */
public final class UpdateManagerProvider {
    public static UpdateManager instance;
}
