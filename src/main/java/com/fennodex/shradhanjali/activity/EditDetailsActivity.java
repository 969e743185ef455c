/*
 * Runs a form screen for entering or editing one person's details: name, date, month and day
 * spinners, a relation, a sud/vad choice, a list of family member rows and an optional besnu
 * section with location, date and times. onCreate fills the form from a serialized "info" extra,
 * or from a fresh DetailsUtils when there is none, and then wires every button and field to
 * listener objects built with this activity and an integer. Those listeners can reach the public
 * fields, which is why binding, lookups, details and activity are exposed. updateMessage rebuilds
 * the preview text from the relation, name and date. showDateTimePicker opens a dialog whose save
 * button writes the picked time into a given text view.
 */
package com.fennodex.shradhanjali.activity;

import androidx.appcompat.app.AlertDialog;

import adapters.DetailsAdapter;
import adapters.StringAdapter;

import ads.BaseAdActivity;
import ads.BesnuRadioListener;
import ads.DialogDismissListener;
import ads.EditDetailsClickListener;
import ads.MenuItemClickListener;
import ads.SpinnerResetWatcher;
import ads.SpinnerSummaryClickListener;

import android.os.Bundle;
import android.support.v4.media.session.LanguagePreference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import bindings.DialogTimePickerBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;

import databinding.ActivityEditDetailsBinding;


import helpers.ItemSelectedListener;
import data.DataProvider;

import java.util.ArrayList;
import java.util.Locale;

import listeners.SpinnerTouchListener;

import utils.InputUtils;

/**
 * Both showDateTimePicker and updateMessage read the activity and lookups fields, so they work
 * only after onCreate has assigned them.
 */
public class EditDetailsActivity extends BaseAdActivity {

    /**
     * Passed as the integer to the edtDate click listener, while the other
     * EditDetailsClickListener instances get 1 through 6.
     */
    public static final int DEFAULT_INDEX = 0;
    public ActivityEditDetailsBinding binding;
    public DataProvider lookups;
    /**
     * Holds either the object deserialized from the "info" extra or a new DetailsUtils, so it is
     * non-null once onCreate has run.
     */
    public DetailsUtils details;
    public EditDetailsActivity activity;


    /**
     * Builds a cancelable dialog from three spinners. The save listener receives the same hour,
     * minute and am/pm lists that back the adapters, plus the target text view.
     */
    public final void showDateTimePicker(final AppCompatTextView appCompatTexView) {
        DialogTimePickerBinding timePickerXmlBinding = DialogTimePickerBinding.inflate(LayoutInflater.from(activity), null, false);
        AlertDialog popupDialog = new AlertDialog.Builder(activity).setView(timePickerXmlBinding.getRoot()).setCancelable(true).create();
        ArrayList<String> hours = new ArrayList<>();
        // Adds "01" through "12", twelve entries. Locale.ENGLISH keeps the digits ASCII whatever
        // the device locale is.
        for (int i = 1; i <= 12; i++) {
            hours.add(String.format(Locale.ENGLISH, "%02d", i));

        }
        StringAdapter hoursAdapter = new StringAdapter(activity, hours);
        timePickerXmlBinding.spinnerHour.setAdapter(hoursAdapter);
        timePickerXmlBinding.spinnerHour.setSelection(Integer.MIN_VALUE, true);

        ArrayList<String> minutes = new ArrayList<>();
        // Adds "00" through "59", sixty entries, with the same zero padding as the hours.
        for (int i = 0; i <= 59; i++) {
            minutes.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        StringAdapter minutesAdapter = new StringAdapter(activity, minutes);
        timePickerXmlBinding.spinnerMinutes.setAdapter(minutesAdapter);
        timePickerXmlBinding.spinnerMinutes.setSelection(Integer.MIN_VALUE, true);

        ArrayList<String> ampm = new ArrayList<>();
        ampm.add("a.m.");
        ampm.add("p.m.");
        StringAdapter ampmAdapter = new StringAdapter(activity, ampm);
        timePickerXmlBinding.spinnerAmPm.setAdapter(ampmAdapter);
        timePickerXmlBinding.spinnerAmPm.setSelection(Integer.MIN_VALUE, true);

        timePickerXmlBinding.btCancel.setOnClickListener(new DialogDismissListener(popupDialog,2));
        timePickerXmlBinding.btSave.setOnClickListener(new SpinnerSummaryClickListener(popupDialog, appCompatTexView, hours, timePickerXmlBinding, minutes, ampm));
        popupDialog.show();

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before every later line, because all
        // view access goes through it.
        binding = ActivityEditDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Back simply finishes the activity. Registering with this as the lifecycle owner ties the
        // callback to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }

        });
        // This is assigned before any code that passes activity as a context, including the
        // adapters below.
        activity = EditDetailsActivity.this;
        hideActionBar();
        setupToolbar(findViewById(R.id.your_toolbar), getString(R.string.manage_your_details));
        // lookups must be created before the adapters. updateMessage later indexes its relation
        // list by spinner position.
        lookups = new DataProvider();

