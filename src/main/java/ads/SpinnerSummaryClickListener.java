/*
 * Confirms a time-picker dialog. It closes the dialog if it is still showing, reads the positions
 * of the hour, minute and AM/PM spinners from the dialog binding, looks each position up in its
 * matching list, and writes the joined text into the target view.
 */
package ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import bindings.DialogTimePickerBinding;

public final class SpinnerSummaryClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AppCompatTextView timeView;
    /**
     * The hour, minute and period lists must be in the same order as their spinners' items,
     * because spinner positions are used directly as list indexes.
     */
    public final ArrayList hourList;
    public final DialogTimePickerBinding spinnerRow;
    public final ArrayList minuteList;
    public final ArrayList periodList;

    public SpinnerSummaryClickListener(AlertDialog dialog, AppCompatTextView timeView, ArrayList hourList, DialogTimePickerBinding spinnerRow, ArrayList minuteList, ArrayList periodList) {
        this.dialog = dialog;
        this.timeView = timeView;
        this.hourList = hourList;
        this.spinnerRow = spinnerRow;
        this.minuteList = minuteList;
        this.periodList = periodList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        // The dialog is closed only if it is still showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogTimePickerBinding spinnerRow = this.spinnerRow;
        // For example, picks that map to "09", "30" and "PM" produce "09:30 PM" in timeView.
        int selectedItemPosition = ((AppCompatSpinner) spinnerRow.spinnerHour).getSelectedItemPosition();
        // Formats the picked time as "hour:minute period"
        String str = ((String) this.hourList.get(selectedItemPosition)) + ":" + ((String) this.minuteList.get(((AppCompatSpinner) spinnerRow.spinnerMinutes).getSelectedItemPosition())) + " " + ((String) this.periodList.get(((AppCompatSpinner) spinnerRow.spinnerAmPm).getSelectedItemPosition()));
        AppCompatTextView appCompatTextView = this.timeView;
        appCompatTextView.setText(str);
    }
}
