package com.fennodex.shradhanjali.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.media.session.a_2;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LocaleTextTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setLanguage(String code) {
        AppPreferences.getInstance(context).preferences.edit().putString(a_2.KEY_LANGUAGE, code).commit();
    }

    @Test
    public void textFollowsTheStoredLanguageAndFallsBackToEnglish() {
        HeadingUtils heading = new HeadingUtils("en", "gu", "hi", "mr", "ne");
        assertEquals("en", heading.getLocaleHeading(context));
        for (String code : new String[]{"gu", "hi", "mr", "ne"}) {
            setLanguage(code.toUpperCase());
            assertEquals(code, heading.getLocaleHeading(context));
        }
        setLanguage("fr");
        assertEquals("en", heading.getLocaleHeading(context));
    }
}
