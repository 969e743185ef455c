/*
 * Drives the details form end to end under Robolectric. A card editor opens with a photo, and its
 * first bottom-bar button starts EditDetailsActivity. The helpers then fill fields and answer the
 * date and time dialogs. The form's result goes back to the card, so the card's text can be
 * checked. Because started holds the intent the card last started, finishInto must follow the
 * openForm that set it. The later tests launch the form alone to check its save rules, its family
 * rows and its besnu section.
 */
package com.fennodex.shradhanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.EditDetailsActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import databinding.ActivityEditDetailsBinding;

/**
 * The details form, from the card's details button through the form's rules back to the
 * card.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsFormTest {
    /**
     * The intent the last openForm took from the card. finishInto replies to this same intent so
     * the card can match the result to its own request.
     */
    private Intent started;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
    }

    /**
     * Launches a card editor of the given type with the photo intent from TestSupport.cardPhoto,
     * so the editor opens with a picture as it would after a crop.
     */
    private static <T extends Activity> T card(Class<T> type) throws Exception {
        return TestSupport.launch(type, TestSupport.cardPhoto());
    }

    // Taps the card's details button and runs the editor on the intent it started.
    private EditDetailsActivity openForm(Activity card) {
        ((ViewGroup) card.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second openForm on
        // the same card reads the newer start and not this one.
        started = shadowOf(card).getNextStartedActivity();
        return TestSupport.launch(EditDetailsActivity.class, started);
    }

    // Hands the editor's result back to the card as Android would.
    private void finishInto(Activity card, EditDetailsActivity form) {
        // A form that has not finished has sent no final result, so the test stops here rather
        // than passing on a result code that could still change.
        assertTrue(form.isFinishing());
        shadowOf(card).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestSupport.idle();
    }

    private static EditDetailsActivity newForm() {
        return TestSupport.launch(EditDetailsActivity.class, new Intent());
    }

    /**
     * Opens the date dialog through the field, sets the date and confirms it. month is zero-based
     * as in DatePicker, so (2024, 2, 5) is 5 March 2024, which the form shows as 05-03-2024. The
     * dialog is returned so a caller can check its limits, such as the minimum date.
     */
    private static DatePickerDialog pickDate(View field, int year, int month, int day) {
        field.performClick();
        TestSupport.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        return dialog;
    }

    /**
     * The arguments are spinner positions, not clock values. The assertions show hour position 3
     * reading as 04 and am/pm position 1 as p.m., so (3, 0, 1) gives 04:00 p.m. and (5, 30, 1)
     * gives 06:30 p.m.
     */
    private static void pickTime(View field, int hour, int minute, int amPm) {
        field.performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerHour)).setSelection(hour);
        ((Spinner) dialog.findViewById(R.id.spinnerMinutes)).setSelection(minute);
        ((Spinner) dialog.findViewById(R.id.spinnerAmPm)).setSelection(amPm);
        // btSave is the time dialog's own confirm button, and the chosen time reaches the field on
        // this click.
        dialog.findViewById(R.id.btSave).performClick();
        TestSupport.idle();
    }

    /**
     * Reads a field inside one family row, where index counts the children of familyMemberLayout
     * in screen order.
     */
    private static TextView row(EditDetailsActivity form, int index, int field) {
        return form.binding.familyMemberLayout.getChildAt(index).findViewById(field);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    @Test
    public void savedDetailsShowOnTheCardAndComeBackToTheForm() throws Exception {
        CondolenceCardActivity card = card(CondolenceCardActivity.class);
        EditDetailsActivity form = openForm(card);
        ActivityEditDetailsBinding b = form.binding;
        b.edtName.setText("Ramesh Patel");
        pickDate(b.edtDate, 2024, 2, 5);
        b.edtAge.setText("82");
        b.edtVillage.setText("Anand");
        b.edtCurrentVillage.setText("Surat");
        // Relation position 1 is the one that the card's message below shows as Father.
        b.spinnerOfRelation.setSelection(1);
        TestSupport.idle();
        row(form, 0, R.id.name_family).setText("Suresh");
        row(form, 0, R.id.mobile_family).setText("9876543210");
        // The besnu box is ticked before the type is chosen, because the type, location, date and
        // time fields belong to the section the box shows.
        click(b.besnuCheck);
        click(b.radioRegular);
        b.besnuLocationInput.setText("Community hall");
        pickDate(b.besnuDateText, 2024, 2, 7);
        pickTime(b.besnuStartTimeText, 3, 0, 1);
        pickTime(b.besnuEndTimeText, 5, 30, 1);
        // This checks that hour position 3 with p.m. has already been written into the field
        // before save.
        assertEquals("04:00 p.m.", b.besnuStartTimeText.getText().toString());
        click(b.btSave);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        finishInto(card, form);

        // The card wraps each saved value in its own wording. The name gets a Late prefix, and
        // each date is followed by the written-out date in brackets.
        assertEquals("Late Ramesh Patel", text(card, R.id.tv_name));
        assertEquals("Passed away on 05-03-2024 (5 March 2024)", text(card, R.id.tv_date));
        assertEquals("Age: 82 from Anand now living in Surat", text(card, R.id.tv_address));
        assertEquals("With deep sorrow we share that our beloved Father Ramesh Patel left us on 05-03-2024 (5 March 2024).", text(card, R.id.tv_message));
        assertTrue(card.findViewById(R.id.ll_message).isShown());
        RecyclerView family = card.findViewById(R.id.rv_family);
        assertTrue(family.isShown());
        assertEquals("Suresh", ((TextView) family.getChildAt(0).findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("Contact: 9876543210", ((TextView) family.getChildAt(0).findViewById(R.id.tv_member_contact)).getText().toString());
        // The regular type gives the prayer-meeting title and keeps the typed location on the
        // card.
        assertEquals(" || Prayer meeting || ", text(card, R.id.tv_besnu_title));
        assertEquals("Community hall", text(card, R.id.tv_besnu_location));
        assertEquals("On 07-03-2024 (7 March 2024), from 04:00 p.m. to 06:30 p.m.", text(card, R.id.tv_besnu_info));

        // Opening the form again from the same card shows that the card passes its saved details
        // back in: one family row, the number, the chosen type and the end time.
        EditDetailsActivity again = openForm(card);
        assertEquals(1, again.binding.familyMemberLayout.getChildCount());
        assertEquals("9876543210", row(again, 0, R.id.mobile_family).getText().toString());
        assertTrue(again.binding.radioRegular.isChecked());
        assertEquals("06:30 p.m.", again.binding.besnuEndTimeText.getText().toString());
        // The number taken out again leaves the member's row on the card without one.
        row(again, 0, R.id.mobile_family).setText("");
        click(again.binding.btSave);
        finishInto(card, again);
        assertEquals("", ((TextView) family.getChildAt(0).findViewById(R.id.tv_member_contact)).getText().toString());
    }

    @Test
    public void cancelAndBackSendNothing() throws Exception {
        MultiColorCardActivity card = card(MultiColorCardActivity.class);
        EditDetailsActivity form = openForm(card);
        form.binding.edtName.setText("Ramesh");
        // Cancel ends the form with RESULT_CANCELED even though a name was typed.
        click(form.binding.btCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        finishInto(card, form);
        form = openForm(card);
        form.binding.edtName.setText("Ramesh");
        // Back finishes the form without setting any result intent.
        form.getOnBackPressedDispatcher().onBackPressed();
        assertNull(shadowOf(form).getResultIntent());
        finishInto(card, form);
        // Neither path reaches the card, so the name typed into the form twice never shows in
        // tv_name.
        assertEquals("", text(card, R.id.tv_name));
    }

    @Test
    public void gujaratiCardShowsTheLunarDateInGujaratiScript() throws Exception {
        // The language is set before the card launches, so both the card and the form it opens use
        // Gujarati resources.
        TestSupport.setLanguage("gu");
        MultiColorCardActivity card = card(MultiColorCardActivity.class);
        EditDetailsActivity form = openForm(card);
        ActivityEditDetailsBinding b = form.binding;
        b.spinnerOfRelation.setSelection(2);
        pickDate(b.edtDate, 2024, 2, 5);
        b.edtName.setText("રમેશ");
        // The form builds the message preview as the relation, date and name change, and it writes
        // the death date in Gujarati digits.
        String message = b.tvMessage.getText().toString();
        assertTrue(message.contains("માતા") && message.contains("રમેશ") && message.contains("૦૫-૦૩-૨૦૨૪"));
        // Month position 2, the vad radio and day position 4 together make the lunar date that the
        // card appends to its date line after comma separators.
        b.spinnerOfMonth.setSelection(2);
        click(b.vadRadio);
        b.spinnerOfDate.setSelection(4);
        // With relation position 0 and no family name entered, the card below shows neither the
        // message block nor the family block.
        b.spinnerOfRelation.setSelection(0);
        click(b.besnuCheck);
        // The special-occasion type puts the online text in the title and leaves the location off
        // the card.
        click(b.radioSpecialOccasion);
        pickDate(b.besnuDateText, 2024, 2, 7);
        pickTime(b.besnuStartTimeText, 3, 0, 1);
        pickTime(b.besnuEndTimeText, 5, 30, 1);
        click(b.btSave);
        finishInto(card, form);
        String comma = card.getString(R.string.comma);
        assertTrue(text(card, R.id.tv_date).contains("૦૫-૦૩-૨૦૨૪" + comma + "પોષ" + comma + card.getString(R.string.vad) + " - પાંચમ"));
        assertFalse(card.findViewById(R.id.ll_message).isShown());
        assertFalse(card.findViewById(R.id.ll_family).isShown());
        assertTrue(text(card, R.id.tv_besnu_title).contains(card.getString(R.string.online)));
        assertFalse(card.findViewById(R.id.tv_besnu_location).isShown());
        // The time keeps its p.m. suffix as it is, while its digits are written in Gujarati
        // script.
        assertTrue(text(card, R.id.tv_besnu_info).contains("૦૪:૦૦ p.m."));
    }

    /**
     * Each save click stops at the first check that fails. Fixing them one at a time therefore
     * walks the order: name, death date, location for the regular type, besnu date, then both
     * times.
     */
    @Test
    public void saveChecksRunInScreenOrder() {
        EditDetailsActivity form = newForm();
        ActivityEditDetailsBinding b = form.binding;
        click(b.btSave);
        assertEquals(form.getString(R.string.enter_name), b.edtName.getError().toString());
        b.edtName.setText("Ramesh");
        click(b.btSave);
        assertEquals(form.getString(R.string.select_death_date), ShadowToast.getTextOfLatestToast());
        pickDate(b.edtDate, 2024, 2, 5);
        click(b.besnuCheck);
        click(b.radioRegular);
        click(b.btSave);
        assertEquals(form.getString(R.string.enter_location), b.besnuLocationInput.getError().toString());
        // Switching to special occasion drops the location rule, so the next failure is the
        // missing besnu date.
        click(b.radioSpecialOccasion);
        click(b.btSave);
        assertEquals(form.getString(R.string.select_besnu_date), ShadowToast.getTextOfLatestToast());
        pickDate(b.besnuDateText, 2024, 2, 6);
        // Only the start time is set here, so the time check still fails on the missing end time.
        pickTime(b.besnuStartTimeText, 9, 0, 0);
        click(b.btSave);
        assertEquals(form.getString(R.string.select_besnu_time), ShadowToast.getTextOfLatestToast());
        // A failed check shows its message and leaves the form open.
        assertFalse(form.isFinishing());
        pickTime(b.besnuEndTimeText, 11, 0, 0);
        click(b.btSave);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void familyRowsGrowOnlyAfterANameAndTheLastRowStays() {
        EditDetailsActivity form = newForm();
        ViewGroup rows = form.binding.familyMemberLayout;
        // Adding while the only row has no name adds nothing. The count stays at one, a toast asks
        // for the name, and focus moves to that row's name field.
        click(form.binding.btAddFamilyMember);
        assertEquals(1, rows.getChildCount());
        assertEquals(form.getString(R.string.enter_family_member_name), ShadowToast.getTextOfLatestToast());
        assertTrue(row(form, 0, R.id.name_family).hasFocus());
        // Removing the only row opens no confirm dialog, so the last row always stays.
        click(rows.getChildAt(0).findViewById(R.id.ivRemove));
        assertNull(ShadowDialog.getLatestDialog());

        row(form, 0, R.id.name_family).setText("Suresh");
        click(form.binding.btAddFamilyMember);
        assertEquals(2, rows.getChildCount());
        View second = rows.getChildAt(1);
        click(second.findViewById(R.id.ivRemove));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer keeps the row. The positive answer below removes only that second
        // row, and the first row's text is left as it was.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, rows.getChildCount());
        click(second.findViewById(R.id.ivRemove));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, rows.getChildCount());
        assertEquals("Suresh", row(form, 0, R.id.name_family).getText().toString());
    }

    @Test
    public void besnuDetailsFollowTheCheckboxTypeAndDeathDate() throws Exception {
        EditDetailsActivity form = newForm();
        ActivityEditDetailsBinding b = form.binding;
        click(b.besnuCheck);
        assertTrue(b.besnuDetailsCard.isShown());
        // With no death date yet, the besnu date dialog does not open, and a toast asks for the
        // death date first.
        click(b.besnuDateText);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(form.getString(R.string.select_death_date), ShadowToast.getTextOfLatestToast());

        click(b.radioRegular);
        assertTrue(b.besnuLocationLayout.isShown());
        b.besnuLocationInput.setText("Community hall");
        // Special occasion hides the location field and clears its text, so switching back to
        // regular shows it empty.
        click(b.radioSpecialOccasion);
        assertFalse(b.besnuLocationLayout.isShown());
        assertEquals("", b.besnuLocationInput.getText().toString());
        click(b.radioRegular);
        assertTrue(b.besnuLocationLayout.isShown());

        pickDate(b.edtDate, 2024, 2, 5);
        DatePickerDialog besnu = pickDate(b.besnuDateText, 2024, 2, 7);
        // The besnu picker cannot go before the death date, because its minimum equals 05-03-2024
        // parsed as the start of that day.
        long death = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse("05-03-2024").getTime();
        assertEquals(death, besnu.getDatePicker().getMinDate());
        assertEquals("07-03-2024", b.besnuDateText.getText().toString());
        // Changing the death date clears a besnu date already chosen. Here 07-03-2024 is cleared
        // even though it still falls after the new date of 04-03-2024.
        pickDate(b.edtDate, 2024, 2, 4);
        assertEquals("04-03-2024", b.edtDate.getText().toString());
        assertEquals("", b.besnuDateText.getText().toString());
        click(b.besnuCheck);
        assertFalse(b.besnuDetailsCard.isShown());
    }
}
