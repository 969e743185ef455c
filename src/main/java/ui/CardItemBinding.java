/*
 * Keeps a card's root and its two child views as fields that only the constructor sets; the kind
 * argument is not stored.
 */
package ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of a card with two child views. The kind names the layout: 17 is item_menu (icon,
 * name), 18 item_creation (delete icon, image); the views are the same either way.
 */
public final class CardItemBinding {
    public final MaterialCardView root;
    public final View primaryView;
    public final View secondaryView;

    public CardItemBinding(MaterialCardView root, View primaryView, View secondaryView, int kind) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
