/*
 * Holds the views of the settings screen: a banner slot, the five language buttons in their radio
 * group, and the card the user taps to apply the choice. The constructor takes views that the
 * caller has already found.
 */
package settings;

import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of activity_setting: the language choice and the card that applies it.
 */
public final class SettingBinding {
    public final RelativeLayout root;
    public final FrameLayout adView;
    public final MaterialCardView changeLanguageCard;
    /**
     * The buttons follow the same language order as the five labels in each DataProvider entry:
     * English, Gujarati, Hindi, Marathi, Nepali.
     */
    public final AppCompatRadioButton englishButton;
    public final AppCompatRadioButton gujaratiButton;
    public final AppCompatRadioButton hindiButton;
    public final AppCompatRadioButton marathiButton;
    public final AppCompatRadioButton nepaliButton;
    /**
     * As a RadioGroup, langGroup keeps at most one of its buttons checked, so checking one button
     * clears the others.
     */
    public final RadioGroup langGroup;

    /**
     * All five button parameters share one type, so passing two of them in the wrong order still
     * compiles and swaps those languages.
     */
    public SettingBinding(RelativeLayout root, FrameLayout adView, MaterialCardView changeLanguageCard,
            AppCompatRadioButton englishButton, AppCompatRadioButton gujaratiButton, AppCompatRadioButton hindiButton,
            AppCompatRadioButton marathiButton, AppCompatRadioButton nepaliButton, RadioGroup langGroup) {
        this.root = root;
        this.adView = adView;
        this.changeLanguageCard = changeLanguageCard;
        this.englishButton = englishButton;
        this.gujaratiButton = gujaratiButton;
        this.hindiButton = hindiButton;
        this.marathiButton = marathiButton;
        this.nepaliButton = nepaliButton;
        this.langGroup = langGroup;
    }
}
