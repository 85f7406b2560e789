package com.telvivo.grid

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import app.collage.layout.CollageItem
import app.collage.model.CollageLayout
import com.google.gson.annotations.SerializedName

/**
 * Grid collage layout: the outer rectangle is cut by lines into areas. Subclasses build the cuts
 * in [layout]; every cut is recorded as a [Step].
 */
abstract class QueShotLayout : CollageLayout() {
    val areas: MutableList<QueShotArea> = ArrayList()
    val lines: MutableList<QueShotLine> = ArrayList()
    val outerLines: MutableList<QueShotLine> = ArrayList()
    val steps: MutableList<Step> = ArrayList()

    var color: Int = Color.WHITE
        private set
    var padding: Float = 0f
        private set
    var radius: Float = 0f
        private set
    val bounds = RectF()

    abstract fun layout()

    /** Clears the layout and starts again from one area filling [rect]. */
    abstract fun setOuterBounds(rect: RectF)

    open fun buildShapePaths(context: Context) {}

    fun setColor(color: Int) {
        this.color = color
    }

    fun setPadding(padding: Float) {
        this.padding = padding
        areas.forEach { it.setPadding(padding) }
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        areas.forEach { it.radius = radius }
    }

    @JvmName("linesList")
    fun getLines(): List<QueShotLine> = lines

    /** Orders the areas top to bottom, then left to right. */
    fun sortAreas() {
        areas.sortWith(compareBy<QueShotArea>({ it.top() }, { it.left() }))
    }

    fun updateLines() {
        lines.forEach { it.update() }
    }

    open fun update() {
        updateLines()
        areas.forEach {
            it.setPadding(padding)
            it.radius = radius
        }
    }

    override val areaCount: Int
        get() = areas.size

    fun getAreas(index: Int): QueShotArea = areas[index]

    override fun fitTo(rect: RectF) {
        setOuterBounds(rect)
        layout()
        sortAreas()
        update()
    }

    /**
     * Serialized grid layout: the cut steps, the final line positions and the look.
     */
    class Info : CollageItem() {
        @SerializedName("type")
        var type: Int = 0
        @SerializedName("steps")
        var steps: ArrayList<Step> = ArrayList()
        @SerializedName("lineInfos")
        var lineInfos: ArrayList<LineInfo> = ArrayList()
        @SerializedName("color")
        var color: Int = Color.WHITE
        @SerializedName("left")
        var left: Float = 0f
        @SerializedName("top")
        var top: Float = 0f
        @SerializedName("right")
        var right: Float = 0f
        @SerializedName("bottom")
        var bottom: Float = 0f
        @SerializedName("radius")
        var radius: Float = 0f
        @SerializedName("padding")
        var padding: Float = 0f
    }

    /**
     * One cut: type 0 adds a line, 1 a cross, 2 a grid, 3 equal parts, 4 the five-piece split.
     * direction 0 is horizontal, 1 vertical.
     */
    class Step {
        @SerializedName("type")
        var type: Int = 0
        @SerializedName("direction")
        var direction: Int = 0
        @SerializedName("position")
        var position: Int = 0
        @SerializedName("part")
        var part: Int = 0
        @SerializedName("hSize")
        var hSize: Int = 0
        @SerializedName("vSize")
        var vSize: Int = 0
        @SerializedName("hRatio")
        var hRatio: Float = 0.5f
        @SerializedName("vRatio")
        var vRatio: Float = 0.5f
        @SerializedName("lineCount")
        var lineCount: Int = 1

        fun direction(): QueShotLine.Direction =
            if (direction == 0) QueShotLine.Direction.HORIZONTAL else QueShotLine.Direction.VERTICAL
    }

    /**
     * Final position of one line; the ratios place a line inside its area when it is cut.
     */
    class LineInfo {
        @SerializedName("startX")
        var startX: Float = 0f
        @SerializedName("startY")
        var startY: Float = 0f
        @SerializedName("endX")
        var endX: Float = 0f
        @SerializedName("endY")
        var endY: Float = 0f
        @SerializedName("startRatio")
        var startRatio: Float = 0.5f
        @SerializedName("endRatio")
        var endRatio: Float = 0.5f

        fun startRatio(): Float = startRatio
        fun endRatio(): Float = endRatio
    }
}
