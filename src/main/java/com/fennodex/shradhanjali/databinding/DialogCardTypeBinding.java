/*
 * Inflates dialog_card_type without a parent and holds its root and the two option views, which
 * callers give click listeners.
 */
package com.fennodex.shradhanjali.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennodex.shradhanjali.R;

/**
 * Binding of dialog_card_type: the two card types to choose from.
 */
public final class DialogCardTypeBinding {
    public final LinearLayoutCompat root;
    public final View condolenceOption;
    public final View multiColorOption;

    public DialogCardTypeBinding(LinearLayoutCompat root, View condolenceOption, View multiColorOption) {
        this.root = root;
        this.condolenceOption = condolenceOption;
        this.multiColorOption = multiColorOption;
    }

    public static DialogCardTypeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_card_type, null, false);
        // The options are kept as plain View, so any widget type in the layout works; a missing id
        // leaves that field null.
        return new DialogCardTypeBinding((LinearLayoutCompat) root, root.findViewById(R.id.condolenceOption), root.findViewById(R.id.multiColorOption));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
