/*
 * Handles the toolbar menu and one activity result for the multi-color card screen, reading and
 * writing fields on the MultiColorCardActivity it was built with. A result with code -1 replaces
 * the activity's details with the serialized "info" extra and rebinds them. The share item opens a
 * dialog whose spinner lists saved cards from cardDatabase. The adjust item renders the card view
 * to a JPEG under the app's Pictures folder, fills details from the screen's current state, and
 * stores the card and its family members. It then shows an interstitial or opens the creations
 * screen.
 */
package ads;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.media.session.LanguagePreference;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatSpinner;

import adapters.DetailsAdapter;

import com.google.android.gms.internal.ads.DialogSavedDetailsBinding;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;

import image.BitmapUtils;
import utils.InputUtils;
import text.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

/**
 * One instance serves as both the result callback and the menu listener. It keeps no state of its
 * own, and every value it reads or changes lives on the activity.
 */
public final class CardMenuListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {

    public final MultiColorCardActivity activity;

    public CardMenuListener(MultiColorCardActivity multiColorCardActivity) {
        this.activity = multiColorCardActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The callback is raw-typed, so the object is cast here and must be the ActivityResult
        // delivered by an activity-result launcher.
        ActivityResult activityResult = (ActivityResult) obj;
        MultiColorCardActivity multiColorCardActivity = this.activity;
        // -1 equals Activity.RESULT_OK. Any other code, or a null data Intent, leaves the current
        // details and the screen unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                multiColorCardActivity.details = (DetailsUtils) data.getSerializableExtra("info");
                // bindDetails runs only after details has been replaced, so the screen shows the
                // returned values.
                multiColorCardActivity.bindDetails();
            }
        }
    }

    /**
     * Returns true for every item, including ids it does not handle, so the click is always
     * reported as consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str;
        MultiColorCardActivity multiColorCardActivity = this.activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_share) {
            DialogSavedDetailsBinding dialogBinding = DialogSavedDetailsBinding.inflate(LayoutInflater.from(multiColorCardActivity.activity));
            AlertDialog.Builder builder = new AlertDialog.Builder(multiColorCardActivity.activity);
            builder.setView(dialogBinding.root);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            // The list is rebuilt each time the share dialog opens. Position 0 is always a "none"
            // placeholder, so spinner position n maps to entry n - 1 of the getCards results.
            // For example, position 1 is the first result.
            multiColorCardActivity.extraList = new ArrayList<>();
            DetailsUtils detailsUtils = new DetailsUtils();
            detailsUtils.setName(multiColorCardActivity.getString(R.string.none));
            multiColorCardActivity.extraList.add(detailsUtils);
            // The first argument to getCards is "en" only when the trimmed getLanguage value is empty,
            // and the app language otherwise.
            if (LanguagePreference.getLanguage(multiColorCardActivity.activity).trim().isEmpty()) {
                str = "en";
            } else {
                str = LanguagePreference.getLanguage(multiColorCardActivity.activity);
            }
            multiColorCardActivity.extraList.addAll(multiColorCardActivity.cardDatabase.getCards(str, multiColorCardActivity.cardType));
            DetailsAdapter detailsAdapter = new DetailsAdapter(multiColorCardActivity.activity, multiColorCardActivity.extraList, 2);
            AppCompatSpinner appCompatSpinner = dialogBinding.savedDetailsSpinner;
            appCompatSpinner.setAdapter(detailsAdapter);
            appCompatSpinner.setSelection(Integer.MIN_VALUE, true);
            // Cancel only dismisses the dialog. OK passes the activity, the dialog and the binding
            // to DialogButtonListener, which can then read the spinner against extraList.
            dialogBinding.btCancel.setOnClickListener(new DialogDismissListener(dialog, 3));
            dialogBinding.btOk.setOnClickListener(new DialogButtonListener(multiColorCardActivity, dialog, dialogBinding, 2));
            dialog.show();
        } else if (itemId == R.id.action_adjust) {
            // A non-empty deceased name is required: an empty name only shows a message, and
            // nothing is written. details and its name must be non-null, because isEmpty is called
            // on them directly.
            if (multiColorCardActivity.details.getName().isEmpty()) {
                MessageUtils.showMessage(multiColorCardActivity.activity, multiColorCardActivity.getString(R.string.add_deceased_name));
            } else {
                // The progress dialog is configured in horizontal style (1) with a maximum of 100.
                // It is dismissed before either the success toast or the error toast is shown.
                ProgressDialog progressDialog = new ProgressDialog(multiColorCardActivity.activity);
                progressDialog.setTitle(multiColorCardActivity.getString(R.string.please_wait));
                progressDialog.setMessage(multiColorCardActivity.getString(R.string.loading));
                progressDialog.setProgressStyle(1);
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.show();
                // The name is IMG- followed by day, month, four-digit year, hours, minutes and
                // seconds, then .jpg. Locale.ENGLISH keeps the digits ASCII. Two saves in the same
                // second produce the same name.
                String imageName = "IMG-" + new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
                // Android 10+ saves through MediaStore; older versions write the file directly
                if (Build.VERSION.SDK_INT >= 29) {
                    Uri insert = null;
                    try {
                        // These are the MediaStore display name, MIME type and relative path
                        // columns, which place the image under Pictures/<app name>/.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", imageName);
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + multiColorCardActivity.getString(R.string.app_name) + File.separator);
                        ContentResolver contentResolver = multiColorCardActivity.getContentResolver();
                        insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // try-with-resources closes the stream before the scan and database steps
                        // run. JPEG quality 100 is the highest setting.
                        try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                            // The card is rendered from binding.cardView at the moment of saving,
                            // so the stored image matches what is on screen.
                            BitmapUtils.fromView(multiColorCardActivity.binding.cardView).compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                            openOutputStream.flush();
                        }
                        progressDialog.dismiss();
                        MediaScannerConnection.scanFile(multiColorCardActivity.activity, new String[]{insert.getPath()}, new String[]{"*/*"}, null);
                        Toast.makeText(multiColorCardActivity.activity, multiColorCardActivity.getString(R.string.image_saved), 0).show();
                        // The heading is the trimmed text of binding.u.
                        multiColorCardActivity.details.setHeading(multiColorCardActivity.binding.u.getText().toString().trim());
                        multiColorCardActivity.details.setImageName(imageName);
                        // The locale is forced to "en" under the same condition used when building
                        // the share list. Otherwise it is the app language.
                        if (LanguagePreference.getLanguage(multiColorCardActivity.activity).trim().isEmpty()) {
                            multiColorCardActivity.details.setLocale("en");
                        } else {
                            multiColorCardActivity.details.setLocale(LanguagePreference.getLanguage(multiColorCardActivity.activity));
                        }
                        // The screen's selection state is copied into details: frameIndex becomes
                        // the frame position, colorIndex the background, candleIndex the candle,
                        // headingIndex the design position and selectedText the design value.
                        multiColorCardActivity.details.setFramePosition(multiColorCardActivity.frameIndex);
                        multiColorCardActivity.details.setBackgroundPosition(multiColorCardActivity.colorIndex);
                        multiColorCardActivity.details.setCandlePosition(multiColorCardActivity.candleIndex);
                        multiColorCardActivity.details.setDesignPosition(multiColorCardActivity.headingIndex);
                        multiColorCardActivity.details.setDesignValue(multiColorCardActivity.selectedText);
                        multiColorCardActivity.details.setCardType(multiColorCardActivity.cardType);
                        // details is passed to insertCard only after every field above is set. The
                        // value it returns is narrowed to int and used as the card id for the
                        // family members.
                        int cardId = (int) multiColorCardActivity.cardDatabase.insertCard(multiColorCardActivity.details);
                        ArrayList arrayList = multiColorCardActivity.familyMembers;
                        // Family members are stored with the locale that details received just
                        // above, so both tables share it.
                        multiColorCardActivity.cardDatabase.insertFamilyMembers(cardId, multiColorCardActivity.details.getLocale(), arrayList);
                        // lastNotice is set before the screen changes, on both the MediaStore and
                        // the direct-file paths.
                        multiColorCardActivity.lastNotice = multiColorCardActivity.getString(R.string.app_name);
                        // reviewEligible chooses the next step: the interstitial when it is true,
                        // otherwise openCreation directly.
                        if (multiColorCardActivity.reviewEligible) {
                            multiColorCardActivity.showInterstitial();
                        } else {
                            multiColorCardActivity.openCreation();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(multiColorCardActivity.activity, multiColorCardActivity.getString(R.string.error), 0).show();
                    }
                } else {
                    // For versions below 29, the file is written straight into the public
                    // Pictures/<app name> folder, and the folder is created when it is missing.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + multiColorCardActivity.getString(R.string.app_name) + File.separator);
                    if (!file.isDirectory() && !file.exists()) {
                        file.mkdirs();
                    }
                    // imagePath is that same folder joined with imageName through
                    // StringUtils.concat.
                    String imagePath = StringUtils.concat(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()).append(File.separator).append(multiColorCardActivity.getString(R.string.app_name)), File.separator, imageName);
                    Uri contentUri = InputUtils.getContentUri(multiColorCardActivity.activity, imagePath);
                    File file2 = new File(imagePath);
                    // If a file with this name already exists, as after a second save within the
                    // same second, the action ends here. Only the progress dialog is dismissed,
                    // nothing is written or stored, and true is still returned.
                    if (file2.exists()) {
                        progressDialog.dismiss();
                        return true;
                    }
                    Bitmap bitmap = BitmapUtils.fromView(multiColorCardActivity.binding.cardView);
                    try {
                        try {
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            progressDialog.dismiss();
                            MediaScannerConnection.scanFile(multiColorCardActivity.activity, new String[]{new File(imagePath).getPath()}, new String[]{"*/*"}, null);
                            Toast.makeText(multiColorCardActivity.activity, multiColorCardActivity.getString(R.string.image_saved), 0).show();
                            multiColorCardActivity.details.setHeading(multiColorCardActivity.binding.u.getText().toString().trim());
                            multiColorCardActivity.details.setImageName(imageName);
                            if (LanguagePreference.getLanguage(multiColorCardActivity.activity).trim().isEmpty()) {
                                multiColorCardActivity.details.setLocale("en");
                            } else {
                                multiColorCardActivity.details.setLocale(LanguagePreference.getLanguage(multiColorCardActivity.activity));
                            }
                            multiColorCardActivity.details.setFramePosition(multiColorCardActivity.frameIndex);
                            multiColorCardActivity.details.setBackgroundPosition(multiColorCardActivity.colorIndex);
                            multiColorCardActivity.details.setCandlePosition(multiColorCardActivity.candleIndex);
                            multiColorCardActivity.details.setDesignPosition(multiColorCardActivity.headingIndex);
                            multiColorCardActivity.details.setDesignValue(multiColorCardActivity.selectedText);
                            multiColorCardActivity.details.setCardType(multiColorCardActivity.cardType);
                            // The same store sequence as the MediaStore path runs here: insertCard
                            // first, then insertFamilyMembers with the id it returned.
                            int cardId = (int) multiColorCardActivity.cardDatabase.insertCard(multiColorCardActivity.details);
                            ArrayList arrayList2 = multiColorCardActivity.familyMembers;
                            multiColorCardActivity.cardDatabase.insertFamilyMembers(cardId, multiColorCardActivity.details.getLocale(), arrayList2);
                            multiColorCardActivity.lastNotice = multiColorCardActivity.getString(R.string.app_name);
                            if (multiColorCardActivity.reviewEligible) {
                                multiColorCardActivity.showInterstitial();
                            } else {
                                multiColorCardActivity.openCreation();
                            }
                        } catch (Exception e2) {
                            progressDialog.dismiss();
                            // Unlike the MediaStore path, this branch also prints the stack trace
                            // before showing the error toast.
                            e2.printStackTrace();
                            Toast.makeText(multiColorCardActivity.activity, multiColorCardActivity.getString(R.string.error), 0).show();
                        }
                    } finally {
                        contentUri.toString();
                    }
                }
            }
        }
        return true;
    }
}
