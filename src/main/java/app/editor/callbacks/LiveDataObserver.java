/*
 * Reacts to LiveData changes for an editor screen or fragment, with the kind number picking the
 * class the untyped target is cast to and how the new value is applied. Kind 0 shows or hides
 * loading, kind 1 draws a background effect, and several kinds push lists into an ItemAdapter. One
 * of those also restores the selected gradient after the refresh, while the rest leave edit mode
 * or refresh a palette. Target and kind must be paired correctly at registration, because a
 * mismatch only throws once a value arrives.
 */
package app.editor.callbacks;

import androidx.lifecycle.Observer;

import app.collage.item.BaseItem;
import app.collage.item.ElriTecGradientColorItem;
import app.collage.item.ElriTecGradientImageItem;
import app.adapter.flex.ItemAdapter;
import app.decor.lock.DecoratorItemsFragment;
import app.editor.gradient.GradientViewModel;
import app.gallevan.ElriTecEffect;
import com.fit.background.ElriTecView;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveDataObserver implements Observer {

    /**
     * Picks the branch in onChanged; values outside 0 to 7 reach the default branch, which expects
     * a CreateColorPaletteFragment.
     */
    public final int kind;
    /**
     * Screen that receives the change; its class must match kind.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                EditorActivity activity = (EditorActivity) target;
                Boolean loading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 0 requires a non-null Boolean; a null emission makes this check throw
                // before showLoading runs.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                activity.showLoading(loading);
                return;
            }
            case 1: {
                ElriTecActivity activity = (ElriTecActivity) target;
                ElriTecEffect effect = (ElriTecEffect) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // For a photo with a blur overlay the call becomes setBackgroundWithOverlay with
                // the image, 2 and the blur value, and a filter overlay passes 1 instead; an
                // effect or overlay of any other class changes nothing.
                if (effect instanceof ElriTecEffect.Photo) {
                    ElriTecEffect.Photo photo = (ElriTecEffect.Photo) effect;
                    ElriTecEffect.Photo.Overlay overlay = photo.overlay;
                    if (overlay instanceof ElriTecEffect.Photo.Overlay.Blur) {
                        ((ElriTecView) activity._$_findCachedViewById(R.id.backgroundView))
                                .setBackgroundWithOverlay(photo.image, 2, ((ElriTecEffect.Photo.Overlay.Blur) photo.overlay).value);
                    } else if (overlay instanceof ElriTecEffect.Photo.Overlay.Filter) {
                        ((ElriTecView) activity._$_findCachedViewById(R.id.backgroundView))
                                .setBackgroundWithOverlay(photo.image, 1, ((ElriTecEffect.Photo.Overlay.Filter) photo.overlay).value);
                    } else if (overlay == null) {
                        ((ElriTecView) activity._$_findCachedViewById(R.id.backgroundView)).setBackground(photo.image, 3);
                    }
                } else if (effect instanceof ElriTecEffect.Color) {
                    ((ElriTecView) activity._$_findCachedViewById(R.id.backgroundView))
                            .setBackground(((ElriTecEffect.Color) effect).value, 3);
                } else if (effect instanceof ElriTecEffect.GradientColors) {
                    ((ElriTecView) activity._$_findCachedViewById(R.id.backgroundView))
                            .setBackground(((ElriTecEffect.GradientColors) effect).getBackground(), 3);
                } else if (effect instanceof ElriTecEffect.GradientImage) {
                    ((ElriTecView) activity._$_findCachedViewById(R.id.backgroundView))
                            .setBackground(((ElriTecEffect.GradientImage) effect).value, 3);
                }
                return;
            }
            case 2: {
                ElriTecGradientsFragment fragment = (ElriTecGradientsFragment) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The adapter is refilled before the selection is looked up, so
                // setSelectedPosition applies to the refreshed adapter contents.
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.setItems(list);
                List<BaseItem> items = ((GradientViewModel) fragment.getViewModel()).getItems().getValue();
                // The selection search uses the view model's current items; if that holder has no
                // value yet, the selection is left unchanged.
                if (items != null) {
                    // The shared view model's current effect decides which item class to search
                    // for.
                    Object effect = fragment.getSharedViewModel().effect.getValue();
                    // Position of the item matching the current effect, or -1 if none matches.
                    int index = -1;
                    // Gradient images match by gradient id and gradient colors by their color
                    // lists, and the first match wins; for example, if the effect's id equals that
                    // of the item at position 2, index becomes 2.
                    if (effect instanceof ElriTecEffect.GradientImage) {
                        int position = 0;
                        for (BaseItem item : items) {
                            if (item instanceof ElriTecGradientImageItem
                                    && Intrinsics.areEqual(((ElriTecGradientImageItem) item).gradient.getId(),
                                            ((ElriTecEffect.GradientImage) effect).gradient.getId())) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                    } else if (effect instanceof ElriTecEffect.GradientColors) {
                        int position = 0;
                        for (BaseItem item : items) {
                            if (item instanceof ElriTecGradientColorItem
                                    && Intrinsics.areEqual(((ElriTecGradientColorItem) item).getGradient().getColors(),
                                            ((ElriTecEffect.GradientColors) effect).getGradientColors().getColors())) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                    } else {
                        // Any other effect, including null, returns without touching the
                        // selection, unlike a failed search, which selects -1.
                        return;
                    }
                    // Receives -1 when no item matches, for example when the current gradient is
                    // absent from the new list.
                    fragment.setSelectedPosition(index);
                }
                return;
            }
            case 3: {
                BackgroundFrameFragment fragment = (BackgroundFrameFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kind 3 ignores the emitted value; any change leaves edit mode.
                fragment.setEditMode(false);
                return;
            }
            case 4: {
                DecoratorItemsFragment fragment = (DecoratorItemsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kind 4 does the same for the decorator list.
                fragment.setEditMode(false);
                return;
            }
            case 5: {
                TextTemplateColorsFragment fragment = (TextTemplateColorsFragment) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.setItems(list);
                // Runs after setItems so the selection is matched against the new items.
                fragment.syncSelection();
                return;
            }
            case 6: {
                TextColorWordFragmentEditor fragment = (TextColorWordFragmentEditor) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.setItems(list);
                // Kind 6 only replaces the adapter items; no selection is restored.
                return;
            }
            case 7: {
                TextFontsFragmentEditor fragment = (TextFontsFragmentEditor) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Kind 7 uses submitItems instead of setItems, unlike the other list kinds.
                adapter.submitItems(list);
                return;
            }
            default: {
                CreateColorPaletteFragment fragment = (CreateColorPaletteFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The default branch ignores the value and asks the palette view model to refresh.
                fragment.getPaletteViewModel().refresh();
                return;
            }
        }
    }
}
