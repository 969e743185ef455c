package modules;

import android.content.Context;

import appupdate.UpdateManagerHolder;
import appupdate.UpdateService;

/** Stand-in for Play Core's app-update component: builds the update manager for a context. */
public final class UpdateComponent {
    public final Context context;
    public final int kind;

    public UpdateComponent(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public UpdateManagerHolder get() {
        return new UpdateManagerHolder(new UpdateService(context), context);
    }
}
