/*
 * Another shared click listener, again choosing a branch by the integer passed at construction and
 * casting the stored object to that branch's type. Branches mark the custom export size selected,
 * finish the text-edit activity, request the image permission suited to the API level then pick a
 * file, navigate back, open the pip background picker directly or through PermissionActivity,
 * toggle bold, start a rewarded ad from the premium dialog, and dismiss a dialog.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.replace.ReplaceFreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment;
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align.PipTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.project.ProjectFragment;

import app.ads2.AdManager;
import app.pip.callbacks.PipRefreshAction;
import editor.callbacks.FragmentNav;
import editor.freestyle.ListCallback;
import media.PickFileAction;
import premium.PremiumUnlockCallback;
import premium.PremiumUnlockDialog;
import app.permission.PermissionRequest;
import sticker.entity.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedClickListener implements View.OnClickListener {
    /**
     * 0 export dialog, 1 edit-text activity, 2 free-style replace, 3 text colors, 4 pip, 5 pip
     * align, 6 premium, 7 project, any other value a DialogFragment.
     */
    public final int $r8$classId;
    public final Object f$0;

    public TaggedClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                ExportSizeDialog dialog = (ExportSizeDialog) obj;
                int defaultIndex = ExportSizeDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only marks the custom size selected; attaching text watchers is left to the
                // focus listeners.
                dialog.setCustomSizeSelected(true);
                return;
            case 1:
                EditCollageTextActivity editActivity = (EditCollageTextActivity) obj;
                EditCollageTextActivity.Companion launcher = EditCollageTextActivity.Companion;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                editActivity.finish();
                return;
            case 2:
                ReplaceFreeStyleFragment replaceFragment = (ReplaceFreeStyleFragment) obj;
                int replaceFlag = ReplaceFreeStyleFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(replaceFragment, "this$0");
                // The single shared ListCallback instance serves as the denial handler.
                ListCallback listCallback = ListCallback.INSTANCE;
                Intrinsics.checkNotNullParameter(listCallback, "onDeny");
                PickFileAction pickFileAction = new PickFileAction(replaceFragment, 113);
                PermissionRequest permissionRequest = new PermissionRequest(replaceFragment, null);
                // API level 33 and above asks READ_MEDIA_IMAGES; lower levels ask
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionRequest.addPermissions("android.permission.READ_MEDIA_IMAGES");
                } else {
                    permissionRequest.addPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // Both handlers are set before start so either outcome has a callback.
                permissionRequest.onGranted = pickFileAction;
                permissionRequest.onDeniedList = listCallback;
                permissionRequest.start();
                return;
            case 3:
                FreeStyleTextColorsFragment colorsFragment = (FreeStyleTextColorsFragment) obj;
                int colorsInitial = FreeStyleTextColorsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(colorsFragment, "this$0");
                FragmentNav.navigateBack(colorsFragment);
                return;
            case 4:
                PipFragment pipFragment = (PipFragment) obj;
                int pipIndex = PipFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(pipFragment, "this$0");
                // Below level 33 the picker is reached through PermissionActivity with
                // PipRefreshAction as the follow-up; from 33 on it opens straight away.
                if (Build.VERSION.SDK_INT < 33) {
                    PermissionActivity.Companion companion = PermissionActivity.companion;
                    PermissionActivity.Companion.launchForFragment(pipFragment, new PipRefreshAction(pipFragment));
                    return;
                }
                PipFragment.showBackgroundPicker(pipFragment);
                return;
            case 5:
                PipTextAlignFragment pipAlignFragment = (PipTextAlignFragment) obj;
                int pipAlignIndex = PipTextAlignFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pipAlignFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same toggle path as the italic branch of the other listener, with bold instead.
                pipAlignFragment.toggleStyle(view, TextStyle.BoldStyle);
                return;
            case 6:
                PremiumUnlockDialog premiumDialog = (PremiumUnlockDialog) obj;
                int premiumDefault = PremiumUnlockDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(premiumDialog, "this$0");
                // purchased is set on every path below, including when no ad can be shown.
                premiumDialog.purchased = true;
                // A missing manager or an ad not yet loaded both lead to showRewardUnavailable.
                AdManager adManager = premiumDialog.rewardAdManager;
                if (adManager == null) {
                    premiumDialog.showRewardUnavailable();
                    return;
                } else if (adManager.isLoaded()) {
                    // With the ad loaded but no activity attached, the click returns without
                    // showing anything.
                    FragmentActivity activity = premiumDialog.getActivity();
                    if (activity != null) {
                        PremiumUnlockCallback unlockCallback = new PremiumUnlockCallback(premiumDialog);
                        // The delegate gets the activity and a PremiumUnlockCallback wrapping this
                        // dialog.
                        adManager.getDelegate().loadAd(activity, unlockCallback);
                        return;
                    }
                    return;
                } else {
                    premiumDialog.showRewardUnavailable();
                    return;
                }
            case 7:
                ProjectFragment projectFragment = (ProjectFragment) obj;
                int projectInitial = ProjectFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(projectFragment, "this$0");
                // Leaves the project screen the same way the color screens go back.
                FragmentNav.navigateBack(projectFragment);
                return;
            default:
                androidx.fragment.app.DialogFragment expandDialog = (androidx.fragment.app.DialogFragment) obj;
                int expandUnset = -1;
                Intrinsics.checkNotNullParameter(expandDialog, "this$0");
                // Any identifier above 7 lands here, so the object must be a DialogFragment; it is
                // only dismissed.
                expandDialog.dismiss();
                return;
        }
    }
}
