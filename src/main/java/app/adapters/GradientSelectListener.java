package app.adapters;

/**
 * Marks the screen that handles the condolence card's background choice.
 */
public interface GradientSelectListener {
}
