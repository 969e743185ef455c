/*
 * Adapter listing family members in rows of two text views, a name and a contact line, both tinted
 * with the color given at construction. onCreateViewHolder verifies both children exist and wraps
 * them in a MemberItemBinding. onBindViewHolder reads the FamilyMemberUtils at the position and
 * fills both lines.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewLookup;
import com.google.android.gms.internal.measurement.MemberItemBinding;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import utils.InputUtils;

public final class FamilyMemberAdapter extends ItemAdapter {
    public final Context context;
    /**
     * Elements must be FamilyMemberUtils; a null list gives zero rows.
     */
    public final ArrayList members;
    public final int textColor;

    public FamilyMemberAdapter(Context context, ArrayList members, int textColor) {
        this.context = context;
        this.members = members;
        this.textColor = textColor;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493014, parent, false);
        // missingId is moved to the second ID before that lookup, so the exception names whichever
        // child was absent first.
        int missingId = 2131296900;
        AppCompatTextView firstView = (AppCompatTextView) ViewLookup.findChildViewById(view, 2131296900);
        if (firstView != null) {
            missingId = 2131296901;
            AppCompatTextView secondView = (AppCompatTextView) ViewLookup.findChildViewById(view, 2131296901);
            if (secondView != null) {
                // The inflated root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                MemberViewHolder holder = new MemberViewHolder(root);
                holder.binding = new MemberItemBinding(root, firstView, secondView);
                return holder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MemberViewHolder holder1 = (MemberViewHolder) holder;
        FamilyMemberUtils member = (FamilyMemberUtils) members.get(position);

        // Set text colors
        holder1.binding.nameText.setTextColor(textColor);
        holder1.binding.contactText.setTextColor(textColor);

        // Set member name
        String memberName = member.getMemberName();
        holder1.binding.nameText.setText(memberName);

        // Set contact number if available
        String contactNo = member.getMemberContactNo();
        // A blank or empty number clears the contact line, which may still show the number of the
        // member it was last bound to. A null number throws here, because trim is called on it.
        if (!contactNo.trim().isEmpty()) {
            // The line is two string resources followed by the number with its digits passed
            // through InputUtils.localizeDigits. The number is read again untrimmed, so
            // surrounding spaces reach localizeDigits.
            String contactText = context.getString(2131886354) +
                    context.getString(2131886388) +
                    InputUtils.localizeDigits(
                    		context,
                            member.getMemberContactNo()
                    );
            holder1.binding.contactText.setText(contactText);
        } else {
            holder1.binding.contactText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return members != null ? members.size() : 0;
    }
}
