/*
 * Setting it as a button listener keeps the button on the dialog; AlertDialog dismisses itself
 * after any button click.
 */
package ads;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
