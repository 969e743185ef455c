package com.fennodex.shradhanjali.model;

import android.content.Context;
import android.support.v4.media.session.LanguagePreference;

/**
 * Fixed day names in five languages; the fields are final and have no setters.
 */
public class DayUtils {

    private final String englishDay, gujaratiDay, hindiDay, marathiDay, nepaliDay;

    /**
     * All Strings, ordered English, Gujarati, Hindi, Marathi, Nepali; a swapped pair still
     * compiles.
     */
    public DayUtils(String englishDay, String gujaratiDay, String hindiDay, String marathiDay, String nepaliDay) {
        this.englishDay = englishDay;
        this.gujaratiDay = gujaratiDay;
        this.hindiDay = hindiDay;
        this.marathiDay = marathiDay;
        this.nepaliDay = nepaliDay;
    }

    // Returns the day name for the app's selected language code, English otherwise.
    public String getLocaleDay(Context context) {
        // Case-insensitive, so "GU" matches too; getLanguage is evaluated again for each branch tried.
        if (LanguagePreference.getLanguage(context).equalsIgnoreCase("gu")) {
            return gujaratiDay;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("hi")) {
            return hindiDay;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("mr")) {
            return marathiDay;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("ne")) {
            return nepaliDay;
        } else {
            return englishDay;
        }
    }

}
