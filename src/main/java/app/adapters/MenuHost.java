package app.adapters;

/**
 * Marks the screen that handles the main menu's entries.
 */
public interface MenuHost {
}
