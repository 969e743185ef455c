package app.adapters;

import android.view.View;

import com.google.android.gms.internal.measurement.y_2;

import recycler.ItemViewHolder;

/**
 * Holds a member row for FamilyMemberAdapter.
 */
public final class MemberViewHolder extends ItemViewHolder {

    public y_2 binding;

    public MemberViewHolder(View itemView) {
        super(itemView);
    }
}
