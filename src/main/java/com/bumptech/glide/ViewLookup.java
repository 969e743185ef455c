/*
 * Searches each child of the root in index order and returns the first view whose subtree holds
 * the id.
 */
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the hand-written bindings.
 */
public final class ViewLookup {
    // Returns the view with this id among the root's descendants, or null.
    public static View findChildViewById(View root, int id) {
        // A view that is not a group has no children, so nothing can match and the result is null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The root itself is never matched, only its children and their subtrees. For example,
            // the id of the root gives null unless a descendant shares it.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
