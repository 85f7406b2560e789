/*
 * Freehand drawing view: each touch gesture builds one stroke from the current brush type.
 * Finished strokes go into an undo list and a redo stack, both held by the AlnoZaHistory helper.
 * onDraw paints the undo list in order and then the stroke in progress. undo and redo move strokes
 * between the two collections, a new stroke clears the redo stack, and each change ends with
 * notifyStepChanged. Without a brush type, a touch creates no stroke.
 */
package com.albevio.piceditor.photoeffect.view.alnoza

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.brush.StrokeRenderer
import app.model.data.BrushStroke
import app.brushdata.BrushDataUtils
import cyrovik.AlnoZaHistory
import cyrovik.AlnoZaHistoryProvider

class AlnoZaView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Created on first use by AlnoZaHistoryProvider with this view; the helper holds undoPaths,
     * redoPaths, currentPath and brushType.
     */
    private val helperLazy = lazy(AlnoZaHistoryProvider(this))
    private val helper: AlnoZaHistory by helperLazy

    /**
     * Id of the pointer that began the current stroke, -1 between gestures.
     */
    private var activePointerId: Int = -1

    var onStepListener : StepListener? = null

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    fun setBrushType(brushType: BrushStroke) {
        helper.brushType = brushType
    }

    fun redo() {
        if (helper.redoPaths.isNotEmpty()) {
            val nextItem = helper.redoPaths.pop()
            helper.undoPaths.add(nextItem)
            helper.view.invalidate()
        }
        // Called even when the redo stack was empty and nothing moved.
        helper.notifyStepChanged()
    }

    fun undo() {
        if (helper.undoPaths.isNotEmpty()) {
            // Takes the newest stroke from the end of the list: after strokes A, B, C, two undos
            // leave [A] with B on top of the redo stack, so redo restores B first.
            val lastItem = helper.undoPaths.removeAt(helper.undoPaths.size - 1)
            helper.redoPaths.push(lastItem)
            helper.view.invalidate()
        }
        helper.notifyStepChanged()
    }

    /**
     * Returns the helper's list itself, not a copy, so later strokes and undos show through it.
     */
    fun getListBrush(): List<StrokeRenderer> = helper.undoPaths

    fun setListBrush(listBrush: List<StrokeRenderer>) {
        // Copied before the clear, so passing back the list from getListBrush does not empty it;
        // the redo stack is left as it was.
        val strokes = listBrush.toList()
        helper.undoPaths.clear()
        helper.undoPaths.addAll(strokes)
        helper.notifyStepChanged()
        helper.view.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        helper.undoPaths.forEach {
            it.draw(canvas)
        }
        helper.currentPath?.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Only plain DOWN, MOVE and UP are matched; pointer-down and pointer-up of extra fingers
        // carry other action values and fall through.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                val stroke = helper.brushType?.let { BrushDataUtils.createStroke(it) }
                helper.currentPath = stroke
                stroke?.start(x, y)
                helper.view.invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Compares with the id of the event's first pointer, so moves extend the stroke
                // only while the starting finger is at index 0.
                if (activePointerId == event.getPointerId(0)) {
                    helper.currentPath?.moveTo(x, y)
                    helper.view.invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = -1
                val currentPath = helper.currentPath
                // A stroke is stored only if DOWN created one; adding it clears the redo stack, so
                // strokes undone earlier can no longer be redone.
                if (currentPath != null) {
                    currentPath.finish()
                    helper.undoPaths.add(currentPath)
                    helper.redoPaths.clear()
                    helper.notifyStepChanged()
                }
                helper.currentPath = null
            }
        }
        // Returning true for every event, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true
    }

    /**
     * The parameter order is canRedo first, then canUndo.
     */
    interface StepListener{
        fun onStep(canRedo : Boolean, canUndo :Boolean)
    }
}
