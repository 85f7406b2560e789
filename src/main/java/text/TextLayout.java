/*
 * Measures text with a TextPaint at size 1000 and wraps it to a width. The caller sets text, width
 * and the input ranges in lines, each row a [start, end) pair, with a row starting at -1 ending
 * the list, then calls wrapLines. That fills breaks with the wrapped lines in the same format,
 * sets lineCount, and replaces width and leftBearing with the measured extent. getBounds turns
 * that extent into a box lineCount font heights tall.
 */
package text;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;


import app.text.layout2.TextBounds;

public final class TextLayout {

    public String text = "";
    public TextPaint paint;
    /**
     * When true, wrapLines sets width to the widest measured line instead of keeping the wrap
     * limit.
     */
    public boolean fixedWidth;
    /**
     * Wrap limit going into wrapLines and measured width coming out; a second call uses the
     * previous result as its limit.
     */
    public int width = 0;
    public int[][] breaks;
    public int[][] lines;
    public int lineCount = 0;
    public int leftBearing = 0;
    /**
     * True lets a word be cut at the fitting point; false pushes the line on to the next space.
     */
    public boolean wordBreak = true;
    public Paint.FontMetrics fontMetrics;

    // returns a copy with 100 more rows
    public static int[][] grow(int[][] ranges) {
        int[][] grown = new int[ranges.length + 100][2];
        System.arraycopy(ranges, 0, grown, 0, ranges.length);
        return grown;
    }

    public final int maxLineWidth() {
        int max = 0;
        for (int index = 0; index < this.lines.length && this.lines[index][0] != -1; index++) {
            int[][] ranges = this.lines;
            String str = this.text;
            max = Math.max(maxLineWidth2(str, ranges[index][0], ranges[index][1]), max);
        }
        // The widest right edge plus one: rights of 420 and 515 give 516.
        return max + 1;
    }

    public final void wrapLines() {
        this.lineCount = 0;
        int lineIndex = 0;
        for (int range = 0; range < this.lines.length && this.lines[range][0] != -1; range++) {
            int start = this.lines[range][0];
            int end = this.lines[range][1];
            // An empty range, such as a blank paragraph, still becomes one empty line.
            if (start == end) {
                if (lineIndex >= this.breaks.length) {
                    this.breaks = grow(this.breaks);
                }
                this.breaks[lineIndex][0] = start;
                this.breaks[lineIndex][1] = end;
                lineIndex++;
            } else {
                int lineEnd;
                for (int lineStart = start; lineStart < end; lineStart = lineEnd) {
                    String str = this.text;
                    int count = end - lineStart;
                    // With high at twice the remaining count, the first mid equals that count, so
                    // the first probe tests whether the whole rest fits: 10 chars left gives high
                    // 20 and mid 10.
                    int high = count << 1;
                    int low = 0;
                    boolean fitsToEnd = false;
                    // binary search for the longest part of the range that fits into the width
                    while (low <= high) {
                        int mid = ((high - low) >> 1) + low;
                        int midEnd = lineStart + mid;
                        int measured = maxLineWidth2(str, lineStart, midEnd);
                        int maxWidth = this.width;
                        if (maxWidth < measured) {
                            high = mid - 1;
                            // After a normal loop exit, count holds the final high, the longest
                            // prefix measured as fitting.
                            count = high;
                        } else if (maxWidth > measured) {
                            low = mid + 1;
                            if (midEnd >= end) {
                                fitsToEnd = true;
                                break;
                            }
                        } else {
                            count = mid;
                            break;
                        }
                    }
                    if (fitsToEnd) {
                        lineEnd = end;
                    } else if (count < 1) {
                        lineEnd = lineStart + 1;
                    } else {
                        int candidate = count + lineStart;
                        if (candidate > str.length()) {
                            lineEnd = str.length();
                        } else {
                            int space = candidate - 1;
                            // Walks back from the last fitting char to a char that trim removes;
                            // for "hello world" with lineStart 0 and candidate 10, it stops at the
                            // space at index 5, giving the line "hello ".
                            while (space > lineStart + 1 && !new StringBuilder("").append(str.charAt(space)).toString().trim().isEmpty()) {
                                space--;
                            }
                            if (space > lineStart + 1) {
                                lineEnd = space + 1;
                            } else if (!this.wordBreak) {
                                // words may not be split: extend the line up to the next space
                                lineEnd = end;
                                // With no space before end, the line runs to the range end, so one
                                // long word can be wider than width.
                                while (candidate < end) {
                                    char current = str.charAt(candidate);
                                    candidate++;
                                    if (current == ' ') {
                                        lineEnd = candidate;
                                        break;
                                    }
                                }
                            } else {
                                lineEnd = candidate;
                            }
                        }
                    }
                    if (lineIndex >= this.breaks.length) {
                        this.breaks = grow(this.breaks);
                    }
                    this.breaks[lineIndex][0] = lineStart;
                    this.breaks[lineIndex][1] = lineEnd;
                    lineIndex++;
                }
            }
        }
        this.lineCount = lineIndex;
        // Makes room for the -1 terminator even when the lines exactly filled the array.
        if (lineIndex >= this.breaks.length) {
            this.breaks = grow(this.breaks);
        }
        this.breaks[lineIndex][0] = -1;
        Rect rect = new Rect();
        int maxRight = 0;
        int maxLeft = 0;
        // Measures each wrapped line to find the furthest right edge and the deepest overhang left
        // of the origin.
        for (int index = 0; index < this.breaks.length && this.breaks[index][0] != -1; index++) {
            int[][] ranges = this.breaks;
            this.paint.getTextBounds(this.text, ranges[index][0], ranges[index][1], rect);
            maxRight = Math.max(maxRight, rect.right);
            maxLeft = Math.max(maxLeft, -rect.left);
        }
        if (!this.fixedWidth) {
            // Without fixedWidth, word breaking keeps the limit as width; without word breaking,
            // width is at least the limit, and wider if an unbroken word overflowed.
            if (!this.wordBreak) {
                maxRight = Math.max(maxRight, this.width);
            } else {
                maxRight = this.width;
            }
        }
        this.width = maxRight;
        this.leftBearing = Math.max(0, maxLeft);
    }

    public final float lineHeight() {
        float count = this.lineCount;
        if (this.fontMetrics == null) {
            this.fontMetrics = this.paint.getFontMetrics();
        }
        // Height per line is bottom minus top; with top -900 and bottom 300, three lines give
        // 3600.
        return (this.fontMetrics.bottom - this.fontMetrics.top) * count;
    }

    public final synchronized TextBounds getBounds(TextBounds textBounds) {
        textBounds.set(-this.leftBearing, 0.0f, this.width, lineHeight());
        return textBounds;
    }

    public final int maxLineWidth2(String str, int start, int end) {
        Rect rect = new Rect();
        this.paint.getTextBounds(str, start, end, rect);
        return rect.right;
    }

    public TextLayout() {
        // Flag 1 is ANTI_ALIAS_FLAG; the size of 1000 sets the scale of every measurement, so
        // width must use the same scale.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setTextSize(1000.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setHinting(0);
        this.paint = textPaint;
        this.width = 0;
        this.lines = new int[100][2];
        this.breaks = new int[100][2];
        this.fixedWidth = false;
    }
}
