/*
 * Hides the keyboard as soon as a spinner on the details form is touched.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;

import utils.InputUtils;

/**
 * Touching the spinner hides the keyboard; the touch goes on to the spinner.
 */
public final class SpinnerTouchListener implements View.OnTouchListener {
    public final EditDetailsActivity activity;
    public final int kind;

    public SpinnerTouchListener(EditDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputUtils.hideKeyboard(activity, view);
        // Returning false leaves the event unconsumed, so the spinner still handles the tap and
        // opens its list.
        return false;
    }
}
