/*
 * Shared click listener whose constructor integer picks a branch and whose stored object is cast
 * to that branch's screen type. The branches cancel the export-size dialog, run a piece replace
 * through showAdThen, navigate back, request the camera and take a photo into a fixed cache file,
 * page through or finish the intro, refresh the picture-in-picture view model, toggle italic text,
 * and close the premium dialog. The integer and the object's class must agree or the cast in
 * onClick fails.
 */
package app.ui.listeners;

import android.view.View;

import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.replace.ReplaceFreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment;
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity;
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align.PipTextAlignFragment;

import app.collage.selected.SelectedPieceReplaceAction;
import app.collage2.CollageFileStore;
import app.intro.OpenMainActivityAction;
import editor.callbacks.FragmentNav;
import media.TakePhotoAction;
import premium.PremiumUnlockDialog;
import app.permission.PermissionRequest;
import sticker.entity.TextStyle;
import com.allelix.foto.collagemaker.databinding.ActivityIntroBinding;
import app.prefs.FontLoader;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ObjectClickListener implements View.OnClickListener {
    /**
     * 0 export dialog, 1 selected piece, 2 text align, 3 free-style replace, 4 text colors, 5
     * intro, 6 pip, 7 pip align, any other value the premium dialog.
     */
    public final int $r8$classId;
    public final Object f$0;

    public ObjectClickListener(Object obj, int i) {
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
                // Dismisses without calling the dialog's size callback.
                dialog.dismiss();
                return;
            case 1:
                SelectedPieceFragment pieceFragment = (SelectedPieceFragment) obj;
                int pieceDefault = SelectedPieceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pieceFragment, "this$0");
                pieceFragment.showAdThen(new SelectedPieceReplaceAction(pieceFragment));
                return;
            case 2:
                TextAlignFragment alignFragment = (TextAlignFragment) obj;
                int alignDefault = TextAlignFragment.DEFAULT_ALIGN;
                Intrinsics.checkNotNullParameter(alignFragment, "this$0");
                FragmentNav.navigateBack(alignFragment);
                return;
            case 3:
                ReplaceFreeStyleFragment replaceFragment = (ReplaceFreeStyleFragment) obj;
                int replaceFlag = ReplaceFreeStyleFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(replaceFragment, "this$0");
                CollageFileStore fileStore = replaceFragment.getViewModel().getFileStore();
                // The target file name is fixed inside the cache directory of the file store's
                // context, so every capture here uses the same path.
                File cameraFile = new File(fileStore.getContext().getCacheDir(), "draft_camera_image");
                PermissionRequest permissionRequest = new PermissionRequest(replaceFragment, null);
                permissionRequest.addPermissions("android.permission.CAMERA");
                // TakePhotoAction runs as the granted action, receiving the fragment and the file
                // to write.
                permissionRequest.onGranted = new TakePhotoAction(replaceFragment, cameraFile);
                // Started only after the permission and granted action are set, so both are in
                // place when the request runs.
                permissionRequest.start();
                return;
            case 4:
                FreeStyleTextColorsFragment colorsFragment = (FreeStyleTextColorsFragment) obj;
                int colorsInitial = FreeStyleTextColorsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(colorsFragment, "this$0");
                FragmentNav.navigateBack(colorsFragment);
                return;
            case 5:
                IntroActivity introActivity = (IntroActivity) obj;
                IntroActivity.Companion companion = IntroActivity.companion;
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                ActivityIntroBinding introBinding = introActivity.binding;
                // A null binding means the lateinit property was never set; the helper always
                // throws, and throw null only ends the branch for Java's flow analysis.
                if (introBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int nextItem = introBinding.viewPager.getCurrentItem() + 1;
                // With three pages, current item 0 or 1 moves to 1 or 2; on item 2 nextItem is 3
                // and the intro ends.
                if (nextItem < 3) {
                    ActivityIntroBinding currentBinding = introActivity.binding;
                    if (currentBinding != null) {
                        currentBinding.viewPager.setCurrentItem(nextItem);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FontLoader sharedPrefs = introActivity.sharePref;
                    if (sharedPrefs != null) {
                        // The shown flag is written before launching the permission screen, which
                        // gets OpenMainActivityAction as its follow-up, and before this activity
                        // finishes.
                        sharedPrefs.putBoolean("PREF_SHOWED_INTRO", true);
                        PermissionActivity.companion.launch(introActivity, new OpenMainActivityAction(introActivity));
                        introActivity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharePref");
                    throw null;
                }
            case 6:
                PipFragment pipFragment = (PipFragment) obj;
                int pipIndex = PipFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(pipFragment, "this$0");
                // Tapping only asks the view model to refresh.
                pipFragment.getViewModel().refresh();
                return;
            case 7:
                PipTextAlignFragment pipAlignFragment = (PipTextAlignFragment) obj;
                int pipAlignIndex = PipTextAlignFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pipAlignFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Passing the tapped view lets the fragment update that view along with the italic
                // style.
                pipAlignFragment.toggleStyle(view, TextStyle.ItalicStyle);
                return;
            default:
                PremiumUnlockDialog premiumDialog = (PremiumUnlockDialog) obj;
                int premiumDefault = PremiumUnlockDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(premiumDialog, "this$0");
                // purchased is set before the listener's onClosed runs and before the dialog is
                // dismissed.
                premiumDialog.purchased = true;
                PremiumUnlockDialog.PremiumUnlockListener premiumUnlockListener = premiumDialog.getListener();
                if (premiumUnlockListener != null) {
                    premiumUnlockListener.onClosed();
                }
                premiumDialog.dismiss();
                return;
        }
    }
}
