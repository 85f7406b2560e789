/*
 * Lazy initializer for TextPathMeasurer's paint. It builds a TextPaint using the measurer's
 * typeface, with anti-aliasing, bitmap filtering and left alignment.
 */
package app.text.layout2;

import android.graphics.Paint;
import android.text.TextPaint;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class TextPaintProvider implements Function0 {
    // 关联的测量器
    public final TextPathMeasurer measurer;

    public TextPaintProvider(TextPathMeasurer textPathMeasurer) {
        this.measurer = textPathMeasurer;
    }
    @Override
    public final Object invoke() {
        TextPathMeasurer textPathMeasurer = this.measurer;
        // Throws NullPointerException if no measurer was given.
        Objects.requireNonNull(textPathMeasurer);
        // 1、初始化画笔 并做相关设置
        // 1.0 使用默认标志创建新的画笔。
        TextPaint textPaint = new TextPaint();
        // 1.1 设置画笔绘制的字体
        textPaint.setTypeface(textPathMeasurer.typeface);
        // 1.2 设置抗锯齿
        textPaint.setAntiAlias(true);
        // 1.3 开启位图过滤
        textPaint.setFilterBitmap(true);
        // 1.4 绘制的水平对齐方式
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The measurer caches this paint, and measureTextBounds later overrides its size and
        // alignment on every call.
        return textPaint;
    }
}
