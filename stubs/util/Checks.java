package util;

/** Stand-in for Play Core's precondition helper. */
public final class Checks {
    public static Object checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
