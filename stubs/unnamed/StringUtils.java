// Stand-in for kotlin.text's isBlank, trim, indexOf and contains, plus the millisecond padding.
package unnamed;

public final class StringUtils {
    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        if (!ignoreCase) {
            return text.indexOf(other, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i <= text.length() - other.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsChar(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    // A fraction of a second as milliseconds: "5" is 500, "05" is 50, "123" stays.
    public static String normalizeMillis(String digits) {
        StringBuilder builder = new StringBuilder(digits);
        while (builder.length() < 3) {
            builder.append('0');
        }
        return builder.substring(0, 3);
    }
}
