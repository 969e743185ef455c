package app.adapters;

/**
 * Marks the screen that handles the actions on a saved creation.
 */
public interface CreationActionListener {
}
