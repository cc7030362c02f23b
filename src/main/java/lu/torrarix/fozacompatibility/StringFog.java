package lu.torrarix.fozacompatibility;

/**
 * The engine's hidden-string call. Stand-in: it decodes nothing (the hidden strings stay hidden),
 * so every value comes back empty.
 */
public final class StringFog {

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }

    /** The decoded text (empty here) appended to {@code sb}, then {@code tail}. */
    public static String appendDecoded(byte[] data, byte[] key, StringBuilder sb, String tail) {
        return sb.append(decrypt(data, key)).append(tail).toString();
    }
}
