/*
 * Turns a date picked in a DatePickerDialog into dd-MM-yyyy text for EditDetailsActivity and then
 * calls updateMessage to refresh its message. Type 0 fills the death date and clears the besnu
 * date; any other type fills only the besnu date.
 */
package ads;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditDetailsActivity activity;
    /**
     * 0 means the death-date picker; any other value means the besnu-date picker.
     */
    public final int type;

    public DateSetListener(EditDetailsActivity editDetailsActivity, int type) {
        this.type = type;
        this.activity = editDetailsActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int type = this.type;
        EditDetailsActivity editDetailsActivity = this.activity;
        switch (type) {
            case 0: {
                String yearText = String.valueOf(year);
                // DatePicker months count from 0, so month index 2 becomes 3 and is then padded to
                // "03".
                int monthNumber = month + 1;
                String monthText;
                if (monthNumber < 10) {
                    monthText = "0" + monthNumber;
                } else {
                    monthText = String.valueOf(monthNumber);
                }
                String dayText;
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                // Example: day 5 with month index 2 gives "05-03-" followed by the four-digit
                // year, the same pattern that EditDetailsClickListener parses to bound the besnu
                // picker.
                String dateText = dayText + "-" + monthText + "-" + yearText;
                editDetailsActivity.binding.edtDate.setText(dateText);
                // The besnu picker's minimum date comes from the death date, so a besnu date
                // chosen earlier is cleared because it could now fall before the new death date.
                editDetailsActivity.binding.besnuDateText.setText("");
                editDetailsActivity.updateMessage();
                return;
            }
            default: {
                String yearText = String.valueOf(year);
                int monthNumber = month + 1;
                String monthText;
                if (monthNumber < 10) {
                    monthText = "0" + monthNumber;
                } else {
                    monthText = String.valueOf(monthNumber);
                }
                String dayText;
                if (dayOfMonth < 10) {
                    dayText = "0" + dayOfMonth;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                String dateText = dayText + "-" + monthText + "-" + yearText;
                // Only the besnu field changes here; the death date is left as it is.
                editDetailsActivity.binding.besnuDateText.setText(dateText);
                editDetailsActivity.updateMessage();
                return;
            }
        }
    }
}
