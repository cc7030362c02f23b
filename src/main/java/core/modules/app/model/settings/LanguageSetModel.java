package core.modules.app.model.settings;

/**
 * The language list as its rows see it.
 */
public interface LanguageSetModel {

    /**
     * True for the language the app shows.
     */
    boolean isCurLan(String lang);
}
