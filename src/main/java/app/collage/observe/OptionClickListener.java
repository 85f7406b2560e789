/*
 * Handles a third set of clicks with the same kind and owner scheme. The branches clear a collage
 * selection, set left text alignment, run a permission-gated reload, delegate navigation to
 * FragmentNav, or share the app. Kinds 0 to 4 each expect a fixed owner type. Any other kind
 * expects a SettingsFragment and builds a plain-text share intent.
 */
package app.collage.observe;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import logging.Logger;
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio.FreeStyleRatioFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import editor.callbacks.FragmentNav;
import sticker.entity.TextAlignment;
import app.dialog2.BaseDialogFragment;
import app.freestyle.ReloadAction;

public final class OptionClickListener implements View.OnClickListener {

    public final Object owner;
    /**
     * Chooses the branch. Any value other than 0 to 4 runs the share branch, which casts owner to
     * SettingsFragment.
     */
    public final int kind;

    public OptionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                CollageFragment this$0 = (CollageFragment) owner;
                int nothing = CollageFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Clears the selection first and only then calls notifyChanged. Observers are
                // therefore told about the change after the cleared state is already in place.
                this$0.getCollageViewModel().clearSelection();
                this$0.getCollageViewModel().notifyChanged();
                break;
            }

            case 1: {
                TextAlignFragment this$0 = (TextAlignFragment) owner;
                int t = TextAlignFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Sets left alignment; the view is only checked for null.
                this$0.setAlignment(TextAlignment.ALIGN_LEFT);
                break;
            }

            case 2: {
                FreeStyleFragment this$0 = (FreeStyleFragment) owner;
                int x = FreeStyleFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Below API 33 the click goes through PermissionActivity's launcher with a
                // ReloadAction built around the fragment. From 33 upward it calls
                // continueAfterPermission directly.
                boolean NOTIFICATION = Build.VERSION.SDK_INT < 33;
                if (NOTIFICATION) {
                    PermissionActivity.Launcher nApp = PermissionActivity.LAUNCHER;
                    PermissionActivity.Launcher.request(this$0, new ReloadAction(this$0));
                } else {
                    FreeStyleFragment.continueAfterPermission(this$0);
                }
                break;
            }

            case 3: {
                FreeStyleRatioFeatureFragment this$0 = (FreeStyleRatioFeatureFragment) owner;
                int y = FreeStyleRatioFeatureFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentNav.navigate(this$0);
                break;
            }

            case 4: {
                PipTextColorsFragment this$0 = (PipTextColorsFragment) owner;
                int n = PipTextColorsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentNav.navigate(this$0);
                break;
            }

            default: {
                SettingsFragment this$0 = (SettingsFragment) owner;
                int privatePolicy = SettingsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                String packageName = this$0.requireContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                // Builds an ACTION_SEND text/plain intent. For package "a.b" the text is "Visit
                // to: " followed by the store details URL ending in "a.b".
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // NEW_TASK is set because the intent is started from the Context returned by
                // requireContext.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String linkShare = "https://play.google.com/store/apps/details?id=";
                intent.putExtra(Intent.EXTRA_TEXT, "Visit to: " + linkShare + packageName);
                intent.setType("text/plain");
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.error(Intrinsics.stringPlus("ERROR SHARE APPS: ", e));
                    Context warning = context;
                    String noApps = "You don't have any matching application!";
                    app.photo.AppUtils.showToast(warning, noApps);
                }
                break;
            }
        }
    }
}
