/*
 * Holds one target and serves two callbacks for it. As an activity-result callback it treats the
 * target as a ProjectFragment and, on a successful result that carries a data URI, starts
 * ResultActivity with that URI. As a toolbar menu listener it treats the target as an
 * EditCollageTextActivity and handles the done item. Each instance must therefore be registered
 * only for the callback that matches its target's type, or the cast throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import edittext.TextActivityCallback;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity;
import com.allelix.foto.collagemaker.ui.feature.project.ProjectFragment;

import app.language.ConfigFetcher;

import kotlin.jvm.internal.Intrinsics;

import transition.ResultTransitionData;

import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity;

/**
 * target is cast differently by each callback: a ProjectFragment for onActivityResult() and an
 * EditCollageTextActivity for onMenuItemClick().
 */
public final class ProjectActionHandler implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    public final Object target;

    public ProjectActionHandler(Object target) {
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        ProjectFragment this$0 = (ProjectFragment) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        int i = ProjectFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled result or any other code does nothing.
        if (activityResult.getResultCode() == -1) {
            ResultActivity.Launcher launcher = ResultActivity.Launcher;
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intent data = activityResult.getData();
            // A result with no Intent, or an Intent with no URI, ends silently without launching
            // anything.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The URI is wrapped in ResultTransitionData, the form that ResultActivity's
                    // launcher takes.
                    launcher.start(context, new ResultTransitionData(uri));
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        EditCollageTextActivity this$0 = (EditCollageTextActivity) this.target;
        EditCollageTextActivity.Companion companion = EditCollageTextActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only menuDone acts. With the flag enabled the result is returned through
        // TextActivityCallback after the ad call. Otherwise it is returned at once.
        if (it.getItemId() == R.id.menuDone) {
            if (ConfigFetcher.INSTANCE.isEnabled()) {
                this$0.adManager.showAd(this$0, true, new TextActivityCallback(this$0));
            } else {
                this$0.returnResult();
            }
        }
        // Returning true reports the click as handled for every menu item, including items other
        // than menuDone that do nothing here.
        return true;
    }
}
