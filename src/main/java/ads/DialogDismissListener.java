/*
 * Click listener that dismisses one AlertDialog. CardMenuHandler attaches it with mode 1 to the
 * saved-card dialog's Cancel button.
 */
package ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the given dialog on click. The mode tells which dialog it closes. Every mode,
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
                // The isShowing check turns a second click, or a click after the dialog closed
                // some other way, into a no-op.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 2:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 3:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
