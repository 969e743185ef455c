/*
 * Row holder for CardAdapter saved-file previews; onCreateViewHolder assigns its binding.
 */
package app.adapters;

import android.view.View;

import recycler.ItemViewHolder;

import ui.CardItemBinding;

public final class PreviewViewHolder extends ItemViewHolder {

    public CardItemBinding binding;

    public PreviewViewHolder(View itemView) {
        super(itemView);
    }
}
