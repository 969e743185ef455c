/*
 * Gives the card screen direct references to every part of the memorial card and to the controls
 * under it. inflate builds activity_multi_color_card with no parent, finds each id once, and
 * passes the views to the constructor in letter order from b to y, then cardView. cardView is the
 * part meant for saving as an image. The option strip m and the seek bar n sit outside it, so they
 * stay out of the saved picture.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.R;

/**
 * Binding of activity_multi_color_card. The card is cardView, holding the outer view c, the
 * border b and the inner content d; m and n sit under the card.
 */
public final class MultiColorCardBinding {
    /**
     * root is the whole screen tree; cardView is only the card inside it.
     */
    public final RelativeLayout root;
    /** border (border_layout) */
    public final View b;
    /** outer frame (outer_layout) */
    public final View c;
    /** inner content (inner_layout) */
    public final View d;
    /** first candle (iv_candle_1) */
    public final AppCompatImageView e;
    /** second candle (iv_candle_2) */
    public final AppCompatImageView f;
    /** photo frame, drawn over h (iv_frame) */
    public final AppCompatImageView g;
    /** photo (iv_photo) */
    public final AppCompatImageView h;
    /** besnu block (ll_besnu) */
    public final LinearLayoutCompat i;
    /** family block (ll_family) */
    public final LinearLayoutCompat j;
    /** message block (ll_message) */
    public final LinearLayoutCompat k;
    /** family list in j (rv_family) */
    public final RecyclerView l;
    /** option strip under the card (rv_options) */
    public final RecyclerView m;
    /** seek bar under the card (seek_bar) */
    public final View n;
    /** age and villages (tv_address) */
    public final AppCompatTextView o;
    /** first design label (tv_design_1) */
    public final AppCompatTextView p;
    /** besnu time (tv_besnu_info) */
    public final AppCompatTextView q;
    /** besnu place (tv_besnu_location) */
    public final AppCompatTextView r;
    /** besnu title (tv_besnu_title) */
    public final AppCompatTextView s;
    /** second design label (tv_design_2) */
    public final AppCompatTextView t;
    /** heading (tv_heading) */
    public final AppCompatTextView u;
    /** message (tv_message) */
    public final AppCompatTextView v;
    /** third design label (tv_design_3) */
    public final AppCompatTextView w;
    /** date line (tv_date) */
    public final AppCompatTextView x;
    /** name (tv_name) */
    public final AppCompatTextView y;
    /** the whole card, saved as an image (card_view) */
    public final View cardView;

    /**
     * The parameters mirror the fields one for one. b, c, d, n and cardView are plain Views, so
     * any view class in the layout fits them; the other parameters must match their stated types.
     */
    public MultiColorCardBinding(
            RelativeLayout root, View b, View c, View d, AppCompatImageView e, AppCompatImageView f,
            AppCompatImageView g, AppCompatImageView h, LinearLayoutCompat i, LinearLayoutCompat j,
            LinearLayoutCompat k, RecyclerView l, RecyclerView m, View n, AppCompatTextView o,
            AppCompatTextView p, AppCompatTextView q, AppCompatTextView r, AppCompatTextView s,
            AppCompatTextView t, AppCompatTextView u, AppCompatTextView v, AppCompatTextView w,
            AppCompatTextView x, AppCompatTextView y, View cardView) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.cardView = cardView;
    }

    /**
     * With a null parent, the root's layout_ attributes in the XML have nothing to build
     * parameters from and are dropped. Whatever container later holds root decides its size.
     */
    public static MultiColorCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_multi_color_card, null, false);
        // A missing id leaves its field null, and a view of the wrong class throws
        // ClassCastException while these arguments are evaluated.
        return new MultiColorCardBinding(
                (RelativeLayout) root,
                root.findViewById(R.id.border_layout),
                root.findViewById(R.id.outer_layout),
                root.findViewById(R.id.inner_layout),
                (AppCompatImageView) root.findViewById(R.id.iv_candle_1),
                (AppCompatImageView) root.findViewById(R.id.iv_candle_2),
                (AppCompatImageView) root.findViewById(R.id.iv_frame),
                (AppCompatImageView) root.findViewById(R.id.iv_photo),
                (LinearLayoutCompat) root.findViewById(R.id.ll_besnu),
                (LinearLayoutCompat) root.findViewById(R.id.ll_family),
                (LinearLayoutCompat) root.findViewById(R.id.ll_message),
                (RecyclerView) root.findViewById(R.id.rv_family),
                (RecyclerView) root.findViewById(R.id.rv_options),
                root.findViewById(R.id.seek_bar),
                (AppCompatTextView) root.findViewById(R.id.tv_address),
                (AppCompatTextView) root.findViewById(R.id.tv_design_1),
                (AppCompatTextView) root.findViewById(R.id.tv_besnu_info),
                (AppCompatTextView) root.findViewById(R.id.tv_besnu_location),
                (AppCompatTextView) root.findViewById(R.id.tv_besnu_title),
                (AppCompatTextView) root.findViewById(R.id.tv_design_2),
                (AppCompatTextView) root.findViewById(R.id.tv_heading),
                (AppCompatTextView) root.findViewById(R.id.tv_message),
                (AppCompatTextView) root.findViewById(R.id.tv_design_3),
                (AppCompatTextView) root.findViewById(R.id.tv_date),
                (AppCompatTextView) root.findViewById(R.id.tv_name),
                root.findViewById(R.id.card_view));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
