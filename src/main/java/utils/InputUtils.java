/*
 * Static helpers that screens call with a Context, none keeping state between calls. localizeDate
 * writes the date out through writeOut and then passes the result to localizeDigits, so the month
 * names and the digits follow the same language check.
 */
package utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.media.session.LanguagePreference;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Input and format helpers: the keyboard, field text, file Uris, and digits and dates written in
 * the app's language (LanguagePreference.getLanguage).
 */
public final class InputUtils {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // The field's text without surrounding blanks; "" when the field holds no text.
    public static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString().trim();
    }

    /**
     * The MediaStore content Uri of the image at path when the media store lists it, otherwise the
     * app's FileProvider Uri of that file.
     */
    public static Uri getContentUri(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // The first matching row wins; an _ID of 42 gives EXTERNAL_CONTENT_URI with
                    // /42 appended. The finally block closes the cursor on this return as well.
                    return ContentUris.withAppendedId(images, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        // Reached when the query gives no cursor or no row; the authority is the package name plus
        // ".provider", and FileProvider throws IllegalArgumentException for a file outside the
        // roots it serves.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    /**
     * ASCII digits written in the script of the app language: Gujarati digits for gu, Devanagari
     * digits for hi, mr and ne. Any other language gets the text unchanged.
     */
    public static String localizeDigits(Context context, String text) {
        String language = LanguagePreference.getLanguage(context);
        // zero holds the script's digit zero; each ASCII digit is shifted from it, so '7' becomes
        // zero + 7.
        char zero;
        if (language.equalsIgnoreCase("gu")) {
            zero = '\u0AE6';
        } else if (language.equalsIgnoreCase("hi") || language.equalsIgnoreCase("mr") || language.equalsIgnoreCase("ne")) {
            zero = '\u0966';
        } else {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Only '0' to '9' are replaced; letters and separators pass through and the length never
        // changes.
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            builder.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return builder.toString();
    }

    /**
     * A "dd-MM-yyyy" date written out, such as "15 March 2024", with the month name of the app
     * language and its digits. Text that is not such a date comes back unchanged.
     */
    public static String localizeDate(Context context, String date) {
        String language = LanguagePreference.getLanguage(context);
        boolean known = language.equalsIgnoreCase("gu") || language.equalsIgnoreCase("hi") || language.equalsIgnoreCase("mr") || language.equalsIgnoreCase("ne");
        // The code is lowercased for the Locale, so "GU" and "gu" give the same month names; any
        // other language gets English names, and localizeDigits then leaves its digits ASCII.
        return localizeDigits(context, writeOut(date, known ? new Locale(language.toLowerCase(Locale.ROOT)) : Locale.ENGLISH));
    }

    // The same as localizeDate, always in English.
    public static String formatDate(String date) {
        return writeOut(date, Locale.ENGLISH);
    }

    private static String writeOut(String date, Locale locale) {
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Non-lenient parsing rejects a day 32 or month 13 instead of rolling it into the next
        // month, and the English locale keeps the input independent of the device locale.
        input.setLenient(false);
        Date parsed;
        try {
            parsed = input.parse(date);
        } catch (ParseException e) {
            return date;
        }
        // The output pattern drops the day's leading zero, so day 05 comes out as 5, and spells
        // the month in full in the given locale.
        return new SimpleDateFormat("d MMMM yyyy", locale).format(parsed);
    }
}
