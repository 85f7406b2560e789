/*
 * One click listener serves several screens: the action code picks which fragment type the held
 * fragment is cast to and what the click does. The actions range from navigating up, picking an
 * image behind a permission request, cropping, toggling strikethrough and showing the premium
 * dialog, to flagging a draw click. Pairing a code with a fragment of another type only fails,
 * with ClassCastException, when the view is clicked.
 */
package app.fragment.click;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.DrawFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog;

import java.util.Arrays;

import app.action.ActionFragment;
import blurbackground.EmptyListObserver;
import freestyle.actions.CropImageAction;
import app.home.navigation.HomePremiumDialogListener;
import editor.callbacks.FragmentNav;
import app.permission.PermissionRequest;
import media.PickFileAction;
import sticker.entity.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 select a specific case. Any other value is handled as an ActionFragment.
     */
    public final int action;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TextFontsFragment textFontsFragment = (TextFontsFragment) fragment;
                FragmentNav.navigateUp(textFontsFragment);
                return;
            case 1:
                final BgFSBlurFragment bgFSBlurFragment = (BgFSBlurFragment) fragment;
                EmptyListObserver emptyListObserver = EmptyListObserver.INSTANCE;
                final int requestCode = 110;
                PickFileAction pickFileAction = new PickFileAction(bgFSBlurFragment, requestCode);
                PermissionRequest permissionRequest = new PermissionRequest<>(bgFSBlurFragment, null);
                // From Android 13 (TIRAMISU) on, the media-image read permission is requested.
                // Older versions ask for external-storage write access instead.
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        new String[]{"android.permission.READ_MEDIA_IMAGES"}
                        : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                permissionRequest.setPermissions(Arrays.copyOf(permissions, permissions.length));
                // PickFileAction, built with request code 110, goes to onGranted, and
                // EmptyListObserver to onDeniedList. Both are attached before request() is called.
                permissionRequest.onGranted = pickFileAction;
                permissionRequest.onDeniedList = emptyListObserver;
                permissionRequest.request();
                return;
            case 2:
                final SelectedFreeStyleFragment selectedFreeStyleFragment = (SelectedFreeStyleFragment) fragment;
                selectedFreeStyleFragment.performAction(new CropImageAction(selectedFreeStyleFragment));
                return;
            case 3:
                final FreeStyleTextAlignFragment freeStyleTextAlignFragment = (FreeStyleTextAlignFragment) fragment;
                final TextStyle style = TextStyle.StrikeStyle;
                View it = view;
                // Fails fast if the click arrives with a null view, before the style toggle uses
                // it.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                freeStyleTextAlignFragment.toggleStyle(it, style);
                return;
            case 4:
                final HomeFragment homeFragment = (HomeFragment) fragment;
                final PremiumDialog dialog = new PremiumDialog();
                dialog.setListener(new HomePremiumDialogListener(homeFragment));
                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The dialog is shown through the home fragment's child fragment manager, so it
                // belongs to that fragment rather than the activity.
                dialog.showIfNotShown(childFragmentManager);
                return;
            case 5:
                // The cast is to DrawFeatureFragment, but only the base type's view model is used;
                // the click just sets drawClicked to true.
                final app.pip.callbacks.PipBaseFragment pipBaseFragment = (DrawFeatureFragment) fragment;
                pipBaseFragment.getPipViewModel().drawClicked.setValue(true);
                return;
            default:
                final ActionFragment actionFragment = (ActionFragment) fragment;
                ActionFragment.Listener listener = actionFragment.listener;
                // The listener is optional, but close() runs on every click of this case whether
                // or not one was set.
                if (listener != null) {
                    listener.onAction();
                }
                actionFragment.close();
                return;
        }
    }
}
