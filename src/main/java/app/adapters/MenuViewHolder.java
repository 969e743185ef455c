/*
 * Row holder for ThemeAdapter menu cards; binding carries the icon and label views.
 */
package app.adapters;

import android.view.View;

import recycler.ItemViewHolder;

import ui.CardItemBinding;

public final class MenuViewHolder extends ItemViewHolder {

    public CardItemBinding binding;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
