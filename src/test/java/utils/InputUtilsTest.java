/*
 * Checks how InputUtils rewrites digits and dates for the language stored in AppPreferences;
 * setLanguage writes the code with commit before each call.
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.media.session.LanguagePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class InputUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setLanguage(String code) {
        AppPreferences.getInstance(context).preferences.edit().putString(LanguagePreference.KEY_LANGUAGE, code).commit();
    }

    @Test
    public void digitsFollowTheScriptOfTheAppLanguage() {
        setLanguage("gu");
        assertEquals("૧૫-૦૩-૨૦૨૪", InputUtils.localizeDigits(context, "15-03-2024"));
        for (String code : new String[]{"hi", "mr", "ne"}) {
            setLanguage(code);
            // Only the digits change: hi, mr and ne share one digit set, and letters, spaces and
            // the colon pass through untouched.
            assertEquals("१०:३० AM", InputUtils.localizeDigits(context, "10:30 AM"));
        }
        // A blank code and en both leave the digits as they are.
        for (String code : new String[]{"", "en"}) {
            setLanguage(code);
            assertEquals("15-03-2024", InputUtils.localizeDigits(context, "15-03-2024"));
        }
    }

    @Test
    public void localizeDateWritesTheMonthInTheAppLanguageAndFormatDateInEnglish() {
        setLanguage("gu");
        // The day loses its leading zero and the month is written as a word: 05-03-2024 gives 5,
        // March, 2024 in the language's own digits.
        assertEquals("૫ માર્ચ ૨૦૨૪", InputUtils.localizeDate(context, "05-03-2024"));
        setLanguage("hi");
        assertEquals("५ मार्च २०२४", InputUtils.localizeDate(context, "05-03-2024"));
        // formatDate takes no context, so it writes English even while hi is stored.
        assertEquals("5 March 2024", InputUtils.formatDate("05-03-2024"));
        setLanguage("en");
        assertEquals("5 March 2024", InputUtils.localizeDate(context, "05-03-2024"));
    }

    @Test
    public void textThatIsNoDateComesBackAsIs() {
        setLanguage("gu");
        assertEquals("soon", InputUtils.localizeDate(context, "soon"));
        // A day that February lacks comes back unchanged rather than rolled into March, and so
        // does empty text.
        assertEquals("31-02-2024", InputUtils.formatDate("31-02-2024"));
        assertEquals("", InputUtils.formatDate(""));
    }
}
