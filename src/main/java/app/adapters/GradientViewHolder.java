package app.adapters;

import android.view.View;

import com.google.android.gms.internal.ads.gA;

import recycler.ItemViewHolder;

/**
 * Holds a gradient swatch card for ThemeAdapter layout 1.
 */
public final class GradientViewHolder extends ItemViewHolder {

    public gA binding;

    public GradientViewHolder(View itemView) {
        super(itemView);
    }
}
