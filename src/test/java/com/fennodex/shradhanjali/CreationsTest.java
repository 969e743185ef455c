/*
 * Exercises MyCreationActivity and PreviewActivity under Robolectric against real files in
 * Robolectric's shadow external storage. Before each test Pictures is pointed into the storage
 * root and FileProvider's cached roots are cleared; save then writes card files into the app-named
 * folder. Screens open through TestSupport, each click is followed by reading the next started
 * intent, and images that Glide loads are awaited by polling.
 */
package com.fennodex.shradhanjali;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.activity.MyCreationActivity;
import com.fennodex.shradhanjali.activity.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adnetwork.InterstitialAd;
import review.ReviewClient;

/** My creations, the review request after a save, the preview and sharing. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Recomputed in setUp after the public directory is redirected, so it always lies under the
     * root FileProvider serves.
     */
    private File folder;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // As on a device, Pictures lies in the external storage root that the app's FileProvider
        // serves; FileProvider caches the roots it parsed (an earlier test's folders): emptied.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), TestSupport.context().getString(R.string.app_name));
    }

    // A saved card, as the editors write them into Pictures/<app name>/.
    private File save(String name) throws Exception {
        // mkdirs also creates Pictures when it is missing; the data is always a 60 by 60 PNG,
        // whatever extension the name has.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static MyCreationActivity open(String canRequestReview) {
        // The flag travels as a String extra, "true" or "false", not as a boolean.
        return TestSupport.launch(MyCreationActivity.class, new Intent().putExtra("canRequestReview", canRequestReview));
    }

    private static View item(MyCreationActivity creations, int position) {
        // Only items the RecyclerView has already laid out are found.
        return ((RecyclerView) creations.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent tap(View view) throws InterruptedException {
        view.performClick();
        // Returns the next started intent of the view's activity, or null when the click started
        // none, as the not-installed test expects.
        return TestSupport.nextStarted((android.app.Activity) view.getContext(), 0);
    }

    // Glide loads on its own threads: waits until the image is set.
    private static boolean showsImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        // Up to 100 rounds of 20 ms; a height above 0 also requires the view to be laid out, not
        // just to hold a drawable.
        return view.getDrawable() != null && view.getHeight() > 0;
    }

    private PreviewActivity preview() throws Exception {
        save("card.jpg");
        MyCreationActivity creations = open("false");
        // With one saved card, position 0 is that card, listed without a review request.
        return TestSupport.launch(PreviewActivity.class, tap(item(creations, 0)));
    }

    @Test
    public void creationsOpenInPreview() throws Exception {
        File card = save("card_1.jpg");
        save("notes.txt");
        MyCreationActivity creations = open("false");
        // notes.txt is left out of the list, so only the image counts.
        assertEquals(1, ((RecyclerView) creations.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.GONE, creations.findViewById(R.id.imgLayout).getVisibility());
        assertTrue(showsImage((ImageView) item(creations, 0).findViewById(R.id.iv_creation)));

        Intent preview = tap(item(creations, 0));
        // The preview learns which file to show from the path extra.
        assertEquals(card.getPath(), preview.getStringExtra("path"));
        PreviewActivity screen = TestSupport.launch(PreviewActivity.class, preview);
        assertTrue(showsImage(screen.findViewById(R.id.image_view)));
    }

    @Test
    public void everyThirdTapShowsInterstitialThenPreview() throws Exception {
        save("card.jpg");
        MyCreationActivity creations = open("false");
        for (int tap = 1; tap <= 4; tap++) {
            assertNotNull(tap(item(creations, 0)));
            // Expected ad count after taps 1 to 4 is 0, 0, 1, 1, and every tap still starts the
            // next screen.
            assertEquals("tap " + tap, tap >= 3 ? 1 : 0, InterstitialAd.shownCount);
        }
    }

    @Test
    public void anUnlistableFolderShowsTheEmptyViewAndCardsSavedMeanwhileShowOnReturn() throws Exception {
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the folder belongs: it cannot be listed
        ActivityController<MyCreationActivity> screen = Robolectric.buildActivity(MyCreationActivity.class, new Intent()).setup();
        MyCreationActivity creations = screen.get();
        // With the folder unlistable, the empty view shows instead of the screen failing.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.imgLayout).getVisibility());
        screen.pause().stop();
        assertTrue(folder.delete());
        save("card.jpg");
        // The list is read again on the way back to the front, so the card saved while stopped
        // appears and the empty view hides.
        screen.restart().start().resume();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.imgLayout).getVisibility());
    }

    @Test
    public void deleteAsksRemovesRescansReloadsUntilEmptyView() throws Exception {
        save("card_1.jpg");
        save("card_2.jpg");
        MyCreationActivity creations = open("false");
        for (int left = 1; left >= 0; left--) {
            item(creations, 0).findViewById(R.id.iv_delete).performClick();
            // The file is still there while the confirmation dialog is open.
            assertEquals(left + 1, folder.list().length);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestSupport.idle();
            List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Intent scan = broadcasts.get(broadcasts.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            // The newest broadcast is a media scan of the deleted path, sent after the file is
            // already gone.
            assertFalse(new File(scan.getData().getPath()).exists());
            assertEquals(left, folder.list().length);
        }
        // Deleting the last card switches the open screen to the empty view without a relaunch.
        assertEquals(View.GONE, creations.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.imgLayout).getVisibility());
    }

    @Test
    public void reviewRequestedAfterSaveRunsOnlyWithPlayStore() {
        // Without the store app nothing is requested, even when canRequestReview is "true".
        open("true");
        TestSupport.idle();
        assertEquals(Collections.emptyList(), ReviewClient.reviewedPackages);

        // Once the store app is installed, only the "true" launch records this app's package.
        TestSupport.installPlayStore();
        open("false");
        TestSupport.idle();
        assertEquals(Collections.emptyList(), ReviewClient.reviewedPackages);
        open("true");
        TestSupport.idle();
        assertEquals(Collections.singletonList(TestSupport.context().getPackageName()), ReviewClient.reviewedPackages);
    }

    @Test
    public void shareSendsImageAndTextToApp() throws Exception {
        ShadowPackageManager apps = shadowOf(TestSupport.context().getPackageManager());
        // One messaging app is installed only as a package; a second is registered only as a
        // handler of image sends.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        apps.installPackage(whatsapp);
        ResolveInfo messenger = new ResolveInfo(); // an app that takes images
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = messenger.activityInfo.name = "com.facebook.orca";
        apps.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), messenger);
        PreviewActivity preview = preview();

        // The started intent wraps the send intent in EXTRA_INTENT; it is addressed to the
        // installed package and carries the image Uri and share_text followed by the package name.
        Intent send = tap(preview.findViewById(R.id.share_whatsapp)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/*", send.getType());
        assertEquals(preview.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(preview.getString(R.string.share_text) + preview.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        send = tap(preview.findViewById(R.id.share_messanger)).getParcelableExtra(Intent.EXTRA_INTENT);
        // The app found through the handler registration gets a send intent with no package set.
        assertNull(send.getPackage());
        assertEquals(preview.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWithoutTheAppSaysNotInstalled() throws Exception {
        PreviewActivity preview = preview();
        for (int button : new int[]{R.id.share_facebook, R.id.share_messanger}) {
            // Reset for each button so the toast checked is the one that click showed.
            ShadowToast.reset();
            // This test's package manager knows neither app, so nothing starts and the
            // not-installed toast shows.
            assertNull(tap(preview.findViewById(button)));
            assertEquals(preview.getString(R.string.this_app_is_not_installed_in_your_device), ShadowToast.getTextOfLatestToast());
        }
    }
}
