package core.app.text.util;

/**
 * String building for labels and links; both behave like Java's own {@code +}.
 */
public final class StringHelper {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    // Like "a + b": a null part reads "null" instead of throwing.
    public static String concat(String first, String second) {
        return first + second;
    }
}
