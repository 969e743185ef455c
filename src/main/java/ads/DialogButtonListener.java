/*
 * Handles the OK button of the heading and saved-card dialogs on both card screens, choosing the
 * work by mode. Modes 0 and default set the heading text from the picked heading or the typed
 * custom one, and keep the dialog open while neither is given. Modes 1 and 2 load the saved card
 * chosen in the spinner into the host's details. They then replay its frame, candle, design and
 * background before redrawing. Modes 0 and 1 need a CondolenceCardActivity, and mode 2 and default
 * need a MultiColorCardActivity.
 */
package ads;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.ads.DialogSavedDetailsBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.HeadingUtils;

import binding.SpinnerRow;
import utils.InputUtils;

/**
 * Confirm handler shared by the heading and saved-card dialogs. The mode fixes both the host
 * activity type and the type of state. Modes 0 and default take a SpinnerRow, and modes 1 and 2
 * take a DialogSavedDetailsBinding. A mismatched pairing throws ClassCastException on click.
 */
public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Holds a SpinnerRow or a DialogSavedDetailsBinding, depending on which constructor built the
     * listener, and onClick casts it by mode.
     */
    public final Object state;
    public final int mode;
    public final AlertDialog dialog;
    public final BaseAdActivity host;

    /**
     * Used for the heading dialogs, modes 0 and default.
     */
    public DialogButtonListener(BaseAdActivity host, SpinnerRow state, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Object object = state;
        AlertDialog popupDialog = dialog;
        BaseAdActivity baseAdActivity = host;
        switch (mode) {
            case 0:
                CondolenceCardActivity condolenceCardActivity = (CondolenceCardActivity) baseAdActivity;
                // The keyboard is hidden first, so it goes away whether or not the dialog closes.
                InputUtils.hideKeyboard(condolenceCardActivity.activity, view);
                SpinnerRow spinnerRow = (SpinnerRow) object;
                // Spinner position 0 stands for the custom heading. With it chosen and the input
                // empty, a toast asks for a heading and the dialog stays open. SpinnerResetWatcher
                // moves the spinner back to 0 whenever the input changes, so typed text is what
                // gets used.
                if (((AppCompatSpinner) spinnerRow.headingSpinner).getSelectedItemPosition() == 0 && TextUtils.isEmpty(((TextInputEditText) spinnerRow.customHeadingInput).getText())) {
                    Toast.makeText(condolenceCardActivity.activity, condolenceCardActivity.getString(R.string.select_custom_heading), Toast.LENGTH_LONG).show();
                } else if (((AppCompatSpinner) spinnerRow.headingSpinner).getSelectedItemPosition() > 0) {
                    ((AppCompatTextView) condolenceCardActivity.binding.headingText).setText(((HeadingUtils) condolenceCardActivity.headingList.get(((AppCompatSpinner) spinnerRow.headingSpinner).getSelectedItemPosition())).getLocaleHeading(condolenceCardActivity.activity));
                    // Reached after the entry of headingList at the spinner's position is shown in
                    // its localized form, so the list and the spinner must keep the same order.
                    popupDialog.dismiss();
                } else {
                    // Input of only spaces passes the isEmpty check above and is trimmed here to
                    // an empty heading.
                    String trim = ((TextInputEditText) spinnerRow.customHeadingInput).getText().toString().trim();
                    ((AppCompatTextView) condolenceCardActivity.binding.headingText).setText(trim);
                    popupDialog.dismiss();
                }
                break;
            case 1:
                condolenceCardActivity = (CondolenceCardActivity) baseAdActivity;
                // The dialog closes before the check. Choosing position 0, the create-new row,
                // therefore closes it without changing the card.
                popupDialog.dismiss();
                DialogSavedDetailsBinding dialogBinding = (DialogSavedDetailsBinding) object;
                if (dialogBinding.savedDetailsSpinner.getSelectedItemPosition() != 0) {
                    // details becomes the object taken from itemList at the spinner position, and
                    // the heading view is filled from its stored heading.
                    DetailsUtils detailsUtils = condolenceCardActivity.details = (DetailsUtils) condolenceCardActivity.itemList.get(dialogBinding.savedDetailsSpinner.getSelectedItemPosition());
                    ((AppCompatTextView) condolenceCardActivity.binding.headingText).setText(detailsUtils.getHeading());
                    condolenceCardActivity.onItemSelected(condolenceCardActivity.details.getFramePosition());
                    condolenceCardActivity.onItemClick(condolenceCardActivity.details.getCandlePosition());
                    condolenceCardActivity.onPathSelected(condolenceCardActivity.details.getDesignPosition(), condolenceCardActivity.details.getDesignValue());
                    // The saved background index is applied only when the saved card type equals
                    // the current one, ignoring case. Otherwise the current background stays.
                    if (condolenceCardActivity.details.getCardType().equalsIgnoreCase(condolenceCardActivity.cardType))
                        condolenceCardActivity.setGradient(condolenceCardActivity.details.getBackgroundPosition());
                    // bindCardDetails runs last, so it draws from the fully restored selections.
                    condolenceCardActivity.bindCardDetails();
                    break;
                }
                break;
            case 2:
                // Same restore as mode 1, on MultiColorCardActivity: it reads extraList and draws
                // with applyColorTheme and bindDetails.
                MultiColorCardActivity multiColorCardActivity = (MultiColorCardActivity) baseAdActivity;
                popupDialog.dismiss();
                DialogSavedDetailsBinding dialogBinding2 = (DialogSavedDetailsBinding) object;
                if (dialogBinding2.savedDetailsSpinner.getSelectedItemPosition() != 0) {
                    DetailsUtils detailsUtils2 = multiColorCardActivity.details = (DetailsUtils) multiColorCardActivity.extraList.get(dialogBinding2.savedDetailsSpinner.getSelectedItemPosition());
                    multiColorCardActivity.binding.u.setText(detailsUtils2.getHeading());
                    multiColorCardActivity.onItemSelected(multiColorCardActivity.details.getFramePosition());
                    multiColorCardActivity.onItemClick(multiColorCardActivity.details.getCandlePosition());
                    multiColorCardActivity.onPathSelected(multiColorCardActivity.details.getDesignPosition(), multiColorCardActivity.details.getDesignValue());
                    if (multiColorCardActivity.details.getCardType().equalsIgnoreCase(multiColorCardActivity.cardType))
                        multiColorCardActivity.applyColorTheme(multiColorCardActivity.details.getBackgroundPosition());
                    multiColorCardActivity.bindDetails();
                    break;
                }
                break;
            default:
                // Same heading logic as mode 0, applied to MultiColorCardActivity's headings list
                // and its u view.
                MultiColorCardActivity multiColorCardActivity2 = (MultiColorCardActivity) baseAdActivity;
                InputUtils.hideKeyboard(multiColorCardActivity2.activity, view);
                SpinnerRow spinnerRow2 = (SpinnerRow) object;
                if (((AppCompatSpinner) spinnerRow2.headingSpinner).getSelectedItemPosition() == 0 && TextUtils.isEmpty(((TextInputEditText) spinnerRow2.customHeadingInput).getText())) {
                    Toast.makeText(multiColorCardActivity2.activity, multiColorCardActivity2.getString(R.string.select_custom_heading), Toast.LENGTH_LONG).show();
                } else if (((AppCompatSpinner) spinnerRow2.headingSpinner).getSelectedItemPosition() > 0) {
                    multiColorCardActivity2.binding.u.setText(((HeadingUtils) multiColorCardActivity2.headings
                            .get(((AppCompatSpinner) spinnerRow2.headingSpinner).getSelectedItemPosition())).getLocaleHeading(multiColorCardActivity2.activity));
                    popupDialog.dismiss();
                } else {
                    String trim = ((TextInputEditText) spinnerRow2.customHeadingInput).getText().toString().trim();
                    multiColorCardActivity2.binding.u.setText(trim);
                    popupDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Used for the saved-card dialogs, modes 1 and 2. The argument order differs from the other
     * constructor.
     */
    public DialogButtonListener(BaseAdActivity host, AlertDialog dialog, DialogSavedDetailsBinding state, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
        this.state = state;
    }
}
