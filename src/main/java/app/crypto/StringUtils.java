package app.crypto;

/**
 * Null-safe string checks and the cleaning of version names for display.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }

    /**
     * The version name without surrounding blanks and without a leading "v" or "V" before a
     * digit, so that callers can put their own label in front: " V1.2.3 " gives "1.2.3". Null
     * gives "".
     */
    public static String trimVersionName(String versionName) {
        if (versionName == null) {
            return "";
        }
        String trimmed = versionName.trim();
        if (trimmed.length() > 1 && (trimmed.charAt(0) == 'v' || trimmed.charAt(0) == 'V')
                && Character.isDigit(trimmed.charAt(1))) {
            trimmed = trimmed.substring(1);
        }
        return trimmed;
    }
}
