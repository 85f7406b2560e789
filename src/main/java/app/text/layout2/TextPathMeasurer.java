/*
 * Measures the tight bounds of a string's glyph outlines. Text is laid out at a fixed size of 1000
 * into a Path, and the path's bounds are computed. The Path and TextPaint are each created lazily
 * on first use and then reused, so every call shares and mutates the same two objects.
 */
package app.text.layout2;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;

import kotlin.Lazy;

import factory.LazyFactory;

public final class TextPathMeasurer {
    // 字体
    public final Typeface typeface;
    // 路径
    public final Lazy<Path> pathCache;
    // 画笔
    public final Lazy<TextPaint> paintCache;

    public TextPathMeasurer(Typeface typeface) {
        this.typeface = typeface;
        // The Path is created on first use and reused by every measurement.
        this.pathCache = LazyFactory.createLazy(3, Path::new);
        // The paint is built by TextPaintProvider from this measurer's typeface.
        this.paintCache = LazyFactory.createLazy(3, new TextPaintProvider(this));
    }

    public TextPathMeasurer(FontSpec fontSpec) {
        this(fontSpec.loadTypeface());
    }

    /**
     * The bounds are at text size 1000 with the baseline at y=0, so glyph tops are negative. To
     * get size 24, scale by 24/1000 (for example TextBounds.scaleBy(0.024f)). The result is
     * written into outBounds, which is also returned.
     */
    public final TextBounds measureTextBounds(String text, TextBounds outBounds, Paint.Align align) {
        // 1、取得测量画笔
        TextPaint transientPaint = this.paintCache.getValue();
        // 2、设置画笔字号
        transientPaint.setTextSize(1000.0f);
        // 3、设置水平对齐方式
        transientPaint.setTextAlign(align);
        // 4、（取字符串的路径）得到字符串的路径
        transientPaint.getTextPath(text, 0, text.length(), 0.0f, 0.0f, pathCache.getValue());
        // 5、 从路径计算边界框
        this.pathCache.getValue().computeBounds(outBounds, true);
        return outBounds;
    }
}
