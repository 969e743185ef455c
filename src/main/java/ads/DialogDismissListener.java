package ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.EditDetailsActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;

/**
 * Closes the given dialog on click. The mode selects which activity's static is read. Every mode,
 * including unknown ones, ends in the same dismissal.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int mode;

    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                int i9 = CondolenceCardActivity.initialSelection;
                // Dismissing only while showing makes a repeated or late click a no-op.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 1:
                int i10 = CondolenceCardActivity.initialSelection;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 2:
                int i11 = EditDetailsActivity.DEFAULT_INDEX;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 3:
                int i12 = MultiColorCardActivity.DEFAULT_POSITION;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                int i13 = MultiColorCardActivity.DEFAULT_POSITION;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
