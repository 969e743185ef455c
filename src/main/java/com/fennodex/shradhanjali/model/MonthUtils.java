package com.fennodex.shradhanjali.model;

import android.content.Context;
import android.support.v4.media.session.LanguagePreference;

/**
 * Fixed month names in five languages; the fields are final and have no setters.
 */
public class MonthUtils {
    private final String englishMonth, gujaratiMonth, hindiMonth, marathiMonth, nepaliMonth;

    /**
     * Strings are taken as English, Gujarati, Hindi, Marathi, Nepali; a misordered call still
     * compiles.
     */
    public MonthUtils(String englishMonth, String gujaratiMonth, String hindiMonth, String marathiMonth, String nepaliMonth) {
        this.englishMonth = englishMonth;
        this.gujaratiMonth = gujaratiMonth;
        this.hindiMonth = hindiMonth;
        this.marathiMonth = marathiMonth;
        this.nepaliMonth = nepaliMonth;
    }

    // Returns the month name for the app's selected language code, English otherwise.
    public String getLocaleMonth(Context context) {
        // Matching ignores case; getLanguage runs once per branch checked, up to four times per call.
        if (LanguagePreference.getLanguage(context).equalsIgnoreCase("gu")) {
            return gujaratiMonth;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("hi")) {
            return hindiMonth;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("mr")) {
            return marathiMonth;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("ne")) {
            return nepaliMonth;
        } else {
            return englishMonth;
        }
    }
}
