/*
 * Row holder for ThemeAdapter gradient swatches; binding holds the layout whose background is
 * painted.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.internal.ads.GradientItemBinding;

import recycler.ItemViewHolder;

public final class GradientViewHolder extends ItemViewHolder {

    public GradientItemBinding binding;

    public GradientViewHolder(View itemView) {
        super(itemView);
    }
}
