/*
 * Reads the stored code through AppPreferences' shared preferences under KEY_LANGUAGE, the same
 * key ViewClickHandler writes when the settings choice is saved.
 */
package android.support.v4.media.session;

import android.content.Context;

import prefs.AppPreferences;

/**
 * The app's language code: "" until SettingActivity stores one of "en", "gu", "hi", "mr", "ne".
 */
public final class LanguagePreference {
    public static final String KEY_LANGUAGE = "language";

    public static String getLanguage(Context context) {
        return AppPreferences.getInstance(context).preferences.getString(KEY_LANGUAGE, "");
    }
}
