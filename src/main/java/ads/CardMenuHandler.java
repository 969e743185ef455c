/*
 * Reacts to the card screen's toolbar and to the edit screen's result by reading and writing the
 * held CondolenceCardActivity's fields. The memorial item fills a dialog with a create-new row
 * followed by saved cards for the app language and card type. DialogButtonListener mode 1 later
 * loads the chosen card back from that list. The heading item renders the card layout to a JPEG,
 * through MediaStore on API 29 and later or into a public Pictures folder before that. It then
 * stores the card and its family members in cardDatabase and moves on through showInterstitial or
 * goToMyCreations.
 */
package ads;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.ads.DialogSavedDetailsBinding;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import adapters.DetailsAdapter;
import image.BitmapUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import text.StringUtils;
import utils.InputUtils;

/**
 * Handles the card screen's menu clicks and the edit screen's result. All state it reads or
 * writes belongs to the held CondolenceCardActivity.
 */
public final class CardMenuHandler implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {

    public final CondolenceCardActivity activity;

    public CardMenuHandler(CondolenceCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        CondolenceCardActivity activity = this.activity;
        // Only a result with code -1 and non-null data is applied. Any other result leaves
        // the current details and card untouched.
        if (result2.getResultCode() != -1 || result2.getData() == null) {
            return;
        }
        // The card's details are replaced whole by the "info" extra, and bindCardDetails then
        // redraws the card from them.
        activity.details = (DetailsUtils) result2.getData().getSerializableExtra("info");
        activity.bindCardDetails();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final CondolenceCardActivity activity = this.activity;
        int itemId = menuItem.getItemId();
        // The list filter defaults to "en". It becomes the app language when getLanguage returns text
        // that is not blank.
        String str = "en";
        // Builds the saved-card picker. Position 0 of itemList is a placeholder named by
        // create_new, and DialogButtonListener mode 1 treats choosing it as keeping the current
        // card.
        if (itemId == R.id.menu_memorial) {
            DialogSavedDetailsBinding dialogBinding = DialogSavedDetailsBinding.inflate(LayoutInflater.from(activity.activity));
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
            builder.setView(dialogBinding.root);
            builder.setCancelable(true);
            AlertDialog dialogb = builder.create();
            // itemList is rebuilt on every open, so cards saved since the last open appear, and
            // the adapter and the OK listener read the same list instance.
            activity.itemList = new ArrayList();
            DetailsUtils detailsUtils = new DetailsUtils();
            detailsUtils.setName(activity.getString(R.string.create_new));
            activity.itemList.add(detailsUtils);
            String state = LanguagePreference.getLanguage(activity.activity);
            if (!state.trim().isEmpty()) {
                str = state;
            }
            // Saved cards are filtered by both language and cardType, so a card saved under
            // another language or card type is not offered here.
            activity.itemList.addAll(
                    activity.cardDatabase.getCards(str, activity.cardType)
            );
            DetailsAdapter adapter = new DetailsAdapter(
                    activity.activity,
                    activity.itemList,
                    2
            );
            dialogBinding.savedDetailsSpinner.setAdapter(adapter);
            dialogBinding.savedDetailsSpinner.setSelection(Integer.MIN_VALUE, true);
            // Cancel and OK both get mode 1. OK's mode 1 casts the host to CondolenceCardActivity
            // and the state to this binding, which matches what is passed here.
            dialogBinding.btCancel.setOnClickListener(new DialogDismissListener(dialogb, 1));
            dialogBinding.btOk.setOnClickListener(new DialogButtonListener(activity, dialogb, dialogBinding, 1));
            dialogb.show();
            return true;
        }

        // Saves the rendered card as a JPEG first and records it second, so the database insert
        // only runs after the image stream has been written and closed.
        if (itemId == R.id.menu_heading) {

            // A card with an empty name is refused with add_info_toast before any dialog, file or
            // database work starts.
            if (activity.details.getName().isEmpty()) {
                MessageUtils.showMessage(activity.activity, activity.getString(R.string.add_info_toast));
                return true;
            }

            // Style 1 is the horizontal bar with a 0 to 100 range. Each branch below dismisses it
            // on success and on a caught failure, and the pre-29 branch also dismisses it when the
            // file already exists.
            ProgressDialog progressDialog = new ProgressDialog(activity.activity);
            progressDialog.setTitle(activity.getString(R.string.please_wait));
            progressDialog.setMessage(activity.getString(R.string.creating_pdf));
            progressDialog.setProgressStyle(1);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.show();

            // The name follows ddMMyyyyHHmmss with English digits, so two saves within the same
            // second get the same name. The pre-29 branch then stops at its exists check.
            String name = "IMG-" + new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";

            // API 29 is the first level with MediaStore RELATIVE_PATH, so from there the image
            // lands in Pictures/<app name>/ without writing a file path directly.
            if (Build.VERSION.SDK_INT >= 29) {

                // API 29+: save through MediaStore
                Uri u2 = null;
                try {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + activity.getString(R.string.app_name) + File.separator);
                    ContentResolver resolver = activity.getContentResolver();
                    u2 = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // try-with-resources closes the stream before the media scan and the database
                    // writes run. Quality 100 writes the view's bitmap as the least compressed
                    // JPEG.
                    try (OutputStream fos = resolver.openOutputStream(u2)) {
                        BitmapUtils.fromView((LinearLayoutCompat) activity.binding.gradientLayout).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    }
                    progressDialog.dismiss();
                    MediaScannerConnection.scanFile(activity.activity, new String[]{u2.getPath()}, new String[]{"*/*"}, null);
                    Toast.makeText(activity.activity, activity.getString(R.string.photo_saved), Toast.LENGTH_SHORT).show();
                    // The heading is read from the on-screen text at save time, so a heading
                    // picked through DialogButtonListener modes 0 or default is stored even though
                    // those modes only set the text view.
                    activity.details.setHeading(((AppCompatTextView) activity.binding.headingText).getText().toString().trim());
                    activity.details.setImageName(name);
                    String trim = LanguagePreference.getLanguage(activity.activity);
                    // The locale is forced to "en" only when getLanguage returns blank text. Otherwise
                    // details takes the app language.
                    if (trim.trim().isEmpty())
                        activity.details.setLocale("en");
                    else activity.details.setLocale(trim);
                    // These indexes are what DialogButtonListener mode 1 replays: the frame
                    // through onItemSelected, the candle through onItemClick, the heading index
                    // and design name through onPathSelected, and the gradient through setGradient
                    // only when the card type matches.
                    activity.details.setFramePosition(activity.frameIndex);
                    activity.details.setBackgroundPosition(activity.gradientIndex);
                    activity.details.setCandlePosition(activity.candleIndex);
                    activity.details.setDesignPosition(activity.headingIndex);
                    activity.details.setDesignValue(activity.selectedDesignName);
                    activity.details.setCardType(activity.cardType);
                    // The id returned by insertCard is narrowed to int. It links the saved
                    // record to its locale and family members in insertFamilyMembers.
                    int id = (int) activity.cardDatabase.insertCard(activity.details);
                    String lang = activity.details.getLocale();
                    ArrayList familyList = activity.familyMembers;
                    activity.cardDatabase.insertFamilyMembers(id, lang, familyList);
                    activity.loadingText = activity.getString(R.string.app_name);
                    // goToMyCreations is called here only when no interstitial is ready. Otherwise
                    // showInterstitial runs instead.
                    if (activity.adReady)
                        activity.showInterstitial();
                    else {
                        activity.goToMyCreations();
                    }
                } catch (Exception e) {
                    // Any exception in the block lands here, including one from the database after
                    // the JPEG is written. In that case the error toast shows while the image
                    // stays saved.
                    progressDialog.dismiss();
                    Toast.makeText(activity.activity, activity.getString(R.string.photo_saved_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Before API 29 the image is written straight into the public Pictures/<app name>/
                // folder, which mkdirs creates when it is missing.
                String excelDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + activity.getString(R.string.app_name) + File.separator;
                File saveDir = new File(excelDir);
                if (!saveDir.isDirectory() && !saveDir.exists()) {
                    saveDir.mkdirs();
                }

                String imagePath = StringUtils.concat(new StringBuilder()
                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath())
                        .append(File.separator)
                        .append(activity.getString(R.string.app_name)), File.separator, name);

                Uri uri = InputUtils.getContentUri(activity.activity, imagePath);

                File imageFile = new File(imagePath);
                // An existing file of the same name ends the action with the progress dialog
                // closed and no image, record or toast.
                if (imageFile.exists()) {
                    progressDialog.dismiss();
                    return true;
                }

                Bitmap bitmap = BitmapUtils.fromView((LinearLayoutCompat) activity.binding.gradientLayout);
                try {
                    try (FileOutputStream fout = new FileOutputStream(imageFile)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                        fout.flush();
                    }

                    progressDialog.dismiss();

                    // The scan lets the media store index the new file so gallery apps can list
                    // it.
                    MediaScannerConnection.scanFile(activity.activity, new String[]{new File(imagePath).getPath()}, new String[]{"*/*"}, null);

                    Toast.makeText(activity.activity, activity.getString(R.string.photo_saved), Toast.LENGTH_SHORT).show();

                    // From here the record steps match the API 29 branch, so a change to what is
                    // stored has to be made in both branches.
                    activity.details.setHeading(((AppCompatTextView) activity.binding.headingText).getText().toString().trim());
                    activity.details.setImageName(name);

                    String trim = LanguagePreference.getLanguage(activity.activity);
                    if (trim.trim().isEmpty())
                        activity.details.setLocale("en");
                    else activity.details.setLocale(trim);

                    activity.details.setFramePosition(activity.frameIndex);
                    activity.details.setBackgroundPosition(activity.gradientIndex);
                    activity.details.setCandlePosition(activity.candleIndex);
                    activity.details.setDesignPosition(activity.headingIndex);
                    activity.details.setDesignValue(activity.selectedDesignName);
                    activity.details.setCardType(activity.cardType);
                    int id = (int) activity.cardDatabase.insertCard(activity.details);
                    String lang = activity.details.getLocale();
                    ArrayList familyList = activity.familyMembers;
                    activity.cardDatabase.insertFamilyMembers(id, lang, familyList);

                    activity.loadingText = activity.getString(R.string.app_name);
                    if (activity.adReady)
                        activity.showInterstitial();
                    else {
                        activity.goToMyCreations();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(activity.activity, activity.getString(R.string.photo_saved_error), Toast.LENGTH_SHORT).show();
                } finally {
                    uri.toString();
                }
            }
        }
        // Every item is reported as handled, including an id that neither branch matches.
        return true;
    }
}
