package core.module.app.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

/**
 * Builds the text shown when a search finds no game: the notice followed by a link ("tell us")
 * whose tap is handed to the listener. The text view needs a link movement method for the tap.
 */
public class SpanBuilder {

    /**
     * Hears a tap on the link of the text.
     */
    public interface OnSpanClickListener {
        void onSpanClick(View view);
    }

    public static CharSequence build(final OnSpanClickListener listener) {
        String notice = LibApplication.instance.getString(R.string.playmods_text_game_search_none);
        String link = LibApplication.instance.getString(R.string.text_game_tell_us);
        SpannableStringBuilder builder = new SpannableStringBuilder(notice);
        builder.append(' ');
        int start = builder.length();
        builder.append(link);
        final int linkColor = LibApplication.instance.getResources().getColor(R.color.color_blue);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onSpanClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(linkColor);
                paint.setUnderlineText(true);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
