/*
 * Drives CondolenceCardActivity and MultiColorCardActivity under Robolectric through TestSupport.
 * TestSupport.choose(editor, strip, position) picks an entry from an option strip; going by the
 * checks here, strip 4 is frames, 1 backgrounds, 2 candles and 3 designs. Image changes are
 * awaited by polling because Glide loads off the main thread, and ads are counted through
 * InterstitialAd.shownCount.
 */
package com.fennodex.shradhanjali;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;
import com.fennodex.shradhanjali.model.GradientUtils;
import com.fennodex.shradhanjali.model.MultiColorUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adnetwork.InterstitialAd;
import app.adapters.FamilyMemberAdapter;
import data.DataProvider;

/** The option strip, the heading dialog and the photo of both card editors. */
@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {
    /**
     * The views chooseOneOfEachKind expects a new drawable in: the frame and both candles.
     */
    private static final int[] IMAGES = {R.id.iv_frame, R.id.iv_candle_1, R.id.iv_candle_2};

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
    }

    @Test
    public void condolenceCardTakesOneEntryOfEachKind() throws Exception {
        CondolenceCardActivity editor = TestSupport.launch(CondolenceCardActivity.class, TestSupport.cardPhoto());
        chooseOneOfEachKind(editor);
        // Entry 3, the background chosen in chooseOneOfEachKind, must now supply the gradient
        // layout's start and end colours.
        GradientUtils gradient = DataProvider.getGradients(editor).get(3);
        GradientDrawable background = (GradientDrawable) editor.findViewById(R.id.gradient_layout).getBackground();
        assertArrayEquals(new int[]{gradient.getStartColor(), gradient.getEndColor()}, background.getColors());
        assertArrayEquals(new int[]{2, 3, 1, 2}, new int[]{editor.frameIndex, editor.gradientIndex, editor.candleIndex, editor.headingIndex});
        assertAdOnThirteenthChoice(editor);
    }

    @Test
    public void multiColourCardTakesOneEntryOfEachKind() throws Exception {
        MultiColorCardActivity editor = TestSupport.launch(MultiColorCardActivity.class, TestSupport.cardPhoto());
        chooseOneOfEachKind(editor);
        // Theme 3 drives three places: the outer background, the heading's text colour and the
        // family list's text colour.
        MultiColorUtils theme = DataProvider.getColorThemes().get(3);
        assertEquals(theme.getOuterColor(), ((ColorDrawable) editor.findViewById(R.id.outer_layout).getBackground()).getColor());
        assertEquals(theme.getPrimaryColor(), ((TextView) editor.findViewById(R.id.tv_heading)).getCurrentTextColor());
        RecyclerView family = editor.findViewById(R.id.rv_family);
        assertEquals(theme.getSecondaryColor(), ((FamilyMemberAdapter) family.getAdapter()).textColor);
        assertArrayEquals(new int[]{2, 3, 1, 2}, new int[]{editor.frameIndex, editor.colorIndex, editor.candleIndex, editor.headingIndex});
        assertAdOnThirteenthChoice(editor);
    }

    @Test
    public void headingDialogTakesAListedOrTypedHeadingAndRefusesNone() throws Exception {
        // Set before each launch so both editors start in language gu.
        TestSupport.setLanguage("gu");
        for (Class<? extends Activity> type : new Class[]{CondolenceCardActivity.class, MultiColorCardActivity.class}) {
            TextView heading = TestSupport.launch(type, TestSupport.cardPhoto()).findViewById(R.id.tv_heading);
            View dialog = openHeadingDialog(heading);
            // Saving with no heading chosen and nothing typed shows the select_custom_heading
            // toast and keeps the dialog open.
            dialog.findViewById(R.id.btSave).performClick();
            assertEquals(heading.getContext().getString(R.string.select_custom_heading), ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ((Spinner) dialog.findViewById(R.id.headingSpinner)).setSelection(2);
            dialog.findViewById(R.id.btSave).performClick();
            assertEquals("ૐ શાંતિ", heading.getText().toString());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            dialog = openHeadingDialog(heading);
            Spinner spinner = dialog.findViewById(R.id.headingSpinner);
            spinner.setSelection(3);
            ((TextView) dialog.findViewById(R.id.customHeadingInput)).setText("  Ba ni yaad ");
            // Typing a custom heading resets the spinner to position 0, and the saved heading is
            // the typed text without its surrounding blanks.
            assertEquals(0, spinner.getSelectedItemPosition());
            dialog.findViewById(R.id.btSave).performClick();
            assertEquals("Ba ni yaad", heading.getText().toString());

            openHeadingDialog(heading).findViewById(R.id.btCancel).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void photoMovesWithOneFingerAndZoomsWithTwo() throws Exception {
        View photo = TestSupport.launch(CondolenceCardActivity.class, TestSupport.cardPhoto()).findViewById(R.id.iv_photo);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Down at (10, 10) with no translation anchors the drag at 10, 10; the move to (40, 30)
        // gives 0 + 40 + 0 − 10 = 30 and 0 + 30 + 0 − 10 = 20.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);
        // Pointer index 1 is shifted into the action so the masked action is POINTER_DOWN for the
        // second finger; the span is 100 and the scale still 1.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        // The span is now hypot(0, 200) = 200, so the scale becomes 1 × 200 / 100 = 2 on both
        // axes.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
    }

    // The dialog's content view.
    private static View openHeadingDialog(TextView heading) {
        heading.performClick();
        // Idling lets the dialog show before it is looked up; getRootView of a known child reaches
        // the dialog's top view.
        TestSupport.idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.headingSpinner).getRootView();
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds x, y pairs, one per pointer, so four floats give two pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, the precisions 1 and every other field 0; only the action,
        // pointers and coordinates vary.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // Frame 2, background 3, candle 1, design 2: the frame and both candle images are replaced
    // (Glide loads them in the background) and the three design labels show the design.
    private static void chooseOneOfEachKind(Activity editor) throws InterruptedException {
        Drawable[] before = new Drawable[IMAGES.length];
        for (int i = 0; i < IMAGES.length; i++) {
            // Passing null waits for the first image, so the later comparison is made against a
            // loaded drawable and not an empty view.
            before[i] = awaitImage(editor.findViewById(IMAGES[i]), null);
        }
        TestSupport.choose(editor, 4, 2);
        TestSupport.choose(editor, 1, 3);
        TestSupport.choose(editor, 2, 1);
        TestSupport.choose(editor, 3, 2);
        for (int i = 0; i < IMAGES.length; i++) {
            // Each image must become a different drawable object within the polling limit.
            assertNotSame(before[i], awaitImage(editor.findViewById(IMAGES[i]), before[i]));
        }
        for (int id : new int[]{R.id.tv_design_1, R.id.tv_design_2, R.id.tv_design_3}) {
            assertEquals(DataProvider.getDesigns().get(2), ((TextView) editor.findViewById(id)).getText().toString());
        }
    }

    private static Drawable awaitImage(ImageView view, Drawable old) throws InterruptedException {
        // Polls up to 250 times 20 ms, about five seconds, until a drawable is set and differs
        // from old; on timeout it returns whatever is there and the caller's assertion reports it.
        for (int i = 0; i < 250 && (view.getDrawable() == null || view.getDrawable() == old); i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        return view.getDrawable();
    }

    // onCreate makes two choices itself, so the user's 11th choice is the 13th.
    private static void assertAdOnThirteenthChoice(Activity editor) {
        // With onCreate's two choices and chooseOneOfEachKind's four, these six bring the count to
        // 12 and still no ad.
        for (int i = 0; i < 6; i++) {
            TestSupport.choose(editor, 3, 0);
        }
        assertEquals(0, InterstitialAd.shownCount);
        // Choice 13 shows exactly one interstitial; the editor stays open and starts no other
        // screen.
        TestSupport.choose(editor, 3, 1);
        assertEquals(1, InterstitialAd.shownCount);
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
