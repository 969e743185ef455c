/*
 * Callback for CardAdapter sticker taps, given the tapped row's position.
 */
package app.adapters;

public interface IndexClickListener {
    void onItemClick(int index);
}
