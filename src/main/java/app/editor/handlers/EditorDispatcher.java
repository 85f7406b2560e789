/*
 * Routes many small editor callbacks through one class. Each instance pairs a target object with a
 * kind number, and both the LiveData observer entry and the RxJava mapping entry switch on that
 * kind to cast the target and act on it. As an observer it closes or refreshes editor features,
 * writes effect results into the selected bitmap sticker, opens a file picker or fills a palette
 * list. As a mapper it turns a file into an image request, or a list of gradients or fonts into
 * list items. The same kind number means different things in the two entry points.
 */
package app.editor.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import app.BitmapSticker;
import app.adapter.flex.ItemAdapter;
import app.border.BorderResultFactory;
import app.border2.BorderEffectViewModel;
import app.collage.item.BaseItem;
import app.collage.item.ElriTecGradientColorItem;
import app.editor.callbacks.EditorViewModel;
import app.editor.provider.BrushProvider;
import app.editor.textfonts.FontsViewModel;
import app.model.ColorGradient;
import app.model.FontResponse;
import app.photo.AppUtils;
import belvora.BelvoRaViewModel;
import com.bumptech.glide.Glide;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BelvoRaFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import mapper.GradientItemMapper;

import pricing.TierItemMapper;

import io.reactivex.functions.Function;

public final class EditorDispatcher implements Function, Observer {

    /**
     * Target the callback works on. Its required type depends on kind and on which entry point is
     * called: kind 0 needs an EditorActivity for onChanged but a ZoomStickerView for apply.
     */
    public final Object obj;

    // Selects which callback this instance stands for.
    public final int kind;

