/*
 * Follows a card made from a photo. Tapping the menu's first tile asks for the image permission,
 * and then a dialog picks the card type and starts a gallery pick. The pick result starts the
 * uCrop screen, and the crop result starts the chosen editor with the cropped file's path. Each
 * helper feeds the previous start back to MainActivity with receiveResult, so the helpers must run
 * in this order on the one main activity. Photos are written red on the left half and blue on the
 * right, so the tests can tell how the editor turned or scaled them.
 */
package com.fennodex.shradhanjali;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MainActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A card from a photo, from the menu's custom-image tile to the editor showing it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCardTest {
    /**
     * The one permission that every request, grant and rationale setting in these tests refers to.
     */
    private static final String IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // MainActivity is launched without an intent before each test, because every flow starts
        // from its menu list.
        main = TestSupport.launch(MainActivity.class, null);
    }

    private void tapCustomImage() { // the menu's first tile
        ((RecyclerView) main.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();
    }

    // Answers the system's permission screen; Android hands the answer back as an activity result.
    private void answerPermission(boolean granted, boolean mayAskAgain) {
        if (granted) {
            // Only a yes records a grant, so a no leaves the permission denied.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(IMAGES);
        }
        // mayAskAgain sets what Android reports for showing a rationale. True means the app may
        // ask again later, and false means the user refused for good.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(IMAGES, mayAskAgain);
        // Robolectric sees the permission request as an activity start. The reply carries the
        // names and results extras that the permission result reads, with 0 for granted and -1 for
        // denied.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{IMAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? 0 : -1}));
        TestSupport.idle();
    }

    // Chooses a card type in the open dialog; returns the gallery pick that it starts.
    private Intent chooseCardType(int optionId) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(optionId).performClick();
        TestSupport.idle();
        // The type dialog is closed before the gallery pick starts.
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK + " image/*", pick.getAction() + " " + pick.getType());
        return pick;
    }

    // Picks the photo, runs the crop screen on its request, hands its result back, returns the editor.
    private Intent pickAndCrop(Intent pick, File photo) throws Exception {
        // The gallery's answer is the file Uri of the photo, and the app then starts uCrop on it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.idle();
        Intent crop = shadowOf(main).getNextStartedActivity();
        // The crop screen itself runs on the crop intent, so the result handed back is the one
        // uCrop produces.
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // This returns the editor intent started after the crop, or null, as the cancel test
        // expects when nothing starts.
        return TestSupport.nextStarted(main, 0);
    }

    // A JPEG, red on its left half and blue on its right, with an EXIF orientation if given.
    private File writePhoto(int width, int height, String orientation) throws Exception {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // i % width is the column. For a width of 1600, columns 0 to 799 are red and columns
            // 800 to 1599 are blue.
            pixels[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
        }
        File file = new File(main.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation tag is written into the saved file afterwards, because Bitmap.compress
        // writes no EXIF.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file;
    }

    private static Bitmap shownPhoto(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
    }

    @Test
    public void photoFromMenuToEditor() throws Exception {
        tapCustomImage();
        assertEquals(IMAGES, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(true, false);
        Intent editor = pickAndCrop(chooseCardType(R.id.condolenceOption), writePhoto(1600, 800, null));

        File temp = new File(main.getCacheDir(), "IMG_temp");
        Bitmap cropped = BitmapFactory.decodeFile(temp.getPath());
        // From a 1600x800 photo the crop leaves a 720x720 square in the cache file IMG_temp, and
        // that path is what the editor gets.
        assertEquals("720x720", cropped.getWidth() + "x" + cropped.getHeight());
        assertEquals(temp.getPath(), editor.getStringExtra("ImagePath"));
        Bitmap photo = shownPhoto(TestSupport.launch(CondolenceCardActivity.class, editor));
        // The editor scales the 720 square up so that both sides are 900.
        assertEquals("900x900", photo.getWidth() + "x" + photo.getHeight());
        // the middle of the picked photo: red on the left, blue on the right
        assertTrue(Color.red(photo.getPixel(10, 450)) > 200 && Color.blue(photo.getPixel(10, 450)) < 60);
        assertTrue(Color.blue(photo.getPixel(890, 450)) > 200 && Color.red(photo.getPixel(890, 450)) < 60);
        // IMG_temp no longer exists once the editor has shown the photo.
        assertFalse(temp.exists());

        tapCustomImage();
        editor = pickAndCrop(chooseCardType(R.id.multiColorOption), writePhoto(1600, 800, null));
        assertEquals(900, shownPhoto(TestSupport.launch(MultiColorCardActivity.class, editor)).getWidth());
        // The multi-colour choice routes the crop result to MultiColorCardActivity instead of the
        // condolence editor.
        assertEquals(MultiColorCardActivity.class.getName(), editor.getComponent().getClassName());
        assertFalse(temp.exists());
    }

    @Test
    public void editorsTurnPhotoByExifAndScaleLongerSideTo900() throws Exception {
        for (Class<? extends Activity> type : new Class[]{CondolenceCardActivity.class, MultiColorCardActivity.class}) {
            // A 300x200 photo tagged as turned by 90 degrees becomes 200x300. Scaling its longer
            // side to 900 then gives 600x900 in both editors.
            File photo = writePhoto(300, 200, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            Bitmap shown = shownPhoto(TestSupport.launch(type, new Intent().putExtra("ImagePath", photo.getPath())));
            assertEquals(type.getSimpleName(), "600x900", shown.getWidth() + "x" + shown.getHeight());
        }
    }

    @Test
    public void editorsStartedAgainAfterTheirPhotoWasUsedShowNone() throws Exception {
        for (Class<? extends Activity> type : new Class[]{CondolenceCardActivity.class, MultiColorCardActivity.class}) {
            // A turn of the device starts the editor again with the same intent; its photo file is
            // gone, and a missing file decodes to nothing, as on a device.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            // recreate starts the editor again from the same intent after its first run has used
            // the photo.
            Activity editor = Robolectric.buildActivity(type, TestSupport.cardPhoto()).setup().recreate().get();
            assertNull(type.getSimpleName(), ((ImageView) editor.findViewById(R.id.iv_photo)).getDrawable());
        }
    }

    // Refuses for good the pending request; returns the dialog that the app shows then.
    private AlertDialog refuseForGood() {
        answerPermission(false, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A refusal for good shows the permission_required dialog instead of asking again.
        assertEquals(main.getString(R.string.permission_required), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void refusedPermissionAsksAgainThenOffersSettings() {
        tapCustomImage();
        // A refusal that may still be asked again shows no dialog.
        answerPermission(false, true);
        assertNull(ShadowDialog.getLatestDialog());
        refuseForGood().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // answers the request asked again
        TestSupport.idle();
        // The negative button of the settings dialog starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        tapCustomImage();
        refuseForGood().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The positive button opens this app's details page in Settings through a package: Uri.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void cancelledPickOrCropChangesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(IMAGES);
        tapCustomImage();
        // A cancelled gallery pick starts no crop screen.
        shadowOf(main).receiveResult(chooseCardType(R.id.condolenceOption), Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        tapCustomImage();
        shadowOf(main).receiveResult(chooseCardType(R.id.condolenceOption), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(writePhoto(100, 100, null))));
        TestSupport.idle();
        // A cancelled crop starts no editor and leaves no IMG_temp behind.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(TestSupport.nextStarted(main, 0));
        assertFalse(new File(main.getCacheDir(), "IMG_temp").exists());
    }
}
