/*
 * One click listener class serves several screens. It branches on the kind fixed at construction
 * and casts the stored BaseAdActivity to the screen that kind belongs to. The heading kinds build
 * a dialog from SpinnerRow, fill its spinner through DetailsAdapter in heading mode, and wire the
 * text watcher and both buttons with mode numbers that pick the host screen's behaviour.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MainActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;
import com.fennodex.shradhanjali.activity.SettingActivity;

import java.util.ArrayList;

import adapters.DetailsAdapter;
import ads.BaseAdActivity;
import ads.DialogButtonListener;
import ads.DialogDismissListener;
import ads.SpinnerResetWatcher;
import android.support.v4.media.session.LanguagePreference;
import binding.SpinnerRow;
import prefs.AppPreferences;

/**
 * Click handler with a kind: 5 and 6 open the heading dialog of the condolence and the
 * multicolour card, 7 stores the language checked in the settings and shows the app in it, 8
 * closes the web page.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final BaseAdActivity activity;
    public final int kind;

    public ViewClickHandler(BaseAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A kind used with the wrong activity throws ClassCastException at its cast.
        switch (kind) {
            case 5:
                showHeadingDialog(((CondolenceCardActivity) activity).headingList, 0, 0, 0);
                break;
            case 6:
                // Only the heading list and the three mode numbers differ between the two card
                // screens: kind 5 passes 0, 0, 0 and kind 6 passes 1, 4, 3.
                showHeadingDialog(((MultiColorCardActivity) activity).headings, 1, 4, 3);
                break;
            case 7:
                SettingActivity settingActivity = (SettingActivity) activity;
                int checked = settingActivity.binding.langGroup.getCheckedRadioButtonId();
                // Nested ternaries map the checked radio button to a code. With nothing checked,
                // getCheckedRadioButtonId returns -1, which matches no id and yields "en".
                String code = checked == R.id.lang_gu ? "gu" : checked == R.id.lang_hi ? "hi"
                        : checked == R.id.lang_mr ? "mr" : checked == R.id.lang_ne ? "ne" : "en";
                // apply writes to disk later but updates the in-memory preferences at once, so
                // MainActivity reads the new code when it starts.
                AppPreferences.getInstance(activity).preferences.edit().putString(LanguagePreference.KEY_LANGUAGE, code).apply();
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every screen of the old task, so no
                // screen drawn in the old language stays on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            // Kind 8, and any kind not matched above, closes the screen and plays the close
            // animation after finish.
            default:
                activity.finish();
                activity.playCloseAnimation();
                break;
        }
    }

    // Spinner of headings (entry 0: custom heading) and a custom text; the modes select the host.
    public final void showHeadingDialog(ArrayList headings, int watcherMode, int dismissMode, int saveMode) {
        SpinnerRow row = SpinnerRow.inflate(LayoutInflater.from(activity));
        // setCancelable(true) lets the back key or an outside tap dismiss the dialog without
        // either button.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(row.getRoot()).setCancelable(true).create();
        // Mode 1 makes DetailsAdapter read each entry as a HeadingUtils, so headings must hold
        // only those.
        row.headingSpinner.setAdapter(new DetailsAdapter(activity, headings, 1));
        // The dialog is created before the listeners so the dismiss and save listeners can hold
        // it, and it is shown only after all wiring is done.
        row.customHeadingInput.addTextChangedListener(new SpinnerResetWatcher(row, watcherMode));
        row.btCancel.setOnClickListener(new DialogDismissListener(dialog, dismissMode));
        row.btSave.setOnClickListener(new DialogButtonListener(activity, row, dialog, saveMode));
        dialog.show();
    }
}
