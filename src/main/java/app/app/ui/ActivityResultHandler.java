package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;

import core.Function;
import app.ui.listeners.Database;
import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity;
import dp.Intrinsics;
import scheduling.TaskRunner;
import sync.Guard;
import transition.ResultTransitionData;

/**
 * Each method casts host to the type its callback needs, so host must match the callback actually
 * invoked.
 */
public final class ActivityResultHandler implements Function, com.applovin.exoplayer2.l.p_2.a_2, Guard.CriticalSection, androidx.activity.result.b_2 {

    // Object captured by the callback this instance stands for
    public final Object host;

    @Override
    public void a(Object result) {
        Fragment homeFragment = (HomeFragment) this.host;
        androidx.activity.result.a_2 result2 = (androidx.activity.result.a_2) result;
        int i = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Proceeds only when c equals -1; any other value launches nothing.
        if (result2.c == -1) {
            ResultActivity.Launcher launcher = ResultActivity.launcher;
            Context context = homeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intent data = result2.d;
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

    @Override
    public Object apply(Object obj) {
        DatabaseManager databaseManager = (DatabaseManager) this.host;
        Database database = (Database) obj;
        // Counterpart to CallbackAdapter.apply, which begins the transaction this one ends; always
        // returns null.
        databaseManager.endTransactionInternal();
        return null;
    }

    @Override
    public Object execute() {
        ((TaskRunner) this.host).store.cleanUp();
        return null;
    }

    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.I((com.applovin.exoplayer2.a.b_2.a_2) this.host, (com.applovin.exoplayer2.a.b_2) obj);
    }
}
