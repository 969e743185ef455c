/*
 * Shows the besnu location field when the either-online-or-offline button is checked, and hides
 * and empties it when online is checked; it reads the group's checked id itself, not the checkedId
 * argument.
 */
package ads;

import android.widget.RadioGroup;

import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.EditDetailsActivity;

public final class BesnuRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EditDetailsActivity activity;

    public BesnuRadioListener(EditDetailsActivity editDetailsActivity) {
        this.activity = editDetailsActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        EditDetailsActivity editDetailsActivity = this.activity;
        if (editDetailsActivity.binding.besnuTypeGroup.getCheckedRadioButtonId() == R.id.either_online_or_offline) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden field takes up no
            // layout space.
            editDetailsActivity.binding.besnuLocationLayout.setVisibility(0);
        } else if (editDetailsActivity.binding.besnuTypeGroup.getCheckedRadioButtonId() == R.id.online) {
            editDetailsActivity.binding.besnuLocationLayout.setVisibility(8);
            // Emptying the field stops an earlier typed location from staying in the hidden input.
            editDetailsActivity.binding.besnuLocationInput.setText("");
        }
    }
}
