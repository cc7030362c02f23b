package app.core.client.contract.game.comment;

import com.dalbera.android.bean.settings.FaceItemBean;

/**
 * What the face and picture panels of a comment input ask of their page.
 */
public interface FaceCallback {

    /**
     * A face was picked; the page puts it into its input.
     */
    void onFaceSelected(FaceItemBean face);

    /**
     * The faces open in place of the keyboard, so the page hides the keyboard.
     */
    void hideInput();

    /**
     * The user wants to add pictures; the page opens the picker.
     */
    void onPictureRequested();
}
