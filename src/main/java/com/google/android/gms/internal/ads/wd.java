package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennodex.shradhanjali.R;

/**
 * Binding of dialog_saved_details: t is the root, u the spinner of saved cards, v cancel, w ok.
 */
public final class wd {
    public final LinearLayoutCompat t;
    public final AppCompatSpinner u;
    public final AppCompatTextView v;
    public final AppCompatTextView w;

    public wd(LinearLayoutCompat t, AppCompatSpinner u, AppCompatTextView v, AppCompatTextView w) {
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    public static wd c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_saved_details, null, false);
        return new wd((LinearLayoutCompat) root,
                (AppCompatSpinner) root.findViewById(R.id.savedDetailsSpinner),
                (AppCompatTextView) root.findViewById(R.id.btCancel),
                (AppCompatTextView) root.findViewById(R.id.btOk));
    }
}
