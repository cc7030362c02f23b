package app.core.client.fragment.input;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalbera.android.bean.settings.FaceItemBean;

import app.core.client.contract.game.comment.FaceCallback;

import net.playmods.R;

/**
 * Tool bar under a comment input: a face button that opens a grid of faces in place of the keyboard,
 * and a picture button. A picked face goes to the page, which puts it into the input. A disabled
 * bar (while a post is on its way) ignores taps.
 */
public class InputHelper extends Fragment {

    /**
     * The faces offered, as the text they put into the input.
     */
    public static final String[] FACES = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE09", "\uD83D\uDE0A",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83E\uDD14", "\uD83D\uDC4D", "\uD83D\uDC4E",
            "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDD25", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83C\uDFAE"
    };

    public FaceCallback fragmentCallback;
    public FaceCallback viewCallback;
    public boolean enabled = true;
    public View faceGrid;

    /**
     * Starts with the faces closed.
     */
    public void init() {
        enabled = true;
        if (faceGrid != null) {
            faceGrid.setVisibility(View.GONE);
        }
    }

    /**
     * The page that gets picked faces and picture requests.
     */
    public void attachFragment(FaceCallback callback) {
        this.fragmentCallback = callback;
    }

    /**
     * The view side that hides the keyboard when the faces open.
     */
    public void attachView(FaceCallback callback) {
        this.viewCallback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_face_layout, container, false);
        faceGrid = view.findViewById(R.id.fragment_comment_face_grid);
        GridLayout grid = (GridLayout) faceGrid;
        for (String text : FACES) {
            TextView face = new TextView(inflater.getContext());
            face.setText(text);
            face.setTextSize(24);
            face.setGravity(Gravity.CENTER);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            face.setLayoutParams(params);
            face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFaceClick(text);
                }
            });
            grid.addView(face);
        }
        view.findViewById(R.id.fragment_comment_face_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFaces();
            }
        });
        view.findViewById(R.id.fragment_comment_face_picture_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled && fragmentCallback != null) {
                    fragmentCallback.onPictureRequested();
                }
            }
        });
        return view;
    }

    /**
     * Opening the faces hides the keyboard; a second tap closes them.
     */
    public void toggleFaces() {
        if (!enabled || faceGrid == null) {
            return;
        }
        boolean show = faceGrid.getVisibility() != View.VISIBLE;
        if (show && viewCallback != null) {
            viewCallback.hideInput();
        }
        faceGrid.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onFaceClick(String text) {
        if (!enabled || fragmentCallback == null) {
            return;
        }
        FaceItemBean face = new FaceItemBean();
        face.name = text;
        face.local = text;
        fragmentCallback.onFaceSelected(face);
    }
}
