/*
 * Callback for ThemeAdapter title taps, given the position and the title string.
 */
package app.adapters;

public interface PathClickListener {
    void onPathSelected(int position, String str);
}