        binding.spinnerOfMonth.setAdapter(new DetailsAdapter(activity, lookups.getMonths(), 3));

        binding.spinnerOfDate.setAdapter(new DetailsAdapter(activity,lookups.getDays(), 0));

        binding.spinnerOfRelation.setAdapter(new DetailsAdapter(activity,lookups.getRelations(), 4));
        binding.spinnerOfRelation.setOnTouchListener(new SpinnerTouchListener(this, 3));


        binding.spinnerOfRelation.setOnItemSelectedListener(new ItemSelectedListener(this, 1));


        // The localized member name field and its hint appear only when the stored language is
        // neither "en" nor empty.
        if (LanguagePreference.getLanguage(activity).equalsIgnoreCase("en") || LanguagePreference.getLanguage(activity).isEmpty()) {
            binding.localeMemberName.setVisibility(View.GONE);
            binding.fmNameHint.setVisibility(View.GONE);
        }

        // Prefills the form only when the intent carries a non-null "info" extra. Otherwise the
        // else branch starts a blank record.
        if (getIntent() != null && getIntent().getSerializableExtra("info") != null) {
            details = (DetailsUtils) getIntent().getSerializableExtra("info");

            binding.edtAge.setText(details.getAge());
            binding.edtVillage.setText(details.getVillage());
            binding.edtCurrentVillage.setText(details.getCurrentVillage());
            // Relation position 0 clears the preview message. Any other position restores both the
            // selection and the saved message.
            if (details.getRelationPosition() == 0) {
                binding.spinnerOfRelation.setSelection(0);
                binding.tvMessage.setText("");

            } else {
                binding.spinnerOfRelation.setSelection(details.getRelationPosition());
                binding.tvMessage.setText(details.getMessage());
            }

            // Both branches leave at least one family row: a blank row when the saved list is
            // empty, or one filled row per saved member.
            if (details.getArrayListFamilyMember().isEmpty()) {
                addFamilyMember();
            } else {
                for (int k = 0; k < details.getArrayListFamilyMember().size(); k++) {
                    FamilyMemberUtils familyMemberModel = details.getArrayListFamilyMember().get(k);
                    View view = getLayoutInflater().inflate(R.layout.add_family_member_row, null);
                    TextInputEditText edtFamilyMemberNameItem = view.findViewById(R.id.name_family);
                    TextInputEditText edtFamilyMemberNoItem = view.findViewById(R.id.mobile_family);
                    AppCompatImageView removeTextBtn = view.findViewById(R.id.ivRemove);
                    edtFamilyMemberNameItem.setText(familyMemberModel.getMemberName());
                    edtFamilyMemberNoItem.setText(familyMemberModel.getMemberContactNo());
                    binding.familyMemberLayout.addView(view);
                    // Saved rows give the remove listener 1, while blank rows from addFamilyMember
                    // give it 0.
                    removeTextBtn.setOnClickListener(new MenuItemClickListener(this, view, 1));
                }
                updateMessage();
            }
            if (details.isBesnu()) {
                binding.besnuCheck.setChecked(true);
                binding.besnuDetailsCard.setVisibility(View.VISIBLE);
                // The besnu type is matched case-insensitively against the localized strings. If
                // neither matches, no radio is checked. Only special occasion hides the location
                // layout.
                if (details.getBesnuType().equalsIgnoreCase(getString(R.string.regular))) {
                    binding.radioRegular.setChecked(true);
                } else if (details.getBesnuType().equalsIgnoreCase(getString(R.string.special_occasion))) {
                    binding.radioSpecialOccasion.setChecked(true);
                    binding.besnuLocationLayout.setVisibility(View.GONE);
                }

                binding.besnuLocationInput.setText(details.getBesnuLocation());
                binding.besnuDateText.setText(details.getBesnuDate());
                binding.besnuStartTimeText.setText(details.getBesnuStartTime());
                binding.besnuEndTimeText.setText(details.getBesnuEndTime());
            } else {
                binding.besnuCheck.setChecked(false);
                binding.besnuDetailsCard.setVisibility(View.GONE);
            }
        } else {
            // A new DetailsUtils lets the shared lines below read getters the same way in both
            // branches.
            details = new DetailsUtils();
            binding.spinnerOfRelation.setSelection(0);
            binding.besnuDetailsCard.setVisibility(View.GONE);
            binding.tvMessage.setText("");
            addFamilyMember();
        }

