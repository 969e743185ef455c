/*
 * Callback for CardAdapter frame taps, given the tapped row's position.
 */
package app.adapters;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
