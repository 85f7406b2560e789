/*
 * Runnable that selects the first filter, index 0, on the held adjust-filter screen when it runs.
 */
package adjust;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustFilterResetTask implements Runnable {
    public final AdjustFilterActivity activity;

    public AdjustFilterResetTask(AdjustFilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void run() {
        AdjustFilterActivity activity = this.activity;
        // checkNotNullParameter throws if the screen reference is null, before selectFilter is
        // reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selectFilter(0);
    }
}
