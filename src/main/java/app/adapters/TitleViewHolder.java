/*
 * Row holder for ThemeAdapter title cards; onCreateViewHolder assigns the binding holding the
 * title view.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.internal.measurement.TitleItemBinding;

import recycler.ItemViewHolder;

public final class TitleViewHolder extends ItemViewHolder {

    public TitleItemBinding binding;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
