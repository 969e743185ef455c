/*
 * Wraps the inflated time picker layout so callers reach its three spinners and two buttons
 * through final fields filled once in inflate.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennodex.shradhanjali.R;

/**
 * Binding of dialog_time_picker: hour, minute and a.m./p.m. spinners with cancel and save.
 */
public final class DialogTimePickerBinding {
    public final LinearLayoutCompat root;
    public final AppCompatSpinner spinnerHour;
    public final AppCompatSpinner spinnerMinutes;
    public final AppCompatSpinner spinnerAmPm;
    public final AppCompatTextView btCancel;
    public final AppCompatTextView btSave;

    public DialogTimePickerBinding(LinearLayoutCompat root, AppCompatSpinner spinnerHour, AppCompatSpinner spinnerMinutes, AppCompatSpinner spinnerAmPm, AppCompatTextView btCancel, AppCompatTextView btSave) {
        this.root = root;
        this.spinnerHour = spinnerHour;
        this.spinnerMinutes = spinnerMinutes;
        this.spinnerAmPm = spinnerAmPm;
        this.btCancel = btCancel;
        this.btSave = btSave;
    }

    public static DialogTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives correct layout params, while attach false leaves the add
        // to the explicit call below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout whose root is not a LinearLayoutCompat fails at this cast, and a missing id
        // leaves that field null.
        return new DialogTimePickerBinding((LinearLayoutCompat) root,
                (AppCompatSpinner) root.findViewById(R.id.spinnerHour),
                (AppCompatSpinner) root.findViewById(R.id.spinnerMinutes),
                (AppCompatSpinner) root.findViewById(R.id.spinnerAmPm),
                (AppCompatTextView) root.findViewById(R.id.btCancel),
                (AppCompatTextView) root.findViewById(R.id.btSave));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
