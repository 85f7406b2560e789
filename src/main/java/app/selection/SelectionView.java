package app.selection;

import android.content.Context;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Word selection on a text view (the colour-word panel): a tap selects the word under the finger
 * and highlights it in the selection colour; {@link #selectListener} hears each change.
 * Positions are 1-based and inclusive: the word at chars 2..4 gives start 3 and end 5.
 */
public final class SelectionView {

    /** Settings of the selection. */
    public static final class Builder {
        public final TextView textView;
        public int cursorColor;
        public int selectionColor;
        public float textSize = 24f;

        public Builder(TextView textView) {
            this.textView = textView;
        }
    }

    /** One end of the selection; 0 means none. */
    public static final class Position {
        public int index;

        public boolean isDefault() {
            return index == 0;
        }
    }

    public static final class Selection {
        public final Position start = new Position();
        public final Position end = new Position();
        public CharSequence text;

        public void reset() {
            start.index = 0;
            end.index = 0;
            text = null;
        }
    }

    public Context context;
    public TextView textView;
    public Selection selection = new Selection();
    /** The selection before the last hide, used when nothing is selected now. */
    public Selection previousSelection;
    public Function0<Unit> selectListener;
    public Runnable delayedRunnable;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    public View startHandle;
    public View endHandle;
    public PopupWindow menuWindow;

    private final int selectionColor;
    private BackgroundColorSpan highlight;

    public SelectionView(Builder builder) {
        this.textView = builder.textView;
        this.context = builder.textView.getContext();
        this.selectionColor = builder.selectionColor;
        builder.textView.setTextSize(builder.textSize);
        this.delayedRunnable = this::hide;
        builder.textView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                selectWordAt(event.getX(), event.getY());
            }
            return true;
        });
    }

    public ViewTreeObserver getViewTreeObserver() {
        return textView.getViewTreeObserver();
    }

    private void selectWordAt(float x, float y) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) return;
        int offset = Math.min(Math.max(textView.getOffsetForPosition(x, y), 0), text.length() - 1);
        if (Character.isWhitespace(text.charAt(offset))) return;
        int start = offset;
        while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) start--;
        int end = offset;
        while (end < text.length() - 1 && !Character.isWhitespace(text.charAt(end + 1))) end++;
        clearHighlight();
        selection.start.index = start + 1;
        selection.end.index = end + 1;
        selection.text = text.subSequence(start, end + 1);
        if (text instanceof Spannable) {
            highlight = new BackgroundColorSpan(selectionColor);
            ((Spannable) text).setSpan(highlight, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (selectListener != null) selectListener.invoke();
    }

    private void clearHighlight() {
        if (highlight != null && textView != null && textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(highlight);
        }
        highlight = null;
    }

    /** Clears the highlight; the selection is kept as the previous one. */
    public void hide() {
        clearHighlight();
        if (selection.text != null) {
            Selection kept = new Selection();
            kept.start.index = selection.start.index;
            kept.end.index = selection.end.index;
            kept.text = selection.text;
            previousSelection = kept;
        }
        if (menuWindow != null) menuWindow.dismiss();
    }
}
