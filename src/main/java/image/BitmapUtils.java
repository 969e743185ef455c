/*
 * Turns a view into a bitmap: a view with no size yet is laid out first, then the view is drawn
 * onto a canvas backed by a new bitmap.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap, as the card is saved.
 */
public final class BitmapUtils {

    /**
     * Returns an ARGB_8888 bitmap of the view's size holding what the view draws. A view that has
     * not been laid out yet is measured at its wanted size and laid out first.
     */
    public static Bitmap fromView(View view) {
        // A zero width or height triggers measuring. UNSPECIFIED lets the view take whatever size
        // its content asks for, and layout at 0,0 gives it that size without placing it on screen.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // A view that wants no size at all still gives a 1x1 bitmap, never an empty one.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children into the bitmap, and the caller then owns the
        // result.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
