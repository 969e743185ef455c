/*
 * Shows the besnu details card through the activity's binding when the box is checked. When it is
 * unchecked it sets the card GONE, so the card takes no space.
 */
package callbacks;

import android.view.View;
import android.widget.CompoundButton;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;

/**
 * The besnu checkbox shows or hides the besnu details.
 */
public final class BesnuCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditDetailsActivity activity;
    public final int kind;

    public BesnuCheckedListener(EditDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.binding.besnuDetailsCard.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
