/*
 * Acts on text edits after they are applied. Modes 0 and 1 move a SpinnerRow's heading spinner
 * back to position 0, which DialogButtonListener reads as the custom heading choice. Any other
 * mode asks an EditDetailsActivity to refresh its message. The target's type must match the mode,
 * or the cast throws on the first edit.
 */
package ads;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;

import binding.SpinnerRow;

public final class SpinnerResetWatcher implements TextWatcher {

    public final Object target;
    public final int mode;

    public SpinnerResetWatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * Left empty, as only afterTextChanged acts.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i9, int i10, int i11) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Object obj = target;
        switch (mode) {
            case 0:
                ((AppCompatSpinner) ((SpinnerRow) obj).headingSpinner).setSelection(0);
                break;
            case 1:
                ((AppCompatSpinner) ((SpinnerRow) obj).headingSpinner).setSelection(0);
                break;
            default:
                EditDetailsActivity editDetailsActivity = (EditDetailsActivity) obj;
                editDetailsActivity.updateMessage();
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i9, int i10, int i11) {
    }
}
