/*
 * Row holder for CardAdapter sticker cards; onCreateViewHolder fills in the image binding
 * afterward.
 */
package app.adapters;

import android.view.View;

import databinding.ImageCardBinding;

import recycler.ItemViewHolder;

public final class StickerViewHolder extends ItemViewHolder {

    public ImageCardBinding binding;

    public StickerViewHolder(View itemView) {
        super(itemView);
    }
}
