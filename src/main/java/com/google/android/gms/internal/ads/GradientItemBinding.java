/*
 * Holds an inflated gradient item. The caller paints the layout with a card's two colours and uses
 * the card as the clickable root.
 */
package com.google.android.gms.internal.ads;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_gradient: the card and the layout that shows the gradient.
 */
public final class GradientItemBinding {
    public final MaterialCardView root;
    public final LinearLayoutCompat gradientLayout;

    public GradientItemBinding(MaterialCardView root, LinearLayoutCompat gradientLayout) {
        this.root = root;
        this.gradientLayout = gradientLayout;
    }
}
