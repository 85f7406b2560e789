package app.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;

import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity;
import kotlin.jvm.internal.Intrinsics;
import transition.ResultTransitionData;

/**
 * Result callback of HomeFragment's editor launcher: a saved image opens the result screen.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    // Object captured by the callback this instance stands for
    public final Object host;

    @Override
    public void onActivityResult(ActivityResult result) {
        Fragment homeFragment = (HomeFragment) this.host;
        ActivityResult result2 = result;
        int i = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Proceeds only when the result code equals -1 (RESULT_OK); any other value launches nothing.
        if (result2.getResultCode() == -1) {
            ResultActivity.Launcher launcher = ResultActivity.Launcher;
            Context context = homeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intent data = result2.getData();
            // A missing Intent or Uri ends without opening the result screen.
            if (data != null) {
                Uri data2 = data.getData();
                if (data2 != null) {
                    launcher.start(context, new ResultTransitionData(data2));
                }
            }
        }
    }

    public ActivityResultHandler(Object obj) {
        this.host = obj;
    }
}
