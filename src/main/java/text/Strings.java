/*
 * A null argument adds the four letters null, as Java string concatenation does.
 */
package text;

/**
 * String helpers.
 */
public final class Strings {
    /** Joins the four strings in order. */
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
