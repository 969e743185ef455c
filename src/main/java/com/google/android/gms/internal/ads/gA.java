package com.google.android.gms.internal.ads;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_gradient: s is the card, t the layout that shows the gradient.
 */
public final class gA {
    public final MaterialCardView s;
    public final LinearLayoutCompat t;

    public gA(MaterialCardView s, LinearLayoutCompat t) {
        this.s = s;
        this.t = t;
    }
}
