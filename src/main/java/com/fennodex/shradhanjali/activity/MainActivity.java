/*
 * Hosts the home screen: a two-column grid of six themed menu entries, an in-app update check,
 * storage permission handling, and the route from a cropped image to a card screen. onCreate
 * builds the grid and, when online, calls checkForAppUpdate, which creates or reuses one shared
 * UpdateManager and requests update info; onResume repeats that request once the manager exists.
 * The chosen menu label is kept in selectedOption, and ensureStoragePermission asks for the read
 * permission that fits the Android version before handleSelectedOption acts on it.
 * onActivityResult routes crop results by selectedOption and selectedCardType, and handles request
 * code 238 from startUpdateFlow.
 */
package com.fennodex.shradhanjali.activity;

import modules.UpdateComponent;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import tasks.ExecutorHolder;
import tasks.TaskImpl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.databinding.ActivityMainBinding;
import com.fennodex.shradhanjali.databinding.DialogCardTypeBinding;
import com.fennodex.shradhanjali.model.MenuModel;
import com.yalantis.ucrop.UCrop;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AlertDialog;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateOptions;
import appupdate.UpdateManager;
import appupdate.UpdateManagerHolder;
import appupdate.UpdateManagerProvider;

import java.util.ArrayList;

import util.Checks;

import ads.ActivityResultHandler;
import ads.BaseAdActivity;
import ads.DialogActionListener;
import ads.EmptyClickListener;
import ads.GalleryPickClickListener;

import app.adapters.MenuHost;
import app.adapters.ThemeAdapter;


/**
 * MainActivity is the main screen of the application, showing the menu
 * of card options.
 */
public class MainActivity extends BaseAdActivity implements MenuHost {

  /**
   * Stays null until checkForAppUpdate runs, so onResume sends no update request when the device
   * was offline in onCreate.
   */
  public UpdateManagerHolder appUpdateManager;

  /**
   * Assigned in onCreate before the menu colors are resolved, so it must be set ahead of the item
   * list that passes it to ContextCompat.getColor.
   */
  public MainActivity activityInstance;
  /**
   * Compared with string resources in handleSelectedOption and onActivityResult to pick a branch;
   * a value matching none of them makes both methods do nothing.
   */
  public String selectedOption = "";
  /**
   * Compared case-insensitively with the condolence and multicolor card labels when a crop result
   * arrives.
   */
  public String selectedCardType = "";

