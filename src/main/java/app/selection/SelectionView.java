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
    /** Where the last touch went down, in view coordinates (TouchListener). */
    public final android.graphics.PointF touchPoint = new android.graphics.PointF();
    /** True while the text scrolls; the handles stay hidden until it settles (ScrollSettleTask). */
    public boolean scrolling;
    /** 1 while handles are to come back once scrolling settles, 0 when they stay hidden. */
    public int scrollState;
    public int scrollX;
    public int scrollY;

    /** A selection to apply on the next draw (PreDrawListener), as char offsets start..end. */
    public boolean selectionPending;
    public int pendingStart;
    public int pendingEnd;
    /** Offsets and lines of the selection's two ends, as the handles are placed by them. */
    public final SelectionInfo selectionInfo = new SelectionInfo();
    /** Brings the handles back once scrolling has paused (posted by PreDrawListener). */
    public final Runnable scrollSettleTask = new ScrollSettleTask(this);

    /** Start and end of the selection: char offset and line in the text layout. */
    public static final class SelectionInfo {
        public final bg.SelectionPosition start = new bg.SelectionPosition();
        public final bg.SelectionPosition end = new bg.SelectionPosition();
    }

    /** A selection handle view. */
    public static final class Handle {
        /** Redraws the handle at its place after the text moved. */
        public static void updatePosition(View handle) {
            handle.requestLayout();
            handle.invalidate();
        }
    }

    /**
     * Selects and highlights chars start..end (end exclusive) of the text; {@code notify} tells the
     * select listener.
     */
    public static void selectRange(SelectionView owner, int start, int end, boolean notify) {
        CharSequence text = owner.textView.getText();
        if (text == null || start < 0 || end > text.length() || start >= end) return;
        owner.clearHighlight();
        owner.selection.start.index = start + 1;
        owner.selection.end.index = end;
        owner.selection.text = text.subSequence(start, end);
        if (text instanceof Spannable) {
            owner.highlight = new BackgroundColorSpan(owner.selectionColor);
            ((Spannable) text).setSpan(owner.highlight, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (notify && owner.selectListener != null) owner.selectListener.invoke();
    }

    /** Shows the selection handles again, e.g. once scrolling has settled. */
    public static void refreshHandles(SelectionView owner) {
        if (owner.startHandle != null) owner.startHandle.setVisibility(View.VISIBLE);
        if (owner.endHandle != null) owner.endHandle.setVisibility(View.VISIBLE);
    }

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
