/*
 * Draws the edge mask over the background in grayscale. applyMask builds the mask image with
 * MaskLoader on the io scheduler and shows it with MaskApplier on the main thread. Only the newest
 * request may finish, because each new call and each detach dispose the pending one.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.editor.effects.Edge
import app.editor.handlers.MaskErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import viewhelper.MaskApplier
import viewhelper.MaskLoader

class MaskImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    private var maskDisposable: Disposable? = null
    var maskType: Edge = Edge.NONE
    /**
     * When true, applyMask only moves the current mask image to the new matrix and builds nothing.
     */
    var skipUpdateMask: Boolean = false

    init {
        // A saturation of 0 turns every color gray, so the mask always renders in grayscale.
        val saturation: Float = 0.toFloat()

        val matrix: ColorMatrix = ColorMatrix()

        matrix.setSaturation(saturation)

        val filter: ColorMatrixColorFilter = ColorMatrixColorFilter(matrix)

        colorFilter = filter
    }

    fun applyMask(bitmap: Bitmap?, renderMatrix: Matrix, type: Edge) {
        // The type is recorded even when no mask is built, so later callers that read maskType get
        // it back.
        maskType = type
        if (skipUpdateMask) {
            imageMatrix = renderMatrix
        } else {
            // Cancels any load still running so an older result cannot overwrite this one.
            maskDisposable?.dispose()
            if (bitmap == null || type == Edge.NONE) {
                // Resource 0 clears the image when there is no bitmap or no edge type.
                setImageResource(0)
            } else {
                // Build the mask off the main thread, then show it
                Single.fromCallable(MaskLoader(this, type, bitmap)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        MaskApplier(this, renderMatrix), MaskErrorConsumer.TWO
                    )
                    .also { maskDisposable = it }
            }
        }

    }

    override fun onDetachedFromWindow() {
        // Disposing here stops a late result from touching a detached view.
        maskDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        const val defaultMaskIndex = 0
    }


}
