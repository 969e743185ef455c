package com.google.android.gms.internal.measurement;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder of two objects. ThemeAdapter's title item binding: s the card, t its text. MyCreationActivity's
 * review manager: s the review client, t the Handler the review flow answers on.
 */
public final class b_2 {
    public Object s;
    public Object t;

    public b_2() {
    }

    public b_2(MaterialCardView s, AppCompatTextView t) {
        this.s = s;
        this.t = t;
    }
}
