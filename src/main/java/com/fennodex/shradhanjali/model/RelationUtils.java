/*
 * Holds one relation label in English, Gujarati, Hindi, Marathi and Nepali. On each call it
 * returns the label that matches the language code LanguagePreference reports for the Context.
 */
package com.fennodex.shradhanjali.model;

import android.content.Context;
import android.support.v4.media.session.LanguagePreference;

public class RelationUtils {
    /**
     * The constructor fixes these final fields and the class has no setters, so different text
     * needs a new instance.
     */
    private final String englishRelation, gujaratiRelation, hindiRelation, marathiRelation, nepaliRelation;

    public RelationUtils(String englishRelation, String gujaratiRelation, String hindiRelation, String marathiRelation, String nepaliRelation) {
        this.englishRelation = englishRelation;
        this.gujaratiRelation = gujaratiRelation;
        this.hindiRelation = hindiRelation;
        this.marathiRelation = marathiRelation;
        this.nepaliRelation = nepaliRelation;
    }

    // Returns the relation for the app's selected language code, English otherwise.
    public String getLocaleRelation(Context context) {
        // The code is compared, ignoring case, with gu, hi, mr and ne in that order, and
        // getLanguage is called again for each test; for example, mr takes three calls before it
        // matches.
        if (LanguagePreference.getLanguage(context).equalsIgnoreCase("gu")) {
            return gujaratiRelation;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("hi")) {
            return hindiRelation;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("mr")) {
            return marathiRelation;
        } else if (LanguagePreference.getLanguage(context).equalsIgnoreCase("ne")) {
            return nepaliRelation;
        } else {
            return englishRelation;
        }
    }
}
