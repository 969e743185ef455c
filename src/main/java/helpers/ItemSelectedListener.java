/*
 * Rebuilds the message on the details form whenever a spinner item is picked, whichever item it
 * is.
 */
package helpers;

import android.view.View;
import android.widget.AdapterView;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;

/**
 * A relation was chosen: the message is written again.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditDetailsActivity activity;
    public final int kind;

    public ItemSelectedListener(EditDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position and id are not passed on, so the message can depend on the choice only through
        // the activity's own state. A Spinner also reports its first selection after layout, so
        // this runs once without any user action.
        activity.updateMessage();
    }

    /**
     * When nothing is selected, the current message stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
