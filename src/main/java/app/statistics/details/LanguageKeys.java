/*
 * Holds two event key strings, one for launch and one for a language change.
 */
package app.statistics.details;

public class LanguageKeys {

    public static final String languageLaunchKey = "Language_launch";

    public static final String changeLanguageKey = "Change_Language";

}
