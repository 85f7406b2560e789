/*
 * Glide calls onResourceReady with the decoded bitmap, onResourceCleared when the request is
 * cleared, and onLoadFailed on error; only the ready case resizes the container.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.allelix.foto.collagemaker.R;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of a background image: shows the bitmap in the container's imageBackground view
 * and gives the container the bitmap's aspect ratio at its current width.
 */
public class BackgroundTarget extends CustomViewTarget<FrameLayout, Bitmap> {

    public BackgroundTarget(FrameLayout container) {
        super(container);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        FrameLayout container = getView();
        ((AppCompatImageView) container.findViewById(R.id.imageBackground)).setImageBitmap(resource);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The width check keeps a zero-width bitmap from dividing by zero, and null layout params
        // leave the size alone.
        if (params != null && resource.getWidth() > 0) {
            // Integer arithmetic: a container 1080 wide and a 1600x1200 bitmap give 1080*1200/1600
            // = 810. A container not yet measured has width 0, so it gets height 0.
            params.height = container.getMeasuredWidth() * resource.getHeight() / resource.getWidth();
            container.setLayoutParams(params);
        }
    }

    /**
     * A failed load leaves the previous image and height in place.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * The bitmap leaves the view here, so the view no longer draws a resource Glide has released.
     */
    @Override
    protected void onResourceCleared(Drawable placeholder) {
        ((AppCompatImageView) getView().findViewById(R.id.imageBackground)).setImageDrawable(placeholder);
    }
}