  /**
   * Registered as a field initializer, so registration happens while the activity is being
   * constructed, before it reaches the started state as the Activity Result API requires.
   */
  public final ActivityResultLauncher galleryLauncher =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));

  /**
   * Builds an immediate update request for the given update info and starts it from the activity
   * for result (request code 238); failures are ignored.
   */
  public static void startUpdateFlow(UpdateManagerHolder manager, AppUpdateInfo appUpdateInfo, Activity activity) {
    // Works out to 1 | 2 | 2 = 3, so the missing-properties branch below is not taken.
    byte setFlags = (byte) ((byte) ((byte) (0 | 1) | 2) | 2);
    try {
      if (setFlags != 3) {
        StringBuilder builder = new StringBuilder();
        if ((setFlags & 1) == 0) {
          builder.append(" appUpdateType");
        }
        if ((setFlags & 2) == 0) {
          builder.append(" allowAssetPackDeletion");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
      }
      AppUpdateOptions options = new AppUpdateOptions(1, true);
      // Setting flowStarted before launching stops the same update info object from starting the
      // flow a second time.
      if (appUpdateInfo != null && appUpdateInfo.createUpdateIntent(options) != null && !appUpdateInfo.flowStarted) {
        appUpdateInfo.flowStarted = true;
        // Request code 238 is the value onActivityResult checks to recognise the update flow's
        // result.
        activity.startIntentSenderForResult((IntentSender) Checks.checkNotNull("intentSender", appUpdateInfo.createUpdateIntent(options).getIntentSender()), 238, null, 0, 0, 0);
      }
    } catch (Exception e) {
      e.getMessage();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityMainBinding b = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(b.getRoot());

    // Back presses go to a BackPressCallback tied to this activity and the lifecycle.
    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));

    activityInstance = this;
    hideActionBar();

    // Setup Toolbar
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_menu);
    setupToolbar(toolbar, getString(R.string.app_name));

    // Setup RecyclerView for the menu
    b.recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
    b.recyclerview.setHasFixedSize(true);

    // Labels here are what selectedOption is compared against; custom_image_option and my_creation
    // match branches in handleSelectedOption.
    ArrayList<MenuModel> items = new ArrayList<>();
    items.add(new MenuModel(getString(R.string.custom_image_option), R.drawable.five, ContextCompat.getColor(activityInstance, R.color.theme1_start_color), ContextCompat.getColor(activityInstance, R.color.theme1_end_color)));
    items.add(new MenuModel(getString(R.string.my_creation), R.drawable.seven, ContextCompat.getColor(activityInstance, R.color.theme2_start_color), ContextCompat.getColor(activityInstance, R.color.theme2_end_color)));
    items.add(new MenuModel(getString(R.string.theme_3), R.drawable.nine, ContextCompat.getColor(activityInstance, R.color.theme3_start_color), ContextCompat.getColor(activityInstance, R.color.theme3_end_color)));
    items.add(new MenuModel(getString(R.string.theme_4), R.drawable.eight, ContextCompat.getColor(activityInstance, R.color.theme4_start_color), ContextCompat.getColor(activityInstance, R.color.theme4_end_color)));
    items.add(new MenuModel(getString(R.string.theme_5), R.drawable.nine1, ContextCompat.getColor(activityInstance, R.color.theme5_start_color), ContextCompat.getColor(activityInstance, R.color.theme5_end_color)));
    items.add(new MenuModel(getString(R.string.theme_6), R.drawable.six, ContextCompat.getColor(activityInstance, R.color.theme6_start_color), ContextCompat.getColor(activityInstance, R.color.theme6_end_color)));

    ThemeAdapter adapter = new ThemeAdapter(items, this, 2);
    b.recyclerview.setAdapter(adapter);

    // Check for updates if internet is available
    if (BaseAdActivity.isNetworkAvailable(activityInstance)) {
      // The update check is made only when BaseAdActivity reports a network connection.
      checkForAppUpdate();
    }
  }

  /**
   * Checks for app updates.
   */
  public final void checkForAppUpdate() {
    Context context = activityInstance;
    UpdateManager updateManager;
    // Lazily creates the shared update manager
    synchronized (UpdateManagerProvider.class) {
      // Locking on the provider class means concurrent callers create at most one UpdateManager
      // and all share it.
      if (UpdateManagerProvider.instance == null) {
        // Uses the application context when it is available so the shared manager does not keep
        // this activity alive, and falls back to the given context if it is null.
        Context applicationContext = context.getApplicationContext();
        UpdateComponent component = new UpdateComponent(applicationContext != null ? applicationContext : context, 3);
        UpdateManagerProvider.instance = new UpdateManager(component);
      }
      updateManager = UpdateManagerProvider.instance;
    }
    this.appUpdateManager = (UpdateManagerHolder) updateManager.managerSource.get();
    // The info request completes asynchronously; the success listener runs on
    // ExecutorHolder.DEFAULT, not inside this method.
    TaskImpl appUpdateInfoTask = appUpdateManager.requestUpdateInfo();
    appUpdateInfoTask.addOnSuccessListener(ExecutorHolder.DEFAULT, new ActivityResultHandler(this, 0));
  }

  /**
   * Checks storage permissions and continues with the selected option.
   */
  public final void ensureStoragePermission() {
    // On API 33 and above READ_MEDIA_IMAGES is requested with code 3, and on older versions
    // READ_EXTERNAL_STORAGE with code 2; onRequestPermissionsResult switches on these codes. If
    // the permission is already held, the option is handled at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(activityInstance, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 3);
      } else {
        handleSelectedOption();
      }
    } else {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
      } else {
        handleSelectedOption();
      }
    }
  }

  /**
   * Handles user selection based on the menu item chosen.
   * Shows the card type dialog or opens the creations screen.
   */
  public final void handleSelectedOption() {

    // Both the text option and the custom image option open the card-type dialog; each choice
    // button gets its own listener index, 0 for condolence and 1 for multicolor, and closes the
    // same dialog.
    if (selectedOption.equals(getString(R.string.text_option)) || selectedOption.equals(getString(R.string.custom_image_option))) {
      DialogCardTypeBinding binding = DialogCardTypeBinding.inflate(LayoutInflater.from(activityInstance));
      AlertDialog.Builder builder = new AlertDialog.Builder(activityInstance);
      builder.setView(binding.getRoot());
      builder.setTitle(null);
      builder.setMessage(null);
      builder.setCancelable(true);
      AlertDialog dialog = builder.create();
      binding.condolenceOption.setOnClickListener(new GalleryPickClickListener(this, dialog, 0));
      binding.multiColorOption.setOnClickListener(new GalleryPickClickListener(this, dialog, 1));
      dialog.show();
    } else if (selectedOption.equals(getString(R.string.my_creation))) {
      // The review flag is passed as the string "false", not a boolean extra.
      Intent intent = new Intent(MainActivity.this, MyCreationActivity.class);
      intent.putExtra("canRequestReview", "false");
      startActivity(intent);
      enterAnimation();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful crop with returned data is handled; a cancelled crop or one without data
    // falls through and does nothing.
    if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
      Uri resultUri = UCrop.getOutput(data);

      // A crop result starts a card screen only for the custom image option; for any other option
      // it is dropped.
      if (selectedOption.equals(getString(R.string.custom_image_option))) {
        Intent intent = null;
        if (selectedCardType.equalsIgnoreCase(getString(R.string.condolence_card))) {
          intent = new Intent(MainActivity.this, CondolenceCardActivity.class);
        } else if (selectedCardType.equalsIgnoreCase(getString(R.string.multicolor_card))) {
          intent = new Intent(MainActivity.this, MultiColorCardActivity.class);
        } else {
          // A card type matching neither label returns before intent is used, so the null intent
          // never reaches putExtra.
          return;
        }
        // Passes the filesystem path of the cropped image URI, not the URI itself.
        intent.putExtra("ImagePath", resultUri.getPath());
        startActivity(intent);
        enterAnimation();
      }
    } else if (requestCode == 238) {
      // Result of the in-app update flow
      if (resultCode == RESULT_CANCELED) {
        // A cancelled update flow shows the update_failed message with one OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(getString(R.string.update_failed));
        builder.setPositiveButton(getString(R.string.ok), new DialogActionListener(this,1));
        builder.show();
      } else if (resultCode == 1) {
        // Result code 1 starts a fresh update check.
        checkForAppUpdate();
      }
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    switch (requestCode) {
      case 2:
        // Permission still missing with no rationale to show is treated as a refusal that cannot
        // be asked again, so the user is offered the settings screen. Otherwise
        // ensureStoragePermission runs again: it asks once more if the permission is still
        // missing, or goes on to the selected option if it was granted.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle(null);
          builder.setMessage(getString(R.string.permission_required));
          builder.setNegativeButton(getString(R.string.cancel), null);
          builder.setPositiveButton(getString(R.string.open_settings),new DialogActionListener(this,0));
          builder.show();
        } else {
          ensureStoragePermission();
        }
        break;
      case 3:
        // The order of checks differs from case 2: a pending rationale re-requests the permission
        // first, a still-missing permission then offers settings, and a granted permission goes on
        // to the selected option.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
          ensureStoragePermission();
        } else if (ContextCompat.checkSelfPermission(activityInstance, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setMessage(getResources().getString(R.string.permission_required));
          builder.setCancelable(true);
          builder.setPositiveButton(getString(R.string.open_settings), new DialogActionListener(this,0));
          builder.setNegativeButton(getString(R.string.cancel), new EmptyClickListener());
          builder.create().show();
        } else {
          ensureStoragePermission();
        }
        break;
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Asks for update info on each resume once a manager exists; handler index 1 here differs from
    // the 0 used in checkForAppUpdate.
    if (appUpdateManager != null) {
      TaskImpl appUpdateInfoTask = appUpdateManager.requestUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener(ExecutorHolder.DEFAULT, new ActivityResultHandler(this,1));
    }
  }
}
