/*
 * Uses the platform's dropdown item layout for both the closed spinner and its open list, since no
 * separate dropdown resource is set.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter of plain strings.
 */
public final class StringAdapter extends ArrayAdapter<String> {
    public StringAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
    }
}
