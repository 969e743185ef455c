/*
 * Holds the two text lines of a family member row, which the card screen fills from a member's
 * name and contact.
 */
package com.google.android.gms.internal.measurement;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding of item_family_member: the member's name and contact lines.
 */
public final class MemberItemBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView nameText;
    public final AppCompatTextView contactText;

    /**
     * The root is kept so the adapter can return it as the row view.
     */
    public MemberItemBinding(LinearLayoutCompat root, AppCompatTextView nameText, AppCompatTextView contactText) {
        this.root = root;
        this.nameText = nameText;
        this.contactText = contactText;
    }
}
