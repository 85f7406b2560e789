/*
 * Draws a collage where each CollagePiece fills one area of the current CollageLayout, clipped to
 * that area's path or rectangle. layoutPieces fits the layout to the view minus its padding once
 * the view has a size. updateAreas then copies area i into piece i, and only the first
 * min(areaCount, pieces) pieces are placed and drawn. Touch handling records the piece under
 * ACTION_DOWN: a tap toggles the selection and fires the listeners, and a drag past 10 px moves
 * the selected piece's photo. Style setters invalidate so changes show on the next draw.
 */
package core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.collage.model.CollageLayout
import app.geometry.ImageCollageLayout
import com.telvivo.grid.QueShotLayout
import kotlin.math.abs

/**
 * View that draws a collage: one [CollagePiece] per area of its [CollageLayout], each clipped to
 * its area. A tap selects the piece under it (or clears the selection); dragging moves the
 * selected piece's photo inside its area.
 */
abstract class BaseCollage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface PieceSelectedListener {
        fun onPieceSelected(piece: CollagePiece, position: Int)
    }

    fun interface PieceUnSelectedListener {
        fun onPieceUnSelected()
    }

    fun interface CancelListener {
        fun onCancel()
    }

    private var collageLayout: CollageLayout? = null
    private val pieces = ArrayList<CollagePiece>()
    /**
     * selectedPiece is the piece outlined and reported to listeners. handlingPiece is the piece
     * under the last ACTION_DOWN, or the last one passed to setSelectedPiece, and it can stay set
     * after a tap clears the selection.
     */
    private var selectedPiece: CollagePiece? = null
    private var handlingPiece: CollagePiece? = null

    private var touchEnable = true
    private var needDrawLine = false
    private var needDrawOuterLine = false
    private var collagePadding = 0f
    private var collageRadius = 0f
    private var scale = 1f
    private var animateDuration = 300

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#99BBFB")
        strokeWidth = 4f
    }
    private val handleBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99BBFB") }

    private var selectedListener: PieceSelectedListener? = null
    private var unSelectedListener: PieceUnSelectedListener? = null
    private var cancelListener: CancelListener? = null

    /**
     * The down point decides whether the gesture passed the 10 px slop, and the last point gives
     * each move's delta.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    // ---- setters used when the view is styled ----

    fun setTouchEnable(enable: Boolean) {
        // When false, onTouchEvent hands every event to View's default handling, so pieces cannot
        // be selected or dragged.
        touchEnable = enable
    }

    fun setNeedDrawLine(need: Boolean) {
        needDrawLine = need
        invalidate()
    }

    fun setNeedDrawOuterLine(need: Boolean) {
        needDrawOuterLine = need
        invalidate()
    }

    fun setLineSize(size: Int) {
        // Both outlines get one width, so the selected outline, drawn last, covers the plain line
        // under it.
        linePaint.strokeWidth = size.toFloat()
        selectedPaint.strokeWidth = size.toFloat()
        invalidate()
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setSelectedLineColor(color: Int) {
        selectedPaint.color = color
        invalidate()
    }

    fun setHandleBarColor(color: Int) {
        handleBarPaint.color = color
        invalidate()
    }

    fun setAnimateDuration(duration: Int) {
        animateDuration = duration
    }

    /**
     * Padding and radius reach the layout only when it is a QueShotLayout; they are stored either
     * way and reapplied by layoutPieces.
     */
    fun setCollagePadding(padding: Float) = applyPadding(padding, true)

    fun setCollageRadius(radius: Float) = applyRadius(radius, true)

    fun getCollagePadding(): Float = collagePadding

    fun getCollageRadius(): Float = collageRadius

    fun setSelectedListener(listener: PieceSelectedListener?) {
        selectedListener = listener
    }

    fun setOnSelectedListener(listener: PieceSelectedListener?) = setSelectedListener(listener)

    fun setUnSelectedListener(listener: PieceUnSelectedListener?) {
        unSelectedListener = listener
    }

    fun setCancelListener(listener: CancelListener?) {
        cancelListener = listener
    }

    fun setOnCancelListener(listener: CancelListener?) = setCancelListener(listener)

    // ---- layout and pieces ----

    fun getCollageLayout(): CollageLayout? = collageLayout

    /**
     * The live list is returned, not a copy.
     */
    fun getCollageGrids(): List<CollagePiece> = pieces

    /** Sets a new layout; pieces keep their photos by index. */
    fun setLayout(layout: CollageLayout) {
        collageLayout = layout
        // Before the view is measured, layoutPieces returns early and onSizeChanged lays the
        // pieces out later.
        layoutPieces()
        invalidate()
    }

    fun updateLayout(layout: CollageLayout) = setLayout(layout)

    fun setPieceDrawables(drawables: List<Drawable?>, paths: List<String>) {
        pieces.clear()
        for (i in drawables.indices) {
            // Missing paths become empty strings and extra paths are ignored. New pieces start
            // with an empty area, so their first setArea counts as a change and centre-crops the
            // photo.
            pieces.add(CollagePiece(drawables[i], paths.getOrElse(i) { "" }))
        }
        layoutPieces()
        invalidate()
    }

    /** Replaces the photo of the piece being handled (the selected one), else the first piece. */
    fun setPieceDrawable(drawable: Drawable, path: String) {
        // The target is the piece under the last touch, then the selected one, then the first;
        // with no pieces nothing happens.
        val piece = handlingPiece ?: selectedPiece ?: pieces.firstOrNull() ?: return
        piece.setDrawable(drawable, path)
        invalidate()
    }

    fun restorePieces(drawables: List<Drawable?>, paths: List<String>, matrix: List<Matrix>) {
        setPieceDrawables(drawables, paths)
        for (i in pieces.indices) {
            // Saved matrices replace the fit made by setPieceDrawables, and a missing one keeps
            // that fit. A later area change, such as a new view size, refits and drops them.
            matrix.getOrNull(i)?.let { pieces[i].setMatrix(it) }
        }
        invalidate()
    }

    fun setSelectedPiece(piece: CollagePiece?) {
        selectedPiece = piece
        // A null selection keeps the previous handling piece, so setPieceDrawable still targets
        // it.
        if (piece != null) handlingPiece = piece
        invalidate()
    }

    fun getSelectedPiece(): CollagePiece? = selectedPiece

    /** Turns the selected piece's photo by [degrees] inside its area. */
    fun rotateSelectedPiece(degrees: Float) {
        val piece = selectedPiece ?: handlingPiece ?: return
        // Rotation accumulates modulo 360; for example, 270 plus 180 gives 90. fitToArea rebuilds
        // the matrix from scratch, so any drag offset is lost.
        piece.rotation = (piece.rotation + degrees) % 360f
        piece.fitToArea()
        invalidate()
    }

    /** Mirrors the selected piece's photo left-right ([horizontal]) or top-bottom. */
    fun flipSelectedPiece(horizontal: Boolean) {
        val piece = selectedPiece ?: handlingPiece ?: return
        // Each call toggles, so two calls restore the photo; the refit also drops drag offsets.
        if (horizontal) piece.flipHorizontal = !piece.flipHorizontal else piece.flipVertical = !piece.flipVertical
        piece.fitToArea()
        invalidate()
    }

    fun setPrevHandlingQueShotGrid(piece: CollagePiece?) {
        handlingPiece = piece
    }

    fun applyScale(scale: Float) {
        this.scale = scale
        // Scales the whole view through its transform properties; piece areas are not laid out
        // again.
        scaleX = scale
        scaleY = scale
    }

    fun applyPadding(padding: Float, redraw: Boolean) {
        collagePadding = padding
        (collageLayout as? QueShotLayout)?.setPadding(padding)
        // updateAreas reads the layout's areas without fitting it again. Passing redraw false lets
        // a caller set padding and radius before a single invalidate.
        updateAreas()
        if (redraw) invalidate()
    }

    fun applyRadius(radius: Float, redraw: Boolean) {
        collageRadius = radius
        (collageLayout as? QueShotLayout)?.setRadius(radius)
        updateAreas()
        if (redraw) invalidate()
    }

    /** Puts every piece's photo back to its fitted position. */
    fun reset() {
        // Drops rotation, flips and drag offsets of every piece; photos and areas stay.
        pieces.forEach {
            it.rotation = 0f
            it.flipHorizontal = false
            it.flipVertical = false
            it.fitToArea()
        }
        invalidate()
    }

    fun release() {
        // The layout stays set, and with no pieces onDraw draws nothing until new drawables
        // arrive.
        pieces.clear()
        selectedPiece = null
        handlingPiece = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This is the first point where the size is known, so a layout set earlier gets its areas
        // here.
        layoutPieces()
    }

    /** The padding insets the collage (the resize setting), so the areas are laid out again. */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        // contentRect depends on padding, so the areas must be fitted again.
        layoutPieces()
        invalidate()
    }

    /**
     * Example: a 1080×1080 view with 40 px padding on each side gives the rectangle from 40,40 to
     * 1040,1040.
     */
    private fun contentRect(): RectF = RectF(
        paddingLeft.toFloat(),
        paddingTop.toFloat(),
        (width - paddingRight).toFloat(),
        (height - paddingBottom).toFloat()
    )

    private fun layoutPieces() {
        val layout = collageLayout ?: return
        // With a zero size the areas would be empty and fitToArea would do nothing.
        if (width <= 0 || height <= 0) return
        layout.fitTo(contentRect())
        layout.prepare(context)
        (layout as? QueShotLayout)?.let {
            it.setPadding(collagePadding)
            it.setRadius(collageRadius)
        }
        updateAreas()
    }

    private fun updateAreas() {
        val layout = collageLayout ?: return
        // Only indexes present in both lists are placed. With 3 areas and 5 pieces, pieces 0–2 get
        // areas and 3–4 keep their old or empty ones; a layout of neither type changes no area.
        val count = minOf(layout.areaCount, pieces.size)
        for (i in 0 until count) {
            when (layout) {
                is QueShotLayout -> {
                    val area = layout.getAreas(i)
                    pieces[i].setArea(area.getAreaRect(), area.getAreaPath())
                }
                is ImageCollageLayout -> {
                    val cell = layout.cells[i]
                    pieces[i].setArea(cell.bounds, cell.path)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = collageLayout ?: return
        val count = minOf(layout.areaCount, pieces.size)
        for (i in 0 until count) {
            val piece = pieces[i]
            val drawable = piece.getDrawable() ?: continue
            // Each photo is clipped to its area and drawn at intrinsic size through the piece
            // matrix, so the matrix alone sets scale and position.
            canvas.save()
            val clip = piece.getAreaPath()
            if (clip != null) canvas.clipPath(clip) else canvas.clipRect(piece.getAreaRect())
            canvas.concat(piece.drawMatrix())
            // Intrinsic bounds match the sizes fitToArea used to compute its scale.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            canvas.restore()
        }
        // Either flag draws every area's outline with linePaint, and the selected outline is drawn
        // after it, on top.
        if (needDrawLine || needDrawOuterLine) {
            for (i in 0 until count) drawOutline(canvas, pieces[i], linePaint)
        }
        selectedPiece?.let { drawOutline(canvas, it, selectedPaint) }
    }

    private fun drawOutline(canvas: Canvas, piece: CollagePiece, paint: Paint) {
        val path: Path? = piece.getAreaPath()
        if (path != null) canvas.drawPath(path, paint) else canvas.drawRect(piece.getAreaRect(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                moved = false
                // Hit testing uses each area's rectangle, not its path; the first piece in list
                // order wins, and null means no piece was hit.
                handlingPiece = pieces.firstOrNull { it.contains(event.x, event.y) }
            }
            MotionEvent.ACTION_MOVE -> {
                // Once set, moved stays true for the gesture, so the up is no tap. Example: down
                // at 100,100, then a move to 105,112 sets it because 12 > 10.
                if (abs(event.x - downX) > 10f || abs(event.y - downY) > 10f) moved = true
                val piece = handlingPiece
                // Only the already selected piece moves, and each delta is measured from the
                // previous event, not from the down point.
                if (moved && piece != null && piece === selectedPiece) {
                    piece.postTranslate(event.x - lastX, event.y - lastY)
                    invalidate()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // A tap on empty space clears the selection and fires both the unselect and cancel
                // listeners. A tap on the selected piece deselects it, and a tap on another piece
                // selects it with its list index.
                if (!moved) {
                    val piece = handlingPiece
                    if (piece == null) {
                        selectedPiece = null
                        unSelectedListener?.onPieceUnSelected()
                        cancelListener?.onCancel()
                    } else if (piece === selectedPiece) {
                        selectedPiece = null
                        unSelectedListener?.onPieceUnSelected()
                    } else {
                        selectedPiece = piece
                        selectedListener?.onPieceSelected(piece, pieces.indexOf(piece))
                    }
                    invalidate()
                }
            }
            // Cancel only resets moved; the selection and handling piece stay.
            MotionEvent.ACTION_CANCEL -> moved = false
        }
        // Consuming every event keeps MOVE and UP coming to this view for the rest of the gesture.
        return true
    }
}
