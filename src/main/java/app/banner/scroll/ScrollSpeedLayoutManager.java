/*
 * Subclass of x_2, built from a Context and a ScrollDurationManger, whose g override reads that
 * manager's H.
 */
package app.banner.scroll;

import android.content.Context;

import androidx.recyclerview.widget.x_2;

import com.zhpan.bannerview.provider.ScrollDurationManger;

public final class ScrollSpeedLayoutManager extends x_2 {
    public final ScrollDurationManger durationManager;

    @Override
    public final int g(int dx) {
        return durationManager.H;
    }

    public ScrollSpeedLayoutManager(ScrollDurationManger durationManager, Context context) {
        super(context);
        this.durationManager = durationManager;
    }
}