        // These fields are filled for both the prefilled and the blank case.
        binding.edtName.setText(details.getName());
        binding.edtDate.setText(details.getDate());
        binding.spinnerOfMonth.setSelection(details.getMonthPosition());
        binding.spinnerOfDate.setSelection(details.getDayPosition());


        // The value is trimmed and lowercased, then compared case-insensitively. A value that
        // matches neither string leaves both radios unchecked.
        if (details.getSudVad().toLowerCase().trim().equalsIgnoreCase(getString(R.string.sud))) {
            binding.sudRadio.setChecked(true);
        } else if (details.getSudVad().toLowerCase().trim().equalsIgnoreCase(getString(R.string.vad))) {
            binding.vadRadio.setChecked(true);
        }
        // The watcher is attached after setText, so the prefilled name does not trigger it.
        binding.edtName.addTextChangedListener(new SpinnerResetWatcher(this, 2));

        binding.edtDate.setOnClickListener(new EditDetailsClickListener(this, DEFAULT_INDEX));
        // The checked listener is registered after the setChecked calls above, so restoring the
        // saved state does not fire it.
        binding.besnuCheck.setOnCheckedChangeListener(new callbacks.BesnuCheckedListener(this, 1));
        binding.besnuTypeGroup.setOnCheckedChangeListener(new BesnuRadioListener(this));

        binding.besnuDateText.setOnClickListener(new EditDetailsClickListener(this, 1));
        binding.besnuStartTimeText.setOnClickListener(new EditDetailsClickListener(this, 2));

        binding.besnuEndTimeText.setOnClickListener(new EditDetailsClickListener(this, 3));

        binding.btAddFamilyMember.setOnClickListener(new EditDetailsClickListener(this, 4));

        binding.btCancel.setOnClickListener(new EditDetailsClickListener(this, 5));
        binding.btSave.setOnClickListener(new EditDetailsClickListener(this, 6));
    }

    /**
     * Appends an empty row at the bottom of the family layout. Its remove listener receives the
     * row view so that row alone can be targeted.
     */
    public final void addFamilyMember() {
        View view = getLayoutInflater().inflate(R.layout.add_family_member_row, null);
        AppCompatImageView removeTextBtn = view.findViewById(R.id.ivRemove);
        removeTextBtn.setOnClickListener(new MenuItemClickListener(this, view, 0));
        binding.familyMemberLayout.addView(view);
    }

    /**
     * Does nothing unless both name and date are non-empty, which leaves tvMessage as it was. The
     * message format takes four values in order: relation, name, date and formatted date.
     */
    public final void updateMessage() {
        if (!TextUtils.isEmpty(binding.edtName.getText()) && !TextUtils.isEmpty(binding.edtDate.getText())) {
            // For gu, hi, mr and ne, the date digits go through localizeDigits and the date text
            // through localizeDate.
            if (LanguagePreference.getLanguage(activity).equalsIgnoreCase("gu") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("hi") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("mr") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("ne")) {
                // The spinner position indexes a fresh lookups.getRelations() list, so that list must
                // keep the same order as the one given to the relation adapter in onCreate.
                binding.tvMessage.setText(String.format(getString(R.string.message), lookups.getRelations().get(binding.spinnerOfRelation.getSelectedItemPosition()).getLocaleRelation(activity), binding.edtName.getText().toString().trim(), InputUtils.localizeDigits(activity, binding.edtDate.getText().toString().trim()), InputUtils.localizeDate(activity, binding.edtDate.getText().toString().trim())));
            } else {
                // Any other language, including "en" or an empty one, uses the raw trimmed date
                // and InputUtils.formatDate on it.
                binding.tvMessage.setText(String.format(getString(R.string.message), lookups.getRelations().get(binding.spinnerOfRelation.getSelectedItemPosition()).getLocaleRelation(activity), binding.edtName.getText().toString().trim(), binding.edtDate.getText().toString().trim(), InputUtils.formatDate(binding.edtDate.getText().toString().trim())));


            }
        }
    }


}
