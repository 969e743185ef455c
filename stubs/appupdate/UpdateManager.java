package appupdate;

import modules.UpdateComponent;

/** Stand-in for Play Core's shared update-manager factory: managerSource.get() gives the manager. */
public final class UpdateManager {
    public final UpdateComponent managerSource;

    public UpdateManager(UpdateComponent component) {
        managerSource = component;
    }
}
