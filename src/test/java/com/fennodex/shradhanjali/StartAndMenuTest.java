/*
 * Drives the app's first screens under Robolectric: the splash with its terms panel and legal
 * pages, the main screen's update checks and menu, and the language setting with the card text it
 * changes. setUp calls resetStandIns and zeroes BackgroundThread.waitMillis before each test,
 * because static fields keep their values from one test to the next in one run. startMain builds
 * the main screen and idles the main looper through idleCollectingUpdateInfos, which hooks each
 * queued update task so that infos holds the answers. entry, installAppTaking and cardTexts
 * prepare what the menu and language tests then tap.
 */
package com.fennodex.shradhanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MainActivity;
import com.fennodex.shradhanjali.activity.SettingActivity;
import com.fennodex.shradhanjali.activity.SplashActivity;
import com.fennodex.shradhanjali.activity.WebviewActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import appupdate.AppUpdateInfo;
import appupdate.UpdateService;

import prefs.AppPreferences;
import review.TaskRunnable;
import threads.BackgroundThread;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {
    /**
     * The app's own preferences from the AppPreferences singleton; tests write to it to fake an
     * earlier run and read it to see what a screen stored.
     */
    private SharedPreferences prefs;

    /**
     * Compares only the class name of the explicit component, so extras are not checked; an intent
     * without a component makes getComponent() null and throws NullPointerException instead of an
     * assertion failure.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Before
    public void setUp() {
        // Without this reset, one test's update settings or messaging instance would carry into
        // the next; waitMillis is static as well and is zeroed for every test.
        TestSupport.resetStandIns();
        BackgroundThread.waitMillis = 0;
        prefs = AppPreferences.getInstance(TestSupport.context()).preferences;
    }

    @Test
    public void firstRunAcceptsTermsAsksForNotificationsThenOpensMainOnce() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The terms panel has the id ad_layout; on a first run it is visible and the daily_quote
        // topic is already stored.
        View terms = splash.findViewById(R.id.ad_layout);
        assertTrue(terms.isShown());
        assertEquals("daily_quote", prefs.getString("subscribed_topic", ""));

        // Tapping the gift view accepts the terms: the acceptance flag becomes 1, the panel hides
        // and the notification permission is requested before main opens.
        splash.findViewById(R.id.gift).performClick();
        assertEquals("1", prefs.getString("", ""));
        assertFalse(terms.isShown());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        shadowOf(splash).getNextStartedActivity(); // the system's question, which pauses the splash
        // The answer arrives between pause and resume, as when the system dialog closes; a denial
        // must still lead on to the main screen.
        controller.pause();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
        // Main is started from a background thread, so nextStarted polls for up to 2000 ms.
        assertOpens(MainActivity.class, TestSupport.nextStarted(splash, 2000));
        assertTrue(splash.isFinishing());
        // A further 200 ms poll that finds nothing shows that the resume after the answer did not
        // open main a second time.
        assertNull(TestSupport.nextStarted(splash, 200));
    }

    @Test
    public void laterStartGoesStraightToMainWithoutSubscribingAgain() throws Exception {
        // Storing the acceptance flag and the topic fakes a finished first run; the splash must
        // then skip the panel and, with FirebaseMessaging.instance left null, not reach messaging
        // again.
        prefs.edit().putString("", "1").putString("subscribed_topic", "daily_quote").commit();
        SplashActivity splash = TestSupport.launch(SplashActivity.class, null);
        assertFalse(splash.findViewById(R.id.ad_layout).isShown());
        assertOpens(MainActivity.class, TestSupport.nextStarted(splash, 2000));
        assertTrue(splash.isFinishing());
        assertNull(FirebaseMessaging.instance);
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesWhichCloseByArrowAndBackKey() throws Exception {
        SplashActivity splash = TestSupport.launch(SplashActivity.class, null);
        // Pairs of asset name and toolbar title: page i uses pages[2 * i] for the file and pages[2
        // * i + 1] for the title, so i = 1 gives privacy_policy.html titled Privacy policy.
        String[] pages = {"terms_and_condition", "Terms and conditions", "privacy_policy", "Privacy policy"};
        int[] links = {R.id.term, R.id.privacyPolicy};
        for (int i = 0; i < 2; i++) {
            splash.findViewById(links[i]).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertOpens(WebviewActivity.class, intent);
            // Robolectric only records started intents, so the page is launched by hand with the
            // recorded intent to check what it does with it.
            WebviewActivity page = TestSupport.launch(WebviewActivity.class, intent);
            Toolbar toolbar = page.findViewById(R.id.toolbar);
            assertEquals(pages[2 * i + 1], ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
            WebView web = page.findViewById(R.id.webview);
            ShadowWebView shadowWeb = shadowOf(web);
            assertEquals("file:///android_asset/" + pages[2 * i] + ".html", shadowWeb.getLastLoadedUrl());
            ProgressBar bar = page.findViewById(R.id.prgregessBar);
            // The bar appears when a page starts loading and shows the chrome client's progress,
            // here 40, then hides once onPageCommitVisible reports the page drawn.
            shadowWeb.getWebViewClient().onPageStarted(web, "", null);
            shadowWeb.getWebChromeClient().onProgressChanged(web, 40);
            assertTrue(bar.isShown() && bar.getProgress() == 40);
            shadowWeb.getWebViewClient().onPageCommitVisible(web, "");
            assertFalse(bar.isShown());
            // The first page closes by the toolbar's navigation button and the second by the back
            // dispatcher, so both ways of leaving must finish the page.
            if (i == 0) {
                for (int c = 0; c < toolbar.getChildCount(); c++) {
                    if (toolbar.getChildAt(c) instanceof ImageButton) {
                        toolbar.getChildAt(c).performClick(); // the back arrow
                    }
                }
            } else {
                page.getOnBackPressedDispatcher().onBackPressed();
            }
            assertTrue(page.isFinishing());
        }
    }

    /**
     * Answers to update checks caught by idleCollectingUpdateInfos, in the order they complete;
     * JUnit makes a new test object per test, so the list starts empty, and tests clear it between
     * phases.
     */
    private final List<AppUpdateInfo> infos = new ArrayList<>();

    // Runs the main looper until idle; infos gets the answers to the update checks made meanwhile.
    private void idleCollectingUpdateInfos() {
        Set<Object> seen = new HashSet<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            // MessageQueue has no public way to list its messages, so the private head mMessages
            // and each message's next link are read by reflection; each pass sees what is queued
            // now, and runOneTask lets newly posted tasks show up on the next pass.
            Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
            for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
                // seen keeps a task that stays queued over several passes from getting a second
                // listener, which would add its answer twice.
                if (m.getCallback() instanceof TaskRunnable && seen.add(m.getCallback())) {
                    ((TaskRunnable) m.getCallback()).source.task.addOnSuccessListener(Runnable::run, info -> infos.add((AppUpdateInfo) info));
                }
            }
            looper.runOneTask();
        }
    }

    /**
     * The message view exists only once the dialog is shown, so this must be called on a shown
     * dialog.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // Starts and resumes the main screen; infos gets the answers of the checks that this makes.
    private MainActivity startMain() {
        // The lifecycle runs up to resume, then the looper is idled to collect the checks this
        // posted, and only after that is the window made visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        idleCollectingUpdateInfos();
        return controller.visible().get();
    }

    @Test
    public void noUpdateShowsNothingAndNoNetworkChecksNothing() {
        TestSupport.installPlayStore();
        MainActivity main = startMain();
        // Main makes two checks on start; with availability 1 from resetStandIns neither may start
        // a flow, so no dialog appears and no store page opens.
        assertEquals(2, infos.size());
        assertFalse(infos.get(0).flowStarted || infos.get(1).flowStarted);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With no active network, a fresh main screen must skip the checks entirely, so nothing is
        // collected.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        infos.clear();
        startMain();
        assertTrue(infos.isEmpty());
    }

    @Test
    public void availableUpdateStartsTheFlowOnceAndACancelledFlowOffersToCheckAgain() {
        TestSupport.installPlayStore();
        // Availability 2 lets createUpdateIntent return a store intent, so the first check starts
        // the flow and the second must not start it again.
        UpdateService.availability = 2;
        MainActivity main = startMain();
        assertTrue(infos.get(0).flowStarted);
        assertFalse(infos.get(1).flowStarted);
        // Started for result with 238, once: the store page opened once.
        ShadowActivity.IntentSenderRequest flow = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(238, flow.requestCode);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The store answers the started request: cancelled.
        shadowOf(main).internalCallDispatchActivityResult(null, flow.requestCode, Activity.RESULT_CANCELED, null);
        // The cancelled result, matched by request code 238, must raise the retry dialog, and its
        // positive button starts a new check.
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The update failed. Try again?", message(failed));
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // infos is cleared first so that index 0 is the retry check's answer, which must start the
        // flow again.
        infos.clear();
        idleCollectingUpdateInfos();
        assertTrue(infos.get(0).flowStarted);
    }

    @Test
    public void downloadedUpdateIsInstalledFromTheDialog() {
        TestSupport.installPlayStore();
        // With this install status main shows the install prompt; its positive button must
        // complete the update exactly once, as completedUpdates counts.
        UpdateService.installStatus = 11;
        startMain();
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An update has been downloaded. Install it now?", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(1, UpdateService.completedUpdates);
    }

    private static View entry(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Scrolling and idling let the list lay out and bind the row; an unbound position gives a
        // null holder and a NullPointerException on itemView.
        list.scrollToPosition(position);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Installs another app whose screen takes what the filter describes.
    private static void installAppTaking(IntentFilter filter) throws Exception {
        // Every call uses the same component; addActivityIfNotPresent adds it once, and later
        // calls in a test only add filters.
        ComponentName other = new ComponentName("org.example.other", "org.example.other.Main");
        ShadowPackageManager pm = shadowOf(TestSupport.context().getPackageManager());
        pm.addActivityIfNotPresent(other);
        // Implicit intents passed to startActivity only match filters that declare
        // CATEGORY_DEFAULT, so without it the other app would not take them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(other, filter);
    }

    @Test
    public void mainMenuListsItsSixEntriesAndSettingsOpensSettings() {
        MainActivity main = startMain();
        // Names and icons are listed by adapter position; each icon is checked by the resource id
        // its drawable was made from.
        String[] names = {"Card from a photo", "My creations", "Settings", "Rate app", "Share app", "More apps"};
        int[] icons = {R.drawable.five, R.drawable.seven, R.drawable.nine, R.drawable.eight, R.drawable.nine1, R.drawable.six};
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            View item = entry(main, i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.tv_menu_name)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) item.findViewById(R.id.iv_menu_icon)).getDrawable()).getCreatedFromResId());
        }
        // Position 2 is Settings.
        entry(main, 2).performClick();
        assertOpens(SettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrElseTheWeb() throws Exception {
        MainActivity main = startMain();
        // Index i pairs with entry 3 + 2 * (i % 2): even i taps Rate app at position 3 and odd i
        // taps More apps at position 5; i = 0 and 1 expect market links, i = 2 and 3 the web
        // links.
        String[] links = {"market://details?id=" + main.getPackageName(), "market://search?q=pub:Example+Studio",
                "https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                "http://play.google.com/store/search?q=pub:Example+Studio"};
        for (int i = 0; i < 4; i++) {
            if (i == 2) { // no store app: only a browser takes the links
                IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
                web.addDataScheme("http");
                web.addDataScheme("https");
                installAppTaking(web);
                // checkActivities(true) makes starting an intent that no installed activity takes
                // throw, as on a device, so the market links now fail and the screen must fall
                // back to the web address; before this, the market links were accepted although no
                // store app was installed.
                shadowOf(main.getApplication()).checkActivities(true);
            }
            entry(main, 3 + 2 * (i % 2)).performClick();
            assertEquals(links[i], shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void shareAppOffersItsTextInAChooserOrSaysThatNothingTakesIt() throws Exception {
        MainActivity main = startMain();
        // While no app takes plain-text shares, the screen must show a toast and start nothing.
        entry(main, 4).performClick();
        assertEquals("No app found to share with", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once an app takes ACTION_SEND of text/plain, the share intent is wrapped in a chooser,
        // and its text is share_app_text followed by the package name.
        installAppTaking(new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        entry(main, 4).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share app with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.share_app_text) + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static boolean checked(Activity settings, int id) {
        return ((RadioButton) settings.findViewById(id)).isChecked();
    }

    // A card made from a photo whose details (died 15-03-2024, Kartik sud Ekam) come back from the
    // details form; returns {heading, date line}.
    private static String[] cardTexts() throws Exception {
        CondolenceCardActivity card = TestSupport.launch(CondolenceCardActivity.class, TestSupport.cardPhoto());
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches any text that contains Details, ignoring case, and the first
        // match is tapped.
        card.findViewById(R.id.bottom_bar).findViewsWithText(buttons, "Details", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The details form itself is not run: its result is faked by answering the
        // started-for-result intent with a DetailsUtils under info that holds the date and the sud
        // half; if the tap started nothing, getNextStartedActivityForResult gives null and this
        // throws.
        DetailsUtils details = new DetailsUtils();
        details.setDate("15-03-2024");
        details.setSudVad("સુદ");
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("info", details));
        // Idling lets the editor redraw the card from the returned details before the texts are
        // read.
        TestSupport.idle();
        return new String[]{((TextView) card.findViewById(R.id.tv_heading)).getText().toString(),
                ((TextView) card.findViewById(R.id.tv_date)).getText().toString()};
    }

    @Test
    public void choosingGujaratiShowsCardsInGujarati() throws Exception {
        SettingActivity settings = TestSupport.launch(SettingActivity.class, null);
        assertTrue(checked(settings, R.id.lang_en));
        // Picking Gujarati takes effect only through changeLanguage, which must restart main,
        // finish settings and store the choice, as a freshly launched settings screen then shows.
        settings.findViewById(R.id.lang_gu).performClick();
        settings.findViewById(R.id.changeLanguage).performClick();
        assertOpens(MainActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.isFinishing());
        assertTrue(checked(TestSupport.launch(SettingActivity.class, null), R.id.lang_gu));

        String[] texts = cardTexts();
        // Gujarati swaps the digits and adds કારતક સુદ - એકમ, while Passed away on stays English:
        // 15-03-2024 becomes ૧૫-૦૩-૨૦૨૪ and the bracketed date becomes ૧૫ માર્ચ ૨૦૨૪.
        assertEquals("ભાવપૂર્ણ શ્રદ્ધાંજલિ", texts[0]);
        assertEquals("Passed away on ૧૫-૦૩-૨૦૨૪ કારતક સુદ - એકમ (૧૫ માર્ચ ૨૦૨૪)", texts[1]);
    }

    @Test
    public void anUnknownLanguageFallsBackToEnglish() throws Exception {
        // An unsupported code is written straight into the preferences; settings must still show
        // English as checked.
        TestSupport.setLanguage("fr");
        assertTrue(checked(TestSupport.launch(SettingActivity.class, null), R.id.lang_en));
        String[] texts = cardTexts();
        assertEquals("Heartfelt Tribute", texts[0]);
        // In English the date line drops the Kartik sud Ekam part that the Gujarati line shows and
        // keeps ASCII digits.
        assertEquals("Passed away on 15-03-2024 (15 March 2024)", texts[1]);
    }
}
