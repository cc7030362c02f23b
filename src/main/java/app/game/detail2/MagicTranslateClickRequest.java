/*
 * Posts a click to magic_translate/click; both setters return this so calls can chain.
 */
package app.game.detail2;

import lib.net.request.ValueRequest;

public class MagicTranslateClickRequest extends ValueRequest<String> {

    /**
     * The int position is stored as text in the gameId slot, so 3 becomes "3".
     */
    public MagicTranslateClickRequest setPosition(int position) {
        RequestParams.gameId = String.valueOf(position);
        return this;
    }

    /**
     * String.valueOf turns a null source into the text "null" instead of leaving the field null.
     */
    public MagicTranslateClickRequest setSource(String source) {
        RequestParams.translateSource = String.valueOf(source);
        return this;
    }

    @Override
    public String getUrl() {
        return "magic_translate/click";
    }
}
