/*
 * Draws the labels of LETTERS in equal-height cells down the view, the selected one blue and the
 * rest gray. Touch down and move events map the finger's height to a cell; when that cell's letter
 * differs from the selection it becomes selected and the listener hears it. setCharSelect lets the
 * list mark a letter without calling the listener.
 */
package app.download.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside an alphabetical list: it marks the letter of the rows on top and tells
 * its listener the letter the user touches.
 */
public class LetterIndexView extends View {

    /**
     * Order matters: entry i is drawn in the i-th cell from the top and is what a touch in that
     * cell picks.
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The empty string means nothing is marked, since it equals no letter.
     */
    private String selected = "";
    private OnLetterChangeListener listener;

    public LetterIndexView(Context context) {
        super(context);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // Eleven sp turned into pixels with scaledDensity, so the labels follow the user's font
        // size.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the letter; null marks none.
     */
    public void setCharSelect(String letter) {
        String value = letter == null ? "" : letter;
        // Only redraws when the mark actually changes.
        if (!TextUtils.equals(value, selected)) {
            selected = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(LETTERS[i].equals(selected) ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
            // Baseline is the cell centre minus half of (descent + ascent); ascent is negative, so
            // with cell 20 at i = 0, ascent -10 and descent 3 it is 10 + 3.5 = 13.5.
            canvas.drawText(LETTERS[i], x, cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: height 540, y 100 gives 100 / 540 * 27 = 5, which is "E"; a finger
                // dragged above or below the view is clamped to the first or last letter.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                if (index < 0) {
                    index = 0;
                } else if (index >= LETTERS.length) {
                    index = LETTERS.length - 1;
                }
                String letter = LETTERS[index];
                // Moves within the same cell select nothing new and call no listener.
                if (!letter.equals(selected)) {
                    setCharSelect(letter);
                    if (listener != null) {
                        listener.onLetterChange(letter);
                    }
                }
                // Returning true for the down event keeps the move events coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
