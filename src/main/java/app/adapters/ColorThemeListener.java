package app.adapters;

/**
 * Marks the screen that handles the multicolour card's colour theme choice.
 */
public interface ColorThemeListener {
}
