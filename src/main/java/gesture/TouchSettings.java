/*
 * Start values for one gesture on the photo, written when the finger touches down and read while
 * it moves.
 */
package gesture;

/**
 * Where a drag or a pinch on the card's photo started.
 */
public final class TouchSettings {
    public float startX;
    public float startY;
    public float startTranslationX;
    public float startTranslationY;
    public float startDistance;
    /**
     * Starts at 1, meaning no scaling, so a first pinch scales from the photo's natural size.
     */
    public float startScale = 1f;
}
