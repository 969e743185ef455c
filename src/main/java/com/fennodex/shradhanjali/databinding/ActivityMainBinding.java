/*
 * Inflates activity_main without a parent and keeps its root and menu grid in final fields.
 */
package com.fennodex.shradhanjali.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.R;

/**
 * Binding of activity_main: the toolbar and the grid of menu cards.
 */
public final class ActivityMainBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerview;

    public ActivityMainBinding(LinearLayoutCompat root, RecyclerView recyclerview) {
        this.root = root;
        this.recyclerview = recyclerview;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout params unresolved until setContentView adds it.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The recyclerview field is null if the layout lacks that id, and the casts fail if the
        // widget types change.
        return new ActivityMainBinding((LinearLayoutCompat) root, (RecyclerView) root.findViewById(R.id.recyclerview));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
