/*
 * Turns touch events on one view into changes of its translation and scale. Down and pointer-up
 * record where a drag starts; pointer-down records the two-finger span and the current scale; move
 * then either scales by the ratio of spans or shifts by the finger's travel. The start values are
 * kept between events in the TouchSettings passed in.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import gesture.TouchSettings;

/**
 * Moves the card's photo with one finger and zooms it with two.
 */
public final class PhotoTouchListener implements View.OnTouchListener {
    public final TouchSettings settings;

    public PhotoTouchListener(TouchSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchSettings s = settings;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // Lifting a finger re-anchors the drag at pointer 0's current position so the next
            // one-finger move starts from there, and startDistance 0 blocks scaling until a new
            // pointer-down measures a span.
            case MotionEvent.ACTION_POINTER_UP:
                s.startX = event.getX(0) + view.getTranslationX();
                s.startY = event.getY(0) + view.getTranslationY();
                s.startTranslationX = view.getTranslationX();
                s.startTranslationY = view.getTranslationY();
                s.startDistance = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                s.startDistance = distance(event);
                s.startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The startDistance check also keeps a zero span, with both fingers on one point,
                // from being used as a divisor.
                if (event.getPointerCount() > 1 && s.startDistance > 0) {
                    // Example: span 100 at pointer-down with scale 1, span 200 now, gives 1 × 200
                    // / 100 = 2.
                    float scale = s.startScale * distance(event) / s.startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (event.getPointerCount() == 1) {
                    // Event coordinates are relative to the moved view, so its translation is added back.
                    view.setTranslationX(s.startTranslationX + event.getX(0) + view.getTranslationX() - s.startX);
                    view.setTranslationY(s.startTranslationY + event.getY(0) + view.getTranslationY() - s.startY);
                }
                break;
            default:
                break;
        }
        // Consuming every event, the first down included, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    /**
     * Only pointers 0 and 1 are measured; a third finger has no effect on the span.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
