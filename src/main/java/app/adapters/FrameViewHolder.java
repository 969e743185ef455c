/*
 * Row holder for CardAdapter frame cards; onCreateViewHolder assigns its binding.
 */
package app.adapters;

import android.view.View;

import databinding.ImageCardBinding;

import recycler.ItemViewHolder;

public final class FrameViewHolder extends ItemViewHolder {

    public ImageCardBinding binding;

    public FrameViewHolder(View itemView) {
        super(itemView);
    }
}
