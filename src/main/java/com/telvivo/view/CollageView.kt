/*
 * Hosts one interchangeable collage editor inside a container frame inflated from a layout, next
 * to a background image and a border view, and forwards editing calls to that editor. The editor
 * is an ImageCollageView or a GridCollageView, chosen by replaceCollageView from the kind of
 * CollageLayout it is given. Each call finds the editor again by its fixed view tag, so every call
 * that goes through the editor does nothing while no editor is present. Each new editor gets the
 * styling read from XML attributes and callbacks that read the three listener fields when an event
 * fires. setLayoutPreservingData copies piece data out, swaps the editor, and then posts the
 * layout change and the restore to run in order.
 */
package com.telvivo.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt
import androidx.appcompat.widget.AppCompatImageView
import com.telvivo.grid.GridCollageLayout
import com.allelix.foto.collagemaker.R
import core.BaseCollage
import core.BaseCollage.CancelListener
import core.BaseCollage.PieceSelectedListener
import core.BaseCollage.PieceUnSelectedListener
import app.collage.model.CollageLayout
import core.CollagePiece
import app.geometry.ImageCollageLayout
import util.MathUtil
import widget.GridCollageView
import widget.ImageCollageView

class CollageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Snapshot of the editor state that is carried across a layout change. The three lists are
     * index-aligned, so entry i of drawables, paths and matrix all describe the same piece.
     */
    data class RetrieveData(
        val drawables: List<Drawable>,
        val paths: List<String>,
        val matrix: List<Matrix>,
        val padding: Float,
        val radius: Float
    )

    /**
     * Holds views found by findCachedView, keyed by view id, so repeated lookups of the container,
     * background and border views skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * These styling values stay at 0 when the view is built without attributes. They are only read
     * when a new editor is styled, so changing them later does not affect an editor that already
     * exists.
     */
    private var lineColor = DEFAULT_VALUE
    private var lineSize = DEFAULT_VALUE
    private var selectedLineColor = DEFAULT_VALUE
    private var handleBarColor = DEFAULT_VALUE
    private var collagePadding = DEFAULT_VALUE.toFloat()
    private var collageRadius = DEFAULT_VALUE.toFloat()
    /**
     * Size given to each newly added editor. It stays 0 by 0 until setCollageSize runs, so an
     * editor added before that call gets zero-sized layout params.
     */
    private var collageSize: Size = Size(0, 0)

    private var selectedListener: PieceSelectedListener? = null
    private var unSelectedListener: PieceUnSelectedListener? = null
    private var cancelListener: CancelListener? = null

    /**
     * The layout must be inflated first, because findCachedView and every editor lookup depend on
     * the views it attaches to this frame.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_collage_view, this, true)

        attrs?.let {
            // Attributes are read by their index in the styleable array, so reordering the
            // CollageView styleable would change which value lands in which field. The TypedArray
            // is recycled once all six values are read.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CollageView, 0, 0)
            lineColor = ta.getColor(1, 0)
            lineSize = ta.getDimensionPixelSize(2, 0)
            selectedLineColor = ta.getColor(5, 0)
            handleBarColor = ta.getColor(0, 0)
            collagePadding = ta.getDimension(3, 0f)
            collageRadius = ta.getDimension(4, 0f)
            ta.recycle()
        }
        // A click that reaches this container, rather than being handled inside the editor, clears
        // the current selection.
        setOnClickListener { clearSelection() }
    }

    /**
     * Clears both the selected piece and the previously handled piece, then redraws the editor so
     * the selection highlight disappears.
     */
    fun clearSelection() {
        setSelectedPiece(null)
        setPrevHandlingQueShotGrid(null)
        getActiveCollageView()?.invalidate()
    }

    /**
     * Applies the shared styling to an image editor and hooks its callbacks to this view's
     * listener fields. Each callback reads the field when the event fires, so a listener set after
     * the editor exists is still reached.
     */
    private fun styleLayout(b: ImageCollageView): ImageCollageView {
        b.apply {
            setTouchEnable(true)
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(this@CollageView.lineSize)
            setCollagePadding(this@CollageView.collagePadding)
            setCollageRadius(this@CollageView.collageRadius)
            setLineColor(this@CollageView.lineColor)
            setSelectedLineColor(this@CollageView.selectedLineColor)
            setHandleBarColor(this@CollageView.handleBarColor)
            setAnimateDuration(300)
            setSelectedListener { piece, position ->
                this@CollageView.selectedListener?.onPieceSelected(piece, position)
            }
            setUnSelectedListener {
                this@CollageView.unSelectedListener?.onPieceUnSelected()
            }
            setCancelListener {
                this@CollageView.cancelListener?.onCancel()
            }
        }
        return b
    }

    /**
     * Does the same for a grid editor, whose listener setters have different names.
     */
    private fun styleGridLayout(c: GridCollageView): GridCollageView {
        c.apply {
            setTouchEnable(true)
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(this@CollageView.lineSize)
            setCollagePadding(this@CollageView.collagePadding)
            setCollageRadius(this@CollageView.collageRadius)
            setLineColor(this@CollageView.lineColor)
            setSelectedLineColor(this@CollageView.selectedLineColor)
            setHandleBarColor(this@CollageView.handleBarColor)
            setAnimateDuration(300)
            setOnSelectedListener { piece, position ->
                this@CollageView.selectedListener?.onPieceSelected(piece, position)
            }
            setUnSelectedListener {
                this@CollageView.unSelectedListener?.onPieceUnSelected()
            }
            setOnCancelListener {
                this@CollageView.cancelListener?.onCancel()
            }
        }
        return c
    }

    /**
     * Builds a new editor only on the first call or when the layout kind changes between image and
     * grid. A layout of the same kind as the current editor, or of any other type, returns early
     * and leaves the current editor in place.
     */
    fun replaceCollageView(collageLayout: CollageLayout) {
        val activeView = getActiveCollageView()

        val newView = when {
            activeView == null -> {
                // First time
                when (collageLayout) {
                    is ImageCollageLayout -> {
                        ImageCollageView(context).also { styleLayout(it) }
                    }
                    is GridCollageLayout -> {
                        GridCollageView(context).also { styleGridLayout(it) }
                    }
                    else -> return
                }

            }
            // Image editor to grid layout: a fresh grid editor is built and none of the old
            // editor's pieces carry over here. setLayoutPreservingData is the path that copies
            // them.
            activeView is ImageCollageView && collageLayout is GridCollageLayout -> {
                // ImageLayout -> GridLayout
                GridCollageView(context).also { styleGridLayout(it) }

            }

            activeView is GridCollageView && collageLayout is ImageCollageLayout -> {
                // GridLayout -> ImageLayout
                ImageCollageView(context).also { styleLayout(it) }

            }

            else -> return
        }

        // Always set the same tag
        newView.tag = "tag_collage"

        // Remove old view if exists
        getActiveCollageView()?.let {
            (findCachedView(R.id.collageFrame) as FrameLayout).removeView(it)
        }

        // Add the new view to the container
        (findCachedView(R.id.collageFrame) as FrameLayout).addView(
            newView,
            LayoutParams(
                collageSize.width,
                collageSize.height,
                Gravity.CENTER
            )
        )
    }

    /**
     * Measured size of this whole view. It is 0 by 0 until the first measure pass.
     */
    fun getContainerViewSize(): Size {
        return Size(measuredWidth, measuredHeight)
    }

    fun setPieceDrawable(drawable: Drawable, path: String) {
        getActiveCollage()?.let {
            it.setPieceDrawable(drawable, path)
        }
    }

    fun setPieceDrawables(drawables: List<Drawable?>, paths: List<String>) {
        getActiveCollage()?.let {
            it.setPieceDrawables(drawables, paths)
        }
    }

    /**
     * With preserve set, piece images, paths and matrices, together with padding and radius,
     * survive a swap of editor type. Without it, the current editor only gets updateLayout and no
     * editor is built or replaced.
     */
    fun setLayoutPreservingData(d: CollageLayout, preserve: Boolean) {
        if (preserve) {

            // Step 1: Retrieve current data i.e image, path, matrix, padding, radius
            val retrieveData: RetrieveData? = getActiveCollage()?.let {
                val drawables = mutableListOf<Drawable>()
                val paths = mutableListOf<String>()
                val matrices = mutableListOf<Matrix>()
                val padding = it.getCollagePadding()
                val radius = it.getCollageRadius()
                for (pieceData in it.getCollageGrids()) {
                    // The check compares exact classes, so a ShapeDrawable subclass is kept. A
                    // piece with a null drawable is dropped along with its path and matrix, which
                    // keeps the three lists aligned.
                    pieceData.getDrawable()?.takeIf { drawable ->
                        // skip ShapeDrawable pieces
                        drawable::class.java != ShapeDrawable::class.java
                    }?.let { drawable ->
                        drawables.add(drawable)
                        paths.add(pieceData.getPath())
                        matrices.add(pieceData.getMatrix())
                    }
                }

                RetrieveData(drawables, paths, matrices, padding, radius)
            }

            // Step 2: Apply new layout
            replaceCollageView(d)

            // Step 3: Set new layout then restore data
            postActions(
                { setLayout(d) }, // Step 3.A — Set new layout
                {
                    // Step 4: Restore data after layout update
                    retrieveData?.let { it ->
                        restorePieces(it.drawables, it.paths, it.matrix)
                        // Padding and radius are applied after the pieces so they act on the
                        // restored layout.
                        setCollagePadding(it.padding)
                        setCollageRadius(it.radius)
                    }
                }
            )
        } else {
            // Step 5: Direct update without preserving data
            getActiveCollage()?.updateLayout(d)
        }
    }


    /**
     * The three lists are passed on as given, so they should have matching indices, as
     * RetrieveData keeps them.
     */
    fun restorePieces(
        drawables: List<Drawable?>,
        paths: List<String>,
        matrix: List<Matrix>
    ) {
        getActiveCollage()?.let {
            it.restorePieces(drawables, paths, matrix)
        }
    }

    /**
     * A null drawable clears the background through resource id 0 instead of leaving the previous
     * image in place.
     */
    fun setCollageBackground(drawable: Drawable?) {
        if (drawable == null) {
            (findCachedView(R.id.imageBackground) as AppCompatImageView).setImageResource(0)
        } else {
            (findCachedView(R.id.imageBackground) as AppCompatImageView).setImageDrawable(drawable)
        }
    }

    fun setCollageScale(scale: Float) {
        getActiveCollage()?.let {
            it.applyScale(scale)
        }
    }

    /**
     * Always passes true as the second argument of applyPadding. setCollageRadius does the same
     * with applyRadius.
     */
    fun setCollagePadding(padding: Float) {
        getActiveCollage()?.let {
            it.applyPadding(padding, true)
        }
    }

    fun setCollageRadius(radius: Float) {
        getActiveCollage()?.let {
            it.applyRadius(radius, true)
        }
    }

    fun setCollageBorderColor(borderColor: Int) {
        // Sets the border view's background color directly, without going through the editor, so
        // it works even while no editor exists.
        findCachedView(R.id.viewBorderColor)!!.apply {
            setBackgroundColor(borderColor)
        }
    }

    /**
     * Stores the size for editors created later and resizes the border, the background and any
     * current editor to the same width and height.
     */
    fun setCollageSize(size: Size) {
        collageSize = size
        findCachedView(R.id.viewBorderColor)!!.apply {
            MathUtil.resizeView(
                this,
                size.width,
                size.height
            )
        }
        (findCachedView(R.id.imageBackground) as AppCompatImageView).apply {
            MathUtil.resizeView(
                this,
                size.width,
                size.height
            )
        }

        getActiveCollageView()?.let {
            MathUtil.resizeView(it, size.width, size.height)
        }
    }

    /**
     * Padding is a percentage of the editor's shorter side. For example, an 800 by 600 editor with
     * boost 5 gives 600 / 100 * 5 = 30 px, and that padding is set on every child of the container
     * frame, not only the editor. It does nothing before the editor has been laid out, because its
     * width and height are still 0.
     */
    fun setResizePercent(boost: Float) {
        getActiveCollageView()?.let {
            val newPadding = it.width.coerceAtMost(it.height) / 100f * boost
            val finalPadding = newPadding.roundToInt()

            // Unified padder function
            val padder: (View) -> Unit = { view ->
                view.setPadding(finalPadding, finalPadding, finalPadding, finalPadding)
                view.requestLayout()
            }
            for (i in 0 until (findCachedView(R.id.collageFrame) as FrameLayout).childCount) {
                padder((findCachedView(R.id.collageFrame) as FrameLayout).getChildAt(i))
            }
        }
    }

    /**
     * Reports the editor's laid-out size, or 0 by 0 when no editor is present or layout has not
     * happened yet.
     */
    fun getCurrentSize(): Size {
        getActiveCollageView()?.let {
            return Size(it.width, it.height)
        }
        return Size(0, 0)
    }

    /**
     * Returns the tagged child only when it implements BaseCollage. getActiveCollageView returns
     * any view carrying the tag.
     */
    private fun getActiveCollage(): BaseCollage? {
        if ((findCachedView(R.id.collageFrame) as FrameLayout).childCount > 0) {
            val collageView = (findCachedView(R.id.collageFrame) as FrameLayout).findViewWithTag<View>(
                "tag_collage"
            )
            if (collageView is BaseCollage) {
                return collageView
            }
        }
        return null
    }

    private fun getActiveCollageView(): View? {
        if ((findCachedView(R.id.collageFrame) as FrameLayout).childCount > 0) {
            return (findCachedView(R.id.collageFrame) as FrameLayout).findViewWithTag<View>(
                "tag_collage"
            )
        }
        return null
    }

    fun resetCollage() {
        getActiveCollage()?.let {
            it.reset()
        }
    }

    fun releaseCollage() {
        getActiveCollage()?.let {
            it.release()
        }
    }

    fun setLayout(collageLayout: CollageLayout) {
        getActiveCollage()?.let {
            it.setLayout(collageLayout)
        }
    }

    fun rotateSelectedPiece(degrees: Float) {
        getActiveCollage()?.rotateSelectedPiece(degrees)
    }

    fun flipSelectedPiece(horizontal: Boolean) {
        getActiveCollage()?.flipSelectedPiece(horizontal)
    }

    fun setSelectedPiece(piece: CollagePiece?) {
        getActiveCollage()?.let {
            it.setSelectedPiece(piece)
        }
    }

    fun setPrevHandlingQueShotGrid(piece: CollagePiece?) {
        getActiveCollage()?.let {
            it.setPrevHandlingQueShotGrid(piece)
        }
    }

    fun setSelectedListener(onPieceSelectedListener: PieceSelectedListener) {
        this.selectedListener = onPieceSelectedListener
    }

    fun setUnSelectedListener(onPieceUnSelectedListener: PieceUnSelectedListener) {
        this.unSelectedListener = onPieceUnSelectedListener
    }

    /** The listener told when the selection is cleared (app.clicks.ClickDispatcher kind 0). */
    fun getUnSelectedListener(): PieceUnSelectedListener? = unSelectedListener

    fun setCancelListener(onCancelListener: CancelListener) {
        this.cancelListener = onCancelListener
    }

    /**
     * Each action is posted to the editor that is present at the time of the call, so the actions
     * run in the order given on a later pass of the UI message queue. When no editor exists, the
     * actions are dropped and never run.
     */
    fun postActions(vararg actions: () -> Unit) {
        for (action in actions) {
            getActiveCollageView()?.post { action() }
        }
    }

    // Looks a view up once and keeps it for later calls; misses are not cached
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
