/*
 * Row holder for FamilyMemberAdapter; onCreateViewHolder assigns the binding with the name and
 * contact views.
 */
package app.adapters;

import android.view.View;

import com.google.android.gms.internal.measurement.MemberItemBinding;

import recycler.ItemViewHolder;

public final class MemberViewHolder extends ItemViewHolder {

    public MemberItemBinding binding;

    public MemberViewHolder(View itemView) {
        super(itemView);
    }
}
