/*
 * Saves cards from both editors and reads them back. MediaStoreProvider sits under the MediaStore
 * authority, records each inserted image's values and keeps its bytes in a cache file.
 * CardDatabase is opened directly to see the records that saving wrote. enterDetails hands an
 * editor a details result without running the form, and save and savedDetails tap the editors'
 * toolbar items. The tests cover the JPEG and its record with family members, the ad and My
 * Creations after a save, lists per language, deleting, and a nameless or failed save that records
 * nothing.
 */
package com.fennodex.shradhanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;
import com.fennodex.shradhanjali.activity.MyCreationActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;
import com.google.android.gms.internal.ads.CardDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;

import adnetwork.InterstitialAd;
import data.DataProvider;

/** Saving a card, and reusing or deleting saved details. */
@RunWith(RobolectricTestRunner.class)
public class SaveCardTest {
    /**
     * The tests read the inserted values and flip the full flag directly on this provider.
     */
    private MediaStoreProvider media;
    private CardDatabase cards;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Opened on the test context so its queries show what the editors saved.
        cards = new CardDatabase(TestSupport.context(), 1);
    }

    @Test
    public void savingDrawsTheCardToAJpegRecordsItAndOpensMyCreationsAfterTheAd() throws Exception {
        CondolenceCardActivity editor = TestSupport.launch(CondolenceCardActivity.class, TestSupport.cardPhoto());
        enterDetails(editor);
        // The record's frame position of 2 checked below comes from this choice made before
        // saving.
        TestSupport.choose(editor, 4, 2);
        save(editor);

        ContentValues image = media.inserted.get(0);
        String name = image.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // The display name is IMG- followed by fourteen digits and the .jpg extension.
        assertTrue(name, name.matches("IMG-\\d{14}\\.jpg"));
        assertEquals("image/jpeg", image.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/" + editor.getString(R.string.app_name) + "/", image.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The first insert gets id 1, so its bytes are in the file image-1, and a JPEG starts with
        // the bytes FF D8.
        byte[] jpeg = Files.readAllBytes(media.file(1).toPath());
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        // getCards filters by language and card type, and the condolence editor saves under its
        // text_title string.
        DetailsUtils saved = cards.getCards("en", editor.getString(R.string.text_title)).get(0);
        assertEquals("Ramesh Patel", saved.getName());
        assertEquals(name, saved.getImageName());
        assertEquals("Heartfelt Tribute", saved.getHeading());
        assertEquals(2, saved.getFramePosition());
        assertEquals("Suresh", saved.getArrayListFamilyMember().get(0).getMemberName());
        // The ad is shown exactly once, and My Creations is the next screen started.
        assertEquals(1, InterstitialAd.shownCount);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedDetailsOfThisLanguageGoOnANewCard() throws Exception {
        TestSupport.setLanguage("gu");
        MultiColorCardActivity first = TestSupport.launch(MultiColorCardActivity.class, TestSupport.cardPhoto());
        enterDetails(first);
        first.findViewById(R.id.tv_heading).performClick();
        AlertDialog headings = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) headings.findViewById(R.id.headingSpinner)).setSelection(2);
        headings.findViewById(R.id.btSave).performClick();
        save(first);
        TestSupport.setLanguage("hi");
        // In Hindi the Gujarati record is left out, so the spinner keeps only its single first
        // entry.
        assertEquals(1, savedDetails(TestSupport.launch(MultiColorCardActivity.class, TestSupport.cardPhoto())).getCount());

        TestSupport.setLanguage("gu");
        MultiColorCardActivity card = TestSupport.launch(MultiColorCardActivity.class, TestSupport.cardPhoto());
        // Every option button is set to position 2 first. Loading the saved details must therefore
        // put frame, colour, candle and heading back to index 0 and the design text back to the
        // first design.
        for (int button = 1; button <= 4; button++) {
            TestSupport.choose(card, button, 2);
        }
        Spinner spinner = savedDetails(card);
        // The spinner has one entry ahead of the one Gujarati record, so that record sits at
        // position 1.
        assertEquals(2, spinner.getCount());
        spinner.setSelection(1);
        // btOk loads the selected record onto the card.
        ShadowDialog.getLatestDialog().findViewById(R.id.btOk).performClick();
        TestSupport.idle();
        assertEquals("ૐ શાંતિ", ((TextView) card.findViewById(R.id.tv_heading)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_name)).getText().toString().contains("Ramesh Patel"));
        assertEquals(DataProvider.getDesigns().get(0), ((TextView) card.findViewById(R.id.tv_design_1)).getText().toString());
        assertEquals(DataProvider.getColorThemes().get(0).getOuterColor(), ((ColorDrawable) card.findViewById(R.id.outer_layout).getBackground()).getColor());
        assertEquals(0, card.frameIndex + card.colorIndex + card.candleIndex + card.headingIndex);
        assertEquals("Suresh", card.familyMembers.get(0).getMemberName());
    }

    @Test
    public void savingWithoutANameOrWithAFailedWriteRecordsNothing() throws Exception {
        for (Class<? extends Activity> type : new Class[]{CondolenceCardActivity.class, MultiColorCardActivity.class}) {
            Activity editor = TestSupport.launch(type, TestSupport.cardPhoto());
            save(editor);
            // Each editor shows its own prompt when no name has been entered.
            int askForName = editor instanceof CondolenceCardActivity ? R.string.add_info_toast : R.string.add_deceased_name;
            assertEquals(editor.getString(askForName), ShadowToast.getTextOfLatestToast());
            enterDetails(editor);
            // full makes the insert return no Uri, which is the failing write for this save.
            media.full = true;
            save(editor);
            media.full = false;
            assertEquals(editor.getString(R.string.photo_saved_error), ShadowToast.getTextOfLatestToast());
            // The failed save closes its dialog and opens no screen.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(editor).getNextStartedActivity());
        }
        // Neither the nameless save nor the failed save adds an image or a card row.
        assertTrue(media.inserted.isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(cards.getReadableDatabase(), "tblMyCards"));
    }

    @Test
    public void deletingSavedDetailsAsksThenRemovesThemWithTheirFamily() throws Exception {
        CondolenceCardActivity editor = TestSupport.launch(CondolenceCardActivity.class, TestSupport.cardPhoto());
        // The same record is inserted twice with the same family list, so deleting one must leave
        // the other's family rows alone.
        DetailsUtils record = details(); // as saved with no language chosen
        record.setHeading("Om Shanti");
        record.setLocale("en");
        record.setCardType(editor.cardType);
        int kept = (int) cards.insertCard(record);
        int deleted = (int) cards.insertCard(record);
        cards.insertFamilyMembers(kept, "en", record.getArrayListFamilyMember());
        cards.insertFamilyMembers(deleted, "en", record.getArrayListFamilyMember());

        // Position 0 is the first entry and positions 1 and 2 are the two records. Child 1 of
        // dropdown row 2 is clicked, which asks to delete the second record.
        Spinner spinner = savedDetails(editor);
        ((ViewGroup) spinner.getAdapter().getDropDownView(2, null, spinner)).getChildAt(1).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both records still exist while the question is open.
        assertEquals(2, cards.getCards("en", editor.cardType).size());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // After the delete the spinner has the first entry plus the one record that is left.
        assertEquals(2, spinner.getCount());
        assertEquals(kept, cards.getCards("en", editor.cardType).get(0).getId());
        assertEquals(1, cards.getCards("en", editor.cardType).size());
        // Deleting the card also deletes its family rows, found by card_id.
        assertEquals(0, DatabaseUtils.queryNumEntries(cards.getReadableDatabase(), "tblFamilyMembers", "card_id=?", new String[]{String.valueOf(deleted)}));
        // The list still matches the records: the one left goes on the card.
        spinner.setSelection(1);
        spinner.getRootView().findViewById(R.id.btOk).performClick();
        assertEquals("Om Shanti", ((TextView) editor.findViewById(R.id.tv_heading)).getText().toString());
        // Loading the remaining record sets the editor's details to that record's id.
        assertEquals(kept, editor.details.getId());
    }

    private static DetailsUtils details() {
        DetailsUtils details = new DetailsUtils();
        details.setName("Ramesh Patel");
        details.setDate("12-03-2024");
        FamilyMemberUtils member = new FamilyMemberUtils();
        member.setMemberName("Suresh");
        member.setMemberContactNo("9876543210");
        details.getArrayListFamilyMember().add(member);
        return details;
    }

    // The details form (Details button) answers with the filled-in details.
    private static void enterDetails(Activity editor) {
        ((ViewGroup) editor.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        // This answers the form's start with an info extra holding the details built above.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("info", details()));
    }

    private static void tap(Activity editor, int menuItem) {
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuItem, 0);
        TestSupport.idle();
    }

    private static void save(Activity editor) {
        // The two editors keep their save action under different toolbar item ids.
        tap(editor, editor instanceof CondolenceCardActivity ? R.id.menu_heading : R.id.action_adjust);
    }

    private static Spinner savedDetails(Activity editor) {
        tap(editor, editor instanceof CondolenceCardActivity ? R.id.menu_memorial : R.id.action_share);
        // The saved-details dialog is the latest one shown, and its spinner lists the records for
        // this language and card type.
        return ShadowDialog.getLatestDialog().findViewById(R.id.savedDetailsSpinner);
    }

    /** MediaStore as a device has it: a row and a file for each image; when full, no row. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Holds the values of each accepted insert, and position plus one is the id in the Uri
         * returned for it.
         */
        final ArrayList<ContentValues> inserted = new ArrayList<>();
        boolean full;

        File file(long id) {
            return new File(getContext().getCacheDir(), "image-" + id);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // When full, or if add fails, no Uri is returned. Otherwise the id is the list's new
            // size, so the first image gets 1.
            return full || !inserted.add(values) ? null : ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file for the Uri's id in the caller's mode. A write mode creates
            // image-<id>, which the test then reads.
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        // Nothing else of MediaStore is used.
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
