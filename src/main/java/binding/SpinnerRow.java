/*
 * Wraps the inflated heading dialog. inflate looks up each child once and keeps it in a final
 * field, so callers wire listeners without further lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennodex.shradhanjali.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of dialog_heading: a spinner of headings, a field for a custom heading, and the
 * cancel and save buttons.
 */
public final class SpinnerRow {
    public final LinearLayoutCompat root;
    public final AppCompatSpinner headingSpinner;
    public final TextInputEditText customHeadingInput;
    public final AppCompatTextView btCancel;
    public final AppCompatTextView btSave;

    public SpinnerRow(LinearLayoutCompat root, AppCompatSpinner headingSpinner, TextInputEditText customHeadingInput, AppCompatTextView btCancel, AppCompatTextView btSave) {
        this.root = root;
        this.headingSpinner = headingSpinner;
        this.customHeadingInput = customHeadingInput;
        this.btCancel = btCancel;
        this.btSave = btSave;
    }

    public static SpinnerRow inflate(LayoutInflater inflater) {
        // A null parent means the root's layout params are not resolved here; AlertDialog.setView
        // gives the root its parent later.
        View root = inflater.inflate(R.layout.dialog_heading, null, false);
        // Each cast throws ClassCastException if the layout's widget types change, and a missing
        // id yields a null field.
        return new SpinnerRow((LinearLayoutCompat) root,
                (AppCompatSpinner) root.findViewById(R.id.headingSpinner),
                (TextInputEditText) root.findViewById(R.id.customHeadingInput),
                (AppCompatTextView) root.findViewById(R.id.btCancel),
                (AppCompatTextView) root.findViewById(R.id.btSave));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
