/*
 * Keeps a colour swatch card's root and its outer, border and inner views as fields that only the
 * constructor sets; kind is not stored.
 */
package viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_multi_color: a colour theme swatch with its outer, border and inner colours.
 * The kind (18) names the layout; it changes nothing here.
 */
public final class ColorItemBinding {
    public final MaterialCardView root;
    public final View outerView;
    public final View borderView;
    public final View innerView;

    public ColorItemBinding(MaterialCardView root, View outerView, View borderView, View innerView, int kind) {
        this.root = root;
        this.outerView = outerView;
        this.borderView = borderView;
        this.innerView = innerView;
    }
}
