/*
 * Binds a rating form made of a rating bar, a notice text, a comment input, a picture frame, a
 * feedback link and a face frame, all under a LinearLayout top view. Any inflate overload reaches
 * the four-argument form, which inflates and passes the result to bind. bind casts the top view
 * and resolves the six children by id. The fields stay null until then.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.custom.CustomRatingBar;
import com.dalbera.android.widget.input.CommentInputView;
import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.playmods.R;

public final class ScoreView extends FragmentBinding {
    public LinearLayout faceFrame;
    public ReverseTextColorView feedbackLink;
    public CommentInputView input;
    public TextView notice;
    public FrameLayout picture;
    public CustomRatingBar rating;
    public LinearLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public ScoreView bind(View view, View root, int viewType) {
        // With no view given, root is bound instead.
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        this.rating = (CustomRatingBar) linearLayout.findViewById(R.id.fragment_score_rating);
        this.notice = (TextView) this.rootLayout.findViewById(R.id.fragment_score_notice);
        this.input = (CommentInputView) this.rootLayout.findViewById(R.id.fragment_score_input);
        // picture and faceFrame are bound as containers, a FrameLayout and a LinearLayout. A
        // different container type at either id throws ClassCastException.
        this.picture = (FrameLayout) this.rootLayout.findViewById(R.id.fragment_score_picture);
        // feedbackLink is bound from the id ending in goto_feedback. Because the field name
        // differs from the id, search by the id when changing the layout.
        this.feedbackLink = (ReverseTextColorView) this.rootLayout.findViewById(R.id.fragment_score_goto_feedback);
        this.faceFrame = (LinearLayout) this.rootLayout.findViewById(R.id.fragment_score_face_frame);
        return this;
    }

    @Override
    public ScoreView inflate(LayoutInflater inflater) {
        return (ScoreView) inflate(inflater, R.layout.fragment_score);
    }

    @Override
    public ScoreView inflate(LayoutInflater inflater, int layoutId) {
        return (ScoreView) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public ScoreView inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (ScoreView) inflate(inflater, layoutId, root, true);
    }

    @Override
    public ScoreView inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (ScoreView) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
