package app.adapters;

import android.view.View;

import com.google.android.gms.internal.measurement.b_2;

import recycler.ItemViewHolder;

/**
 * Holds a title card for ThemeAdapter layout 0.
 */
public final class TitleViewHolder extends ItemViewHolder {

    public b_2 binding;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
