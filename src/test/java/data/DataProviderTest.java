/*
 * Checks the lists that DataProvider hands to the screens: first their sizes, then their text in
 * the language stored in AppPreferences, which the getLocale methods read through the context they
 * are given.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.media.session.LanguagePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsHoldTheEntriesTheScreensIndex() {
        assertEquals(12, DataProvider.getMonths().size());
        assertEquals(15, DataProvider.getDays().size());
        // Relations and headings need at least two entries, since the second test reads index 1 of
        // each.
        assertTrue(DataProvider.getRelations().size() > 1);
        assertTrue(DataProvider.getHeadings().size() > 1);
        assertFalse(DataProvider.getFrames().isEmpty());
        assertFalse(DataProvider.getGradients(context).isEmpty());
        assertFalse(DataProvider.getCandleFlowers().isEmpty());
        assertFalse(DataProvider.getDesigns().isEmpty());
        assertFalse(DataProvider.getColorThemes().isEmpty());
    }

    @Test
    public void entriesAreWrittenInTheAppLanguage() {
        // commit stores gu before the entries are asked for their text.
        AppPreferences.getInstance(context).preferences.edit().putString(LanguagePreference.KEY_LANGUAGE, "gu").commit();
        assertEquals("કારતક", DataProvider.getMonths().get(0).getLocaleMonth(context));
        assertEquals("એકમ", DataProvider.getDays().get(0).getLocaleDay(context));
        assertEquals("પિતા", DataProvider.getRelations().get(1).getLocaleRelation(context));
        assertEquals("ભાવપૂર્ણ શ્રદ્ધાંજલિ", DataProvider.getHeadings().get(1).getLocaleHeading(context));
    }
}
