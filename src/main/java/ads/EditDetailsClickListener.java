/*
 * Handles clicks on EditDetailsActivity's controls, with type choosing the action. The actions are
 * the death-date and besnu-date pickers, the besnu start and end time pickers, adding a
 * family-member row, closing, and saving. Saving checks the inputs in a fixed order and stops at
 * the first failure with a field error or a message. It then copies the fields into the activity's
 * shared details object, builds one FamilyMemberUtils for each TableRow, and returns the details
 * as the "info" extra before the activity finishes. Date picks go to DateSetListener, which writes
 * the text back.
 */
package ads;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.EditDetailsActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import utils.InputUtils;

public final class EditDetailsClickListener implements View.OnClickListener {
    public final EditDetailsActivity activity;
    /**
     * 0 and 1 are the date pickers, 2 and 3 the time pickers, 4 adds a row, 5 closes, and any
     * other value saves.
     */
    public final int type;

    public EditDetailsClickListener(EditDetailsActivity editDetailsActivity, int type) {
        this.type = type;
        this.activity = editDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        EditDetailsActivity editDetailsActivity = this.activity;
        switch (type) {
            case 0:
                InputUtils.hideKeyboard(editDetailsActivity.activity, view);
                Calendar instance = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(editDetailsActivity.activity, new DateSetListener(editDetailsActivity, 0), instance.get(1), instance.get(2), instance.get(5));
                // A maximum one second before now means no later day can be chosen for the death
                // date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.setTitle(null);
                // 1 is Window.FEATURE_NO_TITLE; it must be requested before show(), and together
                // with setTitle(null) it removes the title bar.
                datePickerDialog.requestWindowFeature(1);
                datePickerDialog.show();
                return;
            case 1:
                // The besnu picker needs the death date as its lower bound, so an empty death date
                // shows a message and no picker.
                if (!editDetailsActivity.binding.edtDate.getText().toString().trim().isEmpty()) {
                    // The pattern matches DateSetListener's dd-MM-yyyy output, and Locale.ENGLISH
                    // keeps parsing the same whatever the device locale is.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(editDetailsActivity.binding.edtDate.getText().toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    InputUtils.hideKeyboard(editDetailsActivity.activity, view);
                    Calendar besnuCalendar = Calendar.getInstance();
                    // The picker opens on today, and DateSetListener type 1 writes the pick into
                    // besnuDateText.
                    DatePickerDialog besnuDatePickerDialog = new DatePickerDialog(editDetailsActivity.activity, new DateSetListener(editDetailsActivity, 1), besnuCalendar.get(1), besnuCalendar.get(2), besnuCalendar.get(5));
                    // The besnu date cannot be earlier than the date of death
                    besnuDatePickerDialog.getDatePicker().setMinDate(date.getTime());
                    besnuDatePickerDialog.setTitle(null);
                    besnuDatePickerDialog.requestWindowFeature(1);
                    besnuDatePickerDialog.show();
                    return;
                }
                MessageUtils.showMessage(editDetailsActivity.activity, editDetailsActivity.getString(2131886377));
                return;
            case 2:
                // The start and end buttons share the activity's time picker, which is handed the
                // text view it should fill.
                editDetailsActivity.showDateTimePicker(editDetailsActivity.binding.besnuStartTimeText);
                return;
            case 3:
                editDetailsActivity.showDateTimePicker(editDetailsActivity.binding.besnuEndTimeText);
                return;
            case 4:
                // A row is added only when the last child is a TableRow with a filled-in name, so
                // blank rows cannot build up.
                ViewGroup container = editDetailsActivity.binding.familyMemberLayout;
                // With an empty layout the index is -1, getChildAt returns null, the instanceof
                // test fails and nothing happens.
                View lastChild = container.getChildAt(container.getChildCount() - 1);
                if (lastChild instanceof TableRow) {
                    TextInputEditText nameInput = (TextInputEditText) lastChild.findViewById(R.id.name_family);
                    if (InputUtils.getText(nameInput).trim().isEmpty()) {
                        nameInput.requestFocus();
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(editDetailsActivity.activity, "" + editDetailsActivity.getString(2131886181), 1).show();
                        return;
                    }
                    editDetailsActivity.addFamilyMember();
                    return;
                }
                return;
            case 5:
                editDetailsActivity.finish();
                editDetailsActivity.playCloseAnimation();
                return;
            default:
                String name = InputUtils.getText(editDetailsActivity.binding.edtName);
                String deathDate = InputUtils.getText(editDetailsActivity.binding.edtDate);
                String age = InputUtils.getText(editDetailsActivity.binding.edtAge);
                String village = InputUtils.getText(editDetailsActivity.binding.edtVillage);
                String currentVillage = InputUtils.getText(editDetailsActivity.binding.edtCurrentVillage);
                String location = InputUtils.getText(editDetailsActivity.binding.besnuLocationInput);
                String besnuDate = InputUtils.getText(editDetailsActivity.binding.besnuDateText);
                String startTime = InputUtils.getText(editDetailsActivity.binding.besnuStartTimeText);
                String endTime = InputUtils.getText(editDetailsActivity.binding.besnuEndTimeText);
                // The checks run in order: name, death date, besnu location, besnu date, then both
                // times. Each failure returns before details is changed.
                if (name.isEmpty()) {
                    editDetailsActivity.binding.edtName.setError(editDetailsActivity.getString(2131886184));
                    editDetailsActivity.binding.edtName.requestFocus();
                    return;
                } else if (deathDate.isEmpty()) {
                    MessageUtils.showMessage(editDetailsActivity.activity, editDetailsActivity.getString(2131886377));
                    return;
                } else if (editDetailsActivity.binding.besnuCheck.isChecked() && editDetailsActivity.binding.radioRegular.isChecked() && location.isEmpty()) {
                    editDetailsActivity.binding.besnuLocationInput.setError(editDetailsActivity.getString(2131886180));
                    editDetailsActivity.binding.besnuLocationInput.requestFocus();
                    return;
                } else if (editDetailsActivity.binding.besnuCheck.isChecked() && besnuDate.isEmpty()) {
                    MessageUtils.showMessage(editDetailsActivity.activity, editDetailsActivity.getString(2131886374));
                    return;
                } else if (editDetailsActivity.binding.besnuCheck.isChecked() && (startTime.isEmpty() || endTime.isEmpty())) {
                    MessageUtils.showMessage(editDetailsActivity.activity, editDetailsActivity.getString(2131886375));
                    return;
                } else {
                    Intent intent = new Intent();
                    editDetailsActivity.details.setName(name);
                    editDetailsActivity.details.setDate(deathDate);
                    editDetailsActivity.details.setAge(age);
                    editDetailsActivity.details.setVillage(village);
                    editDetailsActivity.details.setCurrentVillage(currentVillage);
                    // The month and day spinners are stored as positions, not as their text.
                    editDetailsActivity.details.setMonthPosition(editDetailsActivity.binding.spinnerOfMonth.getSelectedItemPosition());
                    editDetailsActivity.details.setDayPosition(editDetailsActivity.binding.spinnerOfDate.getSelectedItemPosition());
                    // The stored value is the text of the matching string; if neither button is
                    // checked it is an empty string.
                    if (editDetailsActivity.binding.sudVadGroup.getCheckedRadioButtonId() == R.id.sud) {
                        editDetailsActivity.details.setSudVad(editDetailsActivity.getString(2131886390));
                    } else if (editDetailsActivity.binding.sudVadGroup.getCheckedRadioButtonId() == R.id.vad) {
                        editDetailsActivity.details.setSudVad(editDetailsActivity.getString(2131886405));
                    } else {
                        editDetailsActivity.details.setSudVad("");
                    }
                    editDetailsActivity.details.setRelationPosition(editDetailsActivity.binding.spinnerOfRelation.getSelectedItemPosition());
                    // Relation position 0 saves an empty message; any other position saves the
                    // message text as shown.
                    if (editDetailsActivity.binding.spinnerOfRelation.getSelectedItemPosition() == 0) {
                        editDetailsActivity.details.setMessage("");
                    } else {
                        editDetailsActivity.details.setMessage(InputUtils.getText(editDetailsActivity.binding.tvMessage));
                    }
                    DetailsUtils detailsUtils = editDetailsActivity.details;
                    ArrayList<FamilyMemberUtils> familyMembers = new ArrayList<>();
                    // Only TableRow children become family members, and each row is saved as
                    // typed, blank fields included.
                    for (int index = 0; index < editDetailsActivity.binding.familyMemberLayout.getChildCount(); index++) {
                        View row = editDetailsActivity.binding.familyMemberLayout.getChildAt(index);
                        if (row instanceof TableRow) {
                            TextInputEditText memberNameInput = (TextInputEditText) row.findViewById(R.id.name_family);
                            TextInputEditText memberContactInput = (TextInputEditText) row.findViewById(R.id.mobile_family);
                            String memberName = InputUtils.getText(memberNameInput);
                            String memberContact = InputUtils.getText(memberContactInput);
                            FamilyMemberUtils familyMemberUtils = new FamilyMemberUtils();
                            familyMemberUtils.setMemberName(memberName);
                            familyMemberUtils.setMemberContactNo(memberContact);
                            familyMembers.add(familyMemberUtils);
                        }
                    }
                    detailsUtils.setArrayListFamilyMember(familyMembers);
                    // If neither besnu type button is checked, the type and location already in
                    // details are left as they were.
                    if (editDetailsActivity.binding.besnuCheck.isChecked()) {
                        editDetailsActivity.details.setBesnu(true);
                        if (editDetailsActivity.binding.besnuTypeGroup.getCheckedRadioButtonId() == R.id.either_online_or_offline) {
                            editDetailsActivity.details.setBesnuType(editDetailsActivity.getString(2131886219));
                            editDetailsActivity.details.setBesnuLocation(InputUtils.getText(editDetailsActivity.binding.besnuLocationInput));
                        } else if (editDetailsActivity.binding.besnuTypeGroup.getCheckedRadioButtonId() == R.id.online) {
                            editDetailsActivity.details.setBesnuType(editDetailsActivity.getString(2131886391));
                            editDetailsActivity.details.setBesnuLocation("");
                        }
                        // The besnu date and times are trimmed before they are stored.
                        editDetailsActivity.details.setBesnuDate(editDetailsActivity.binding.besnuDateText.getText().toString().trim());
                        editDetailsActivity.details.setBesnuStartTime(editDetailsActivity.binding.besnuStartTimeText.getText().toString().trim());
                        editDetailsActivity.details.setBesnuEndTime(editDetailsActivity.binding.besnuEndTimeText.getText().toString().trim());
                    } else {
                        // An unchecked besnu clears the location, date and times, but the stored
                        // besnu type is not changed.
                        editDetailsActivity.details.setBesnu(false);
                        editDetailsActivity.details.setBesnuLocation("");
                        editDetailsActivity.details.setBesnuDate("");
                        editDetailsActivity.details.setBesnuStartTime("");
                        editDetailsActivity.details.setBesnuEndTime("");
                    }
                    InputUtils.hideKeyboard(editDetailsActivity.activity, view);
                    intent.putExtra("info", editDetailsActivity.details);
                    // -1 is Activity.RESULT_OK, which tells the caller to read the "info" extra.
                    editDetailsActivity.setResult(-1, intent);
                    editDetailsActivity.finish();
                    editDetailsActivity.playCloseAnimation();
                    return;
                }
        }
    }
}
