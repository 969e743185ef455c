/*
 * Holds a title card and its text view, filled by the caller with one entry's title.
 */
package com.google.android.gms.internal.measurement;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_title: the card and its text.
 */
public final class TitleItemBinding {
    public final MaterialCardView root;
    public final AppCompatTextView titleText;

    public TitleItemBinding(MaterialCardView root, AppCompatTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }
}
