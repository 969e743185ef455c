/*
 * Row holder for ThemeAdapter color-theme cards; binding holds the three colored text views.
 */
package app.adapters;

import android.view.View;

import recycler.ItemViewHolder;

import viewbinding.ColorItemBinding;

public final class MultiColorViewHolder extends ItemViewHolder {

    public ColorItemBinding binding;

    public MultiColorViewHolder(View itemView) {
        super(itemView);
    }
}
