package lu.torrarix.fozacompatibility;

/**
 * The engine's hidden-string call. Stand-in: it decodes nothing (the hidden strings stay hidden),
 * so every value comes back empty.
 */
public final class StringFog {

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
