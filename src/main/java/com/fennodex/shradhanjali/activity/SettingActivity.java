/*
 * Shows a settings screen with a language card and a radio group for English, Gujarati, Hindi,
 * Marathi and Nepali, and checks the button for the stored language. onCreate binds each required
 * view in order and throws with the first missing one's resource name. Only after every view is
 * found does it set the content, style the card and hand its clicks to ViewClickHandler.
 */
package com.fennodex.shradhanjali.activity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.support.v4.media.session.LanguagePreference;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;

import com.bumptech.glide.ViewLookup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ViewClickHandler;
import com.fennodex.shradhanjali.R;

import widgets.ToolbarBinding;

import ads.BaseAdActivity;

import settings.SettingBinding;

public class SettingActivity extends BaseAdActivity {
    public SettingActivity self;
    /**
     * Holds the root, ad container, language card, the five language buttons and the group, in the
     * order passed in onCreate.
     */
    public SettingBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i holds the ID whose lookup is pending; for the radio buttons and the group it is set in
        // the else branches instead, which gives the same result in the exception.
        int i = R.id.ad_view;
        FrameLayout findChildViewById = (FrameLayout) ViewLookup.findChildViewById(inflate, R.id.ad_view);
        if (findChildViewById != null) {
            i = R.id.changeLanguage;
            MaterialCardView findChildViewById2 = (MaterialCardView) ViewLookup.findChildViewById(inflate, R.id.changeLanguage);
            if (findChildViewById2 != null) {
                i = R.id.toolbar;
                View findChildViewById3 = ViewLookup.findChildViewById(inflate, R.id.toolbar);
                if (findChildViewById3 != null) {
                    ToolbarBinding.bind(findChildViewById3);
                    AppCompatRadioButton findChildViewById4 = (AppCompatRadioButton) ViewLookup.findChildViewById(inflate, R.id.lang_en);
                    if (findChildViewById4 != null) {
                        AppCompatRadioButton findChildViewById5 = (AppCompatRadioButton) ViewLookup.findChildViewById(inflate, R.id.lang_gu);
                        if (findChildViewById5 != null) {
                            AppCompatRadioButton findChildViewById6 = (AppCompatRadioButton) ViewLookup.findChildViewById(inflate, R.id.lang_hi);
                            if (findChildViewById6 != null) {
                                AppCompatRadioButton findChildViewById7 = (AppCompatRadioButton) ViewLookup.findChildViewById(inflate, R.id.lang_mr);
                                if (findChildViewById7 != null) {
                                    AppCompatRadioButton findChildViewById8 = (AppCompatRadioButton) ViewLookup.findChildViewById(inflate, R.id.lang_ne);
                                    if (findChildViewById8 != null) {
                                        RadioGroup findChildViewById9 = (RadioGroup) ViewLookup.findChildViewById(inflate, R.id.langGroup);
                                        if (findChildViewById9 != null) {
                                            RelativeLayout rootLayout = (RelativeLayout) inflate;
                                            // The argument order must match SettingBinding's
                                            // constructor: buttons go en, gu, hi, mr, ne, then the
                                            // group.
                                            binding = new SettingBinding(rootLayout, findChildViewById, findChildViewById2, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, findChildViewById8, findChildViewById9);
                                            setContentView(rootLayout);
                                            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 7));
                                            self = this;
                                            setUpScreen();
                                            // setupToolbar runs after setContentView so
                                            // findViewById can find the toolbar. After it, the
                                            // card gets a stroke of width 1 in black, and the
                                            // button for the stored language code is checked: gu,
                                            // hi, mr and ne pick their own buttons, and any other
                                            // value, en included, checks English.
                                            setupToolbar((Toolbar) findViewById(R.id.toolbar), getString(R.string.setting_toolbar_text));
                                            ((MaterialCardView) binding.changeLanguageCard).setStrokeWidth(1);
                                            ((MaterialCardView) binding.changeLanguageCard).setStrokeColor(ContextCompat.getColor(this, android.R.color.black));
                                            ((AppCompatRadioButton) (LanguagePreference.getLanguage(self).equalsIgnoreCase("gu")
                                                    ? binding.gujaratiButton :
                                                    LanguagePreference.getLanguage(self).equalsIgnoreCase("hi")
                                                            ? binding.hindiButton :
                                                            LanguagePreference.getLanguage(self).equalsIgnoreCase("mr")
                                                                    ? binding.marathiButton :
                                                                    LanguagePreference.getLanguage(self).equalsIgnoreCase("ne")
                                                                            ? binding.nepaliButton : binding.englishButton)
                                            ).setChecked(true);
                                            ((MaterialCardView) binding.changeLanguageCard).setOnClickListener(new ViewClickHandler(this, 7));
                                            // Returns once every view is bound; reaching the throw
                                            // below means one lookup failed.
                                            return;
                                        }
                                        i = R.id.langGroup;
                                    } else {
                                        i = R.id.lang_ne;
                                    }
                                } else {
                                    i = R.id.lang_mr;
                                }
                            } else {
                                i = R.id.lang_hi;
                            }
                        } else {
                            i = R.id.lang_gu;
                        }
                    } else {
                        i = R.id.lang_en;
                    }
                }
            }
        }
        // getResourceName turns the pending ID into a readable name for the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
