/*
 * Inflates dialog_saved_details without a parent and keeps the spinner of saved cards and both
 * buttons in final fields for the caller to fill and wire.
 */
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennodex.shradhanjali.R;

/**
 * Binding of dialog_saved_details: the spinner of saved cards, cancel and ok.
 */
public final class DialogSavedDetailsBinding {
    public final LinearLayoutCompat root;
    public final AppCompatSpinner savedDetailsSpinner;
    public final AppCompatTextView btCancel;
    public final AppCompatTextView btOk;

    public DialogSavedDetailsBinding(LinearLayoutCompat root, AppCompatSpinner savedDetailsSpinner, AppCompatTextView btCancel, AppCompatTextView btOk) {
        this.root = root;
        this.savedDetailsSpinner = savedDetailsSpinner;
        this.btCancel = btCancel;
        this.btOk = btOk;
    }

    public static DialogSavedDetailsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_saved_details, null, false);
        // Each cast fails if the layout's widget types change, and a missing id leaves that field
        // null.
        return new DialogSavedDetailsBinding((LinearLayoutCompat) root,
                (AppCompatSpinner) root.findViewById(R.id.savedDetailsSpinner),
                (AppCompatTextView) root.findViewById(R.id.btCancel),
                (AppCompatTextView) root.findViewById(R.id.btOk));
    }
}
