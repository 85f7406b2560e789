/*
 * Holds the bitmaps a magic brush picks from and the stamps BrushDrawingView has placed; the
 * newest stamp's index steers the next pick.
 */
package app.draw;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class MagicBrushSource {

    public List<Bitmap> mBitmaps;

    public ArrayList<BrushDrawingView.MagicStamp> mStamps = new ArrayList<>(100);

    public MagicBrushSource(List<Bitmap> mBitmaps) {
        this.mBitmaps = mBitmaps;
    }

    /**
     * A null list is replaced by an empty one, so the count is 0 and stamping is skipped.
     */
    public final int getBitmapCount() {
        if (mBitmaps == null)
            mBitmaps = new ArrayList<>();
        return mBitmaps.size();
    }
}
