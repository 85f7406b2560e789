/*
 * Abstract base for the editor screen's binding. It holds twelve views that a subclass locates in
 * the layout and passes in once, plus the bound EditorActivity and EditorViewModel variables. It
 * reserves eight observable local fields for subclass registrations.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import com.zoomable.layout.zoomablelayout.ZoomableLayout;

import app.editor.callbacks.EditorViewModel;

public abstract class EditorBinding extends ViewDataBinding {

    /**
     * Both start as null, and this class never assigns them.
     */
    public EditorActivity mActivity;
    public EditorViewModel mViewModel;

    /**
     * Views are matched by position, and mCard sits between mButtonD and mButtonE. Swapping two
     * AppCompatImageView arguments would still compile, so keep callers in step with this order.
     */
    public EditorBinding(View root, FrameLayout mRoot, IEditorBackgroundView mBackground, AppCompatImageView mButtonA, AppCompatImageView mButtonB, AppCompatImageView mButtonC, AppCompatImageView mButtonD, CardView mCard, AppCompatImageView mButtonE, AppCompatImageView mButtonF, FrameLayout mFrame, ZoomStickerView mSticker, ZoomableLayout mZoomLayout) {
        super((Object) null, root, 8);
        this.mRoot = mRoot;
        this.mBackground = mBackground;
        this.mButtonA = mButtonA;
        this.mButtonB = mButtonB;
        this.mButtonC = mButtonC;
        this.mButtonD = mButtonD;
        this.mCard = mCard;
        this.mButtonE = mButtonE;
        this.mButtonF = mButtonF;
        this.mFrame = mFrame;
        this.mSticker = mSticker;
        this.mZoomLayout = mZoomLayout;
    }

    /**
     * These are final and set only by the constructor, so the view references stay fixed for the
     * binding's lifetime.
     */
    public final AppCompatImageView mButtonA;
    public final AppCompatImageView mButtonB;
    public final AppCompatImageView mButtonC;
    public final AppCompatImageView mButtonD;
    public final AppCompatImageView mButtonE;
    public final AppCompatImageView mButtonF;
    public final CardView mCard;
    public final IEditorBackgroundView mBackground;
    public final FrameLayout mFrame;
    public final FrameLayout mRoot;
    public final ZoomStickerView mSticker;
    public final ZoomableLayout mZoomLayout;
}
