package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import callback.EditDoneCallback;

import com.applovin.exoplayer2.l.p_2;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity;
import com.allelix.foto.collagemaker.ui.feature.project.ProjectFragment;

import app.language.ConfigFetcher;

import dp.i_2;

import java.util.Objects;

import m5.r_2;

import params.ResultParams;

import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity;

/**
 * target is cast differently by each callback: an event-time object for invoke(), a
 * ProjectFragment for a(), an event store for apply() and an EditCollageTextActivity for
 * onMenuItemClick().
 */
public final class ProjectActionHandler implements p_2.a_2, r_2.a_2, Toolbar.h_2, androidx.activity.result.b_2 {
    public final Object target;

    public ProjectActionHandler(Object target) {
        this.target = target;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        a_2.p((b_2.a_2) this.target, (b_2) listener);
    }

    @Override // androidx.activity.result.b_2
    public final void a(Object result) {
        ProjectFragment this$0 = (ProjectFragment) this.target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        int i = ProjectFragment.INITIAL_INDEX;
        i_2.f(this$0, "this$0");
        // -1 is Activity.RESULT_OK. The result screen opens only when the result is OK and both
        // the intent and its data Uri are non-null. In every other case nothing happens.
        if (activityResult.c == -1) {
            ResultActivity.Launcher launcher = ResultActivity.launcher;
            Context context = this$0.s0();
            i_2.e(context, "requireContext()");
            Intent data = activityResult.d;
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    launcher.start(context, new ResultParams(uri));
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override // m5.r_2.a_2
    public final Object apply(Object input) {
        r_2 eventStore = (r_2) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
        c5.b_2 encoding = r_2.h;
        Objects.requireNonNull(eventStore);
        // Dropped-event rows are cleared and then the upload time is set to eventStore.d.a(). The
        // value is concatenated into the SQL as a number.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.d.a()).execute();
        return null;
    }

    @Override // androidx.appcompat.widget.Toolbar.h_2
    public final boolean onMenuItemClick(MenuItem it) {
        EditCollageTextActivity this$0 = (EditCollageTextActivity) this.target;
        EditCollageTextActivity.Companion companion = EditCollageTextActivity.Companion;
        i_2.f(this$0, "this$0");
        // Only menuDone acts. With the flag enabled the result is returned through
        // EditDoneCallback after the ad call. Otherwise it is returned at once.
        if (it.getItemId() == R.id.menuDone) {
            if (ConfigFetcher.INSTANCE.isEnabled()) {
                this$0.adManager.show(this$0, true, new EditDoneCallback(this$0));
            } else {
                EditCollageTextActivity.returnResult(this$0);
            }
        }
        // true is returned for every item, so all menu clicks count as handled here.
        return true;
    }
}
