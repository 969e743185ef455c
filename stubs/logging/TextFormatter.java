package logging;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger: formats messages as "tag : text" under the log tag PlayCore. */
public final class TextFormatter {
    public final String tag;

    public TextFormatter(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object... args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
