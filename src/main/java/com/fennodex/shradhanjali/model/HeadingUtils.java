/*
 * Keeps one heading in five languages and, on each call, picks the one that matches the language
 * code LanguagePreference.getLanguage reports for the given Context.
 */
package com.fennodex.shradhanjali.model;

import android.content.Context;
import android.support.v4.media.session.LanguagePreference;

public class HeadingUtils {
    /**
     * All five fields are final, so the translations are fixed once the object is built.
     */
    private final String englishHeading, gujaratiHeading, hindiHeading, marathiHeading, nepaliHeading;

    public HeadingUtils(String englishHeading, String gujaratiHeading, String hindiHeading, String marathiHeading, String nepaliHeading) {
        this.englishHeading = englishHeading;
        this.gujaratiHeading = gujaratiHeading;
        this.hindiHeading = hindiHeading;
        this.marathiHeading = marathiHeading;
        this.nepaliHeading = nepaliHeading;
    }

    // Returns the heading for the app's selected language code, English otherwise.
    public String getLocaleHeading(Context context) {
        // Each else-if calls getLanguage again, so one lookup may read the code up to four times;
        // the comparison ignores case.
        if (LanguagePreference.getLanguage(context).equalsIgnoreCase("gu")) {
            return gujaratiHeading;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("hi")) {
            return hindiHeading;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("mr")) {
            return marathiHeading;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("ne")) {
            return nepaliHeading;
        } else {
            return englishHeading;
        }
    }
}
