/*
 * Turns a mixed-type list into spinner rows, picking the text getter for each item by the mode
 * fixed at construction. getView and getDropDownView both go through getText, so the closed
 * spinner and its open list show the same text. Only the open list of mode 2 adds a delete icon,
 * and its click handler gets the row's position and this adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.model.DayUtils;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.HeadingUtils;
import com.fennodex.shradhanjali.model.MonthUtils;
import com.fennodex.shradhanjali.model.RelationUtils;

import java.util.ArrayList;

import app.adapters.CardClickListener;

/**
 * Spinner adapter with a mode: 0 days, 1 headings, 2 saved cards (each entry but the first has a
 * delete control), 3 months, 4 relations; texts in the app's language.
 */
public final class DetailsAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The element type must match mode: DayUtils for 0, HeadingUtils for 1, DetailsUtils for 2,
     * MonthUtils for 3, RelationUtils otherwise. A mismatch throws ClassCastException in getText.
     */
    public final ArrayList items;
    public final int mode;

    public DetailsAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list is
        // unchanged.
        return position;
    }

    public final String getText(int position) {
        Object item = items.get(position);
        // Every mode outside 0 to 3 falls to the relation cast, not just 4.
        switch (mode) {
            case 0:
                return ((DayUtils) item).getLocaleDay(context);
            case 1:
                return ((HeadingUtils) item).getLocaleHeading(context);
            case 2:
                return ((DetailsUtils) item).getName();
            case 3:
                return ((MonthUtils) item).getLocaleMonth(context);
            default:
                return ((RelationUtils) item).getLocaleRelation(context);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused. Passing parent
        // with attach false lets the layout params fit the spinner without adding the view.
        TextView text = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        text.setText(getText(position));
        return text;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        text.setText(getText(position));
        // Every other mode, and position 0 of mode 2, gets a plain text row without a delete icon.
        if (mode != 2 || position == 0) {
            return text;
        }
        LinearLayout row = new LinearLayout(context);
        // Width 0 with weight 1 gives the text all the space the icon leaves, which pushes the
        // icon to the row's end.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        AppCompatImageView delete = new AppCompatImageView(context);
        delete.setImageResource(R.drawable.ic_delete);
        delete.setContentDescription(context.getString(R.string.delete));
        // The listener gets the row position so it can tell which saved card was tapped; kind 5
        // and this adapter go with it.
        delete.setOnClickListener(new CardClickListener(position, 5, this));
        row.addView(delete);
        return row;
    }
}
