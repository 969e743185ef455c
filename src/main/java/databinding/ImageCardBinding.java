/*
 * Pairs a card with its one image view, so a list holder can set the picture without looking it
 * up.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of a card holding one image (item_sticker, item_frame).
 */
public final class ImageCardBinding {
    public final MaterialCardView root;
    public final AppCompatImageView image;

    public ImageCardBinding(MaterialCardView root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }
}
