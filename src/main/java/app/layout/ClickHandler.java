/*
 * Lets several editor, home and preview screens share one View.OnClickListener type. The
 * constructor stores a target and an integer kind, and onClick switches on kind and casts target
 * to the class that case expects. A mismatched pair therefore throws ClassCastException only when
 * the view is clicked. Kinds 0, 3, 5 and every unlisted value call FragmentNav.popBack on the
 * target. The other kinds set right alignment, request the camera, route home navigation through
 * AdController, or continue the image preview.
 */
package app.layout;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.collage2.CollageFileStore;
import app.home.navigation.CollageGateCheck;
import app.home.navigation.CollageNavigationAction;
import app.preview.PreviewImagesTransition;
import app.startup.AdController;

import com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.replace.ReplacePieceFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity;
import com.allelix.foto.collagemaker.ui.feature.result.preview.PreviewFragment;
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutActivity;

import editor.callbacks.FragmentNav;

import media.TakePhotoAction;

import app.permission.PermissionRequest;

import sticker.entity.TextAlignment;

import java.io.File;
import java.util.List;

// Shared click listener; kind selects which screen's handler runs on target.
public final class ClickHandler implements View.OnClickListener
{
    /**
     * Any value not listed, including negatives, lands in default, which expects a
     * PreviewFragment.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen kind casts to.
     */
    public final Object target;

    public ClickHandler(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
            {
                LayoutFeatureFragment fragment = (LayoutFeatureFragment) this.target;
                FragmentNav.popBack(fragment);
                return;
            }
            case 1:
            {
                ReplacePieceFragment fragment = (ReplacePieceFragment) this.target;
                CollageFileStore fileStore = fragment.getPieceViewModel().getLocalFileManager();
                // A fixed name in the cache directory, so every capture from this screen uses the
                // same path.
                File file = new File(fileStore.getContext().getCacheDir(), "draft_camera_image");
                PermissionRequest request = new PermissionRequest<>(fragment, null);
                request.addPermission("android.permission.CAMERA");
                // The photo action is attached before request() so it is in place however the
                // permission result comes back.
                request.onGranted = new TakePhotoAction(fragment, file);
                request.request();
                return;
            }
            case 2:
            {
                TextAlignFragment fragment = (TextAlignFragment) this.target;
                fragment.setAlignment(TextAlignment.ALIGN_RIGHT);
                return;
            }
            case 3:
            {
                FreeStyleTextAlignFragment fragment = (FreeStyleTextAlignFragment) this.target;
                FragmentNav.popBack(fragment);
                return;
            }
            case 4:
            {
                HomeFragment fragment = (HomeFragment) this.target;
                AdController adController = AdController.INSTANCE;
                FragmentActivity activity = fragment.getActivity();
                // When the fragment is not attached to an activity, the click does nothing.
                if (activity != null)
                {
                    adController.showAdOrRun(activity, CollageGateCheck.INSTANCE, new CollageNavigationAction(fragment));
                }
                return;
            }
            case 5:
            {
                PipStickerFeatureFragment fragment = (PipStickerFeatureFragment) this.target;
                FragmentNav.popBack(fragment);
                return;
            }
            case 6:
            {
                PreviewImagesActivity activity = (PreviewImagesActivity) this.target;
                PreviewImagesTransition transition = activity.getViewModel().getTransitionData();
                int type;
                if (transition != null)
                {
                    // getType() may be null, and a missing transition or type both fall back to 0.
                    type = transition.getType() != null ? transition.getType() : 0;
                } else
                {
                    type = 0;
                }
                // The collage pick (PickConfig mode 2) takes branch 1, the layout choice; the
                // others continue with the images.
                int branch = type == 2 ? 1 : -1;
                // Stays 1 when the transition or its path list is null. Example: a collage pick
                // with three paths sends 3 as the int extra extrasTransitionData to
                // SelectLayoutActivity through the activity's result launcher.
                int imageCount = 1;
                if (branch == 1)
                {
                    ActivityResultLauncher<Intent> launcher = activity.getResultLauncher();
                    PreviewImagesTransition current = activity.getViewModel().getTransitionData();
                    if (current != null)
                    {
                        List<String> imagePaths = current.getItemsUriString();
                        if (imagePaths != null)
                        {
                            imageCount = imagePaths.size();
                        }
                    }
                    Intent intent = new Intent(activity, SelectLayoutActivity.class).putExtra("extrasTransitionData", imageCount);
                    launcher.launch(intent);
                } else
                {
                    // Every type other than 2 ends here, without opening the layout picker.
                    activity.finishWithResult();
                }
                return;
            }
            default:
            {
                PreviewFragment fragment = (PreviewFragment) this.target;
                FragmentNav.popBack(fragment);
                return;
            }
        }
    }
}
