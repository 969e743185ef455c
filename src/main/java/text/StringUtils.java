/*
 * Builds prefix + separator + name; a null argument shows up as the text "null".
 */
package text;

/**
 * Joins a path prefix, a separator and a file name.
 */
public final class StringUtils {

    public static String concat(CharSequence prefix, String separator, String name) {
        return prefix + separator + name;
    }
}
