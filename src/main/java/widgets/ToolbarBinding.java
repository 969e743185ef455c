/*
 * Wraps an included toolbar and its title: bind looks the title up inside the toolbar view, throws
 * when it is absent, and otherwise builds the binding through the constructor.
 */
package widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.fennodex.shradhanjali.R;

/**
 * Binding of layout_toolbar: the toolbar and its title text.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final AppCompatTextView toolbarTitle;

    public ToolbarBinding(Toolbar toolbar, AppCompatTextView toolbarTitle) {
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * toolbarView is the included toolbar itself. A missing title throws with its resource name.
     */
    public static ToolbarBinding bind(View toolbarView) {
        AppCompatTextView toolbarTitle = (AppCompatTextView) toolbarView.findViewById(R.id.toolbar_title);
        if (toolbarTitle == null) {
            // getResourceName gives the full package, type and entry name of the id, so the
            // message names the view exactly.
            throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(R.id.toolbar_title)));
        }
        // The cast needs toolbarView itself to be a Toolbar; any other view throws
        // ClassCastException here.
        return new ToolbarBinding((Toolbar) toolbarView, toolbarTitle);
    }
}
