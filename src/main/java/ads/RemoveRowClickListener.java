/*
 * Confirmation-button handler that removes the given row view from EditDetailsActivity's family
 * member layout; type 0 and any other type do the same removal.
 */
package ads;

import android.content.DialogInterface;
import android.view.View;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;

public final class RemoveRowClickListener implements DialogInterface.OnClickListener {
    public final EditDetailsActivity activity;
    /**
     * The row view is the one the confirmation dialog was shown for.
     */
    public final View row;
    public final int type;

    public RemoveRowClickListener(EditDetailsActivity editDetailsActivity, View view, int type) {
        this.type = type;
        this.activity = editDetailsActivity;
        this.row = view;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                this.activity.binding.familyMemberLayout.removeView(this.row);
                return;
            default:
                this.activity.binding.familyMemberLayout.removeView(this.row);
                return;
        }
    }
}