    /**
     * Nothing here checks that obj matches kind. A mismatched pair fails with a ClassCastException
     * only when the callback first runs.
     */
    public EditorDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public void onChanged(Object value) {
        // Stays 0 when there is no current back stack entry or that entry has no destination, and
        // the menu lookup then receives that 0.
        int destinationId = 0;
        BitmapSticker sticker = null;
        switch (this.kind) {
            case 0: {
                EditorActivity activity = (EditorActivity) this.obj;
                NavBackStackEntry entry = activity.getNavController().getCurrentBackStackEntry();
                ExpandableNavigationView view = (ExpandableNavigationView) activity._$_findCachedViewById(R.id.expandableNavigationView);
                if (entry != null) {
                    NavDestination destination = entry.getDestination();
                    if (destination != null) {
                        destinationId = destination.getId();
                    }
                }
                // The menu is picked from the destination that is current before popBackStack
                // below, so it reflects the screen being left, not the one returned to.
                view.updateMenu(GradientItemMapper.menuFor(destinationId), 100L, 100L);
                activity.getNavController().popBackStack();
                break;
            }
            case 1: {
                EditorFeatureFragment fragment = (EditorFeatureFragment) this.obj;
                BrushProvider provider = (BrushProvider) value;
                EditorViewModel viewModel = fragment.getEditorViewModel();
                // The emitted provider is pushed to every item provider of the editor's events at
                // once.
                editorbase.EditorEvents.of(viewModel).itemProviders.setValueForAll(provider);
                break;
            }
            case 2: {
                ElriTecGradientsFragment fragment = (ElriTecGradientsFragment) this.obj;
                fragment.onCloseRequested();
                break;
            }
            case 3: {
                BackgroundFrameFragment fragment = (BackgroundFrameFragment) this.obj;
                fragment.updateFrames();
                break;
            }
            case 4: {
                BelvoRaFragment fragment = (BelvoRaFragment) this.obj;
                BelvoRaViewModel.ProcessState state = (BelvoRaViewModel.ProcessState) value;
                // Only a Success state updates the sticker, and every other state ends in the
                // error toast.
                if (state instanceof BelvoRaViewModel.ProcessState.Success) {
                    Object current = fragment.getStickerViewModel().selectedSticker.getValue();
                    if (current instanceof BitmapSticker) {
                        sticker = (BitmapSticker) current;
                    }
                    // If no sticker is selected, or the selected one is not a BitmapSticker, a
                    // Success is dropped silently and the feature stays open.
                    if (sticker != null) {
                        BelvoRaViewModel.ProcessState.Success success = (BelvoRaViewModel.ProcessState.Success) state;
                        sticker.setImage(success.getImageFilePath(), success.getBitmap(), success.getBorderBitmap());
                        fragment.getStickerViewModel().refreshSticker();
                        fragment.closeFeature();
                    }
                } else {
                    Context context = fragment.requireContext();
                    String message = fragment.getString(R.string.unknown_error_occurred);
                    AppUtils.showToast(context, message);
                }
                break;
            }
            case 5: {
                BorderFragment fragment = (BorderFragment) this.obj;
                BorderResultFactory.Result result = (BorderResultFactory.Result) value;
                Object current = fragment.getStickerViewModel().selectedSticker.getValue();
                if (current instanceof BitmapSticker) {
                    sticker = (BitmapSticker) current;
                }
                // As in case 4, nothing happens unless the selected sticker is a BitmapSticker.
                if (sticker != null) {
                    // Keep the bitmap from before the border so it can be restored.
                    Bitmap previousBitmap = sticker.getBitmap();
                    sticker.setBitmapStyle(result.getBorderBitmap(), result.getBorderColor(), result.getBorderWidth());
                    ((BorderEffectViewModel) fragment.getFeatureViewModel()).previousBitmap = previousBitmap;
                    fragment.getStickerViewModel().refreshSticker();
                    fragment.closeFeature();
                }
                break;
            }
            case 6: {
                NeonFragment fragment = (NeonFragment) this.obj;
                fragment.refreshEffectList();
                break;
            }
            case 7: {
                Fragment fragment = (TextFontsFragmentEditor) this.obj;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                // Any MIME type is accepted, and the chosen file comes back to the fragment's
                // activity-result handling under request code 111.
                intent.setType("*/*");
                fragment.startActivityForResult(Intent.createChooser(intent, "Select file"), 111);
                break;
            }
            // Handles kind 8 and any number not listed above, so an unknown kind is treated as a
            // palette update and fails on the cast if obj is not a CreateColorPaletteFragment.
            default: {
                CreateColorPaletteFragment fragment = (CreateColorPaletteFragment) this.obj;
                List list = (List) value;
                ItemAdapter<BaseItem> adapter = fragment.getPaletteAdapter();
                // The $default form with mask 2 makes Kotlin use the declared default for the
                // second parameter, so the false passed here has no effect. The emitted list is
                // what the adapter receives.
                ItemAdapter.setItems$default(adapter, list, false, 2, null);
                fragment.refreshPalette();
                break;
            }
        }
    }

    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 0: {
                ZoomStickerView stickerView = (ZoomStickerView) this.obj;
                File file = (File) item;
                // Returns a Glide request builder for the file, tied to the sticker view's
                // lifecycle. The caller still has to start it with into or submit.
                return Glide.with(stickerView).load(file);
            }
            case 1: {
                Iterable iterable = (List) item;
                // collectionSizeOrDefault takes the list's own size, so the array is sized once.
                // The 10 is used only for an iterable that is not a collection.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // One item per gradient, in input order, so an empty list yields an empty list.
                for (ColorGradient gradient : (Iterable<ColorGradient>) iterable) {
                    list.add(new ElriTecGradientColorItem(gradient));
                }
                return list;
            }
            default: {
                FontsViewModel viewModel = (FontsViewModel) this.obj;
                Iterable iterable = (List) item;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FontResponse.FontItem font : (Iterable<FontResponse.FontItem>) iterable) {
                    // Each font goes through the view model's downloader, which must be a
                    // TierItemMapper for this cast to succeed.
                    list.add(((TierItemMapper) viewModel.getDownloader()).map(font));
                }
                return list;
            }
        }
    }
}
