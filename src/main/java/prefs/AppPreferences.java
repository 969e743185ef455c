/*
 * Hands out one shared holder for the app's preferences file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: the accepted terms version (key ""), the app language and the
 * messaging topic subscription.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    /**
     * This field is static and stays null until the first getInstance call, so read it only after
     * calling getInstance.
     */
    public static SharedPreferences preferences;

    /**
     * Every call reopens the file from the application context, so no activity is kept alive
     * through this field. synchronized stops two threads from creating two instances.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences();
        }
        preferences = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        return instance;
    }
}
