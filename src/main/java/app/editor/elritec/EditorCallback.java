/*
 * Single callback class serving both as an Rx Consumer and as a LiveData Observer across many
 * editor screens. The kind number chosen at construction selects which branch runs, and target is
 * cast to the screen or view model that branch expects. Rx values arrive in accept, where most
 * branches copy a loaded list or state into a view model's LiveData and two reset a view model to
 * idle after an error. LiveData values arrive in onChanged, which updates view models, navigates,
 * reloads content or syncs a ViewPager. The same kind means different targets in the two methods,
 * so kind and target must suit the method the instance is registered with.
 */
package app.editor.elritec;

import android.os.BaseBundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.viewpager.widget.ViewPager;

import adjust.AdjustFilterViewModel;

import app.adapter.flex.ItemAdapter;
import app.collage.item.BaseItem;
import app.decor.lock.DecoratorViewModel;
import app.editor.callbacks.EditorViewModel;
import app.editor.callbacks.RefreshingFeature;
import app.editor.gradient.GradientViewModel;
import app.model.DecorationsPack;
import app.model.Effect;
import app.model.data.StateColor;
import app.ui.decoration.DecorationPackViewModel;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations.DecorationsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor;

import editor.colorword.ColorWordViewModel;

import items.ItemListViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import state.StatusViewModel;

public final class EditorCallback implements Consumer, Observer<Object> {
    /**
     * Picks the branch in both accept and onChanged; any value not matched by a case, including
     * negatives, falls through to the default branch.
     */
    public final int kind;
    /**
     * The receiver the branch works on. A target of the wrong type for the kind fails with
     * ClassCastException when the callback fires.
     */
    public final Object target;

    public EditorCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        TextFontsFragmentEditor textFontsFragmentEditor;
        switch (this.kind) {
            case 0:
                // Error path: the stack trace is printed and the events stream is reset to Idle
                // instead of carrying a result.
                ElriTecViewModel elriTecViewModel = (ElriTecViewModel) this.target;
                Throwable error = (Throwable) obj;
                error.printStackTrace();
                elriTecViewModel.getEvents().setValueForAll(BitmapResult.Idle.INSTANCE);
                return;
            case 1:
                GradientViewModel gradientViewModel = (GradientViewModel) this.target;
                List list = (List) obj;
                gradientViewModel.getItems().setValueIfNotNull(list);
                return;
            case 2:
                ItemListViewModel itemListViewModel = (ItemListViewModel) this.target;
                List list2 = (List) obj;
                itemListViewModel.items.setValueIfNotNull(list2);
                return;
            case 3:
                DecoratorViewModel decoratorViewModel = (DecoratorViewModel) this.target;
                Throwable error2 = (Throwable) obj;
                // The error itself is not used; the load result simply returns to LoadIdle.
                decoratorViewModel.getLoadResult().setValueForAll(DecoratorViewModel.LoadResult.LoadIdle.INSTANCE);
                return;
            case 4:
                ColorWordViewModel colorWordViewModel = (ColorWordViewModel) this.target;
                StateColor.StateColorWord stateColorWord = (StateColor.StateColorWord) obj;
                colorWordViewModel.getState().setValueIfNotNull(stateColorWord);
                return;
            default:
                // Any kind above 4 in accept lands here, replacing the font list shown by the
                // fragment's adapter.
                textFontsFragmentEditor = (TextFontsFragmentEditor) this.target;
                List list3 = (List) obj;
                int defaultIndex = TextFontsFragmentEditor.DEFAULT_INDEX;
                ItemAdapter<BaseItem> adapter = textFontsFragmentEditor.getAdapter();
                ItemAdapter.setItems$default(adapter, list3, false, 2, null);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int index;
        TextColorPaletteFragmentEditor textColorPaletteFragmentEditor;
        List list;
        switch (this.kind) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) this.target;
                Void trigger = (Void) obj;
                EditorActivity.Companion transitionLauncher = EditorActivity.Companion;
                // The Void value is only a trigger; each time it fires, a fresh snapshot from the
                // repository is applied to the editor view model.
                editorActivity.getEditorViewModel().applyState(editorActivity.getEditorRepository().buildStateSnapshot());
                return;
            case 1:
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
                Boolean show = (Boolean) obj;
                int featureIndex = EditorFeatureFragment.DEFAULT_INDEX;
                EditorViewModel editorViewModel = editorFeatureFragment.getEditorViewModel();
                editorViewModel.setLoading(show);
                return;
            case 2:
                ProgressFragment progressFragment = (ProgressFragment) this.target;
                AdjustFilterViewModel.SelectedFilter selectedFilter = (AdjustFilterViewModel.SelectedFilter) obj;
                int progressIndex = ProgressFragment.DEFAULT_PROGRESS;
                StatusViewModel statusViewModel = (StatusViewModel) progressFragment.getViewModel();
                Effect.AdjustEffect adjustEffect = selectedFilter.getFilter();
                // The title and count on the status view model mirror the selected adjust effect's
                // label and progress.
                statusViewModel.getTitle().setValueIfNotNull(adjustEffect.type.getLabel());
                statusViewModel.getCount().setValueIfNotNull(adjustEffect.adjustProgress);
                return;
            case 3:
                ElriTecActivity elriTecActivity = (ElriTecActivity) this.target;
                Integer actionId = (Integer) obj;
                ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                NavController navController = elriTecActivity.getNavController();
                int intValue = actionId.intValue();
                // Nav options are read from the activity's lazy holder, and no arguments bundle is
                // passed with the action id.
                Object value = elriTecActivity.getNavOptionsLazy().getValue();
                navController.navigate(intValue, null, (NavOptions) value);
                return;
            case 4:
                WelreRioFragment welreRioFragment = (WelreRioFragment) this.target;
                Boolean changed = (Boolean) obj;
                WelreRioFragment.Companion companion2 = WelreRioFragment.Companion;
                // The Boolean value is ignored; premium state is refreshed with false on every
                // change.
                welreRioFragment.refreshPremiumState(false);
                return;
            case 5:
                DecorationsFragment decorationsFragment = (DecorationsFragment) this.target;
                RefreshingFeature refreshingFeature = (RefreshingFeature) obj;
                int defaultPosition = DecorationsFragment.DEFAULT_POSITION;
                // Only refreshes aimed at the decorations destination are handled; others return
                // without change.
                if (refreshingFeature.getActionId() == R.id.decorationsFragment) {
                    BaseBundle extras = refreshingFeature.getData();
                    // Without a data bundle carrying extrasTransitionData there is no pack id to
                    // select, so the pager does not move.
                    if (extras == null || !extras.containsKey("extrasTransitionData")) {
                        return;
                    }
                    String string = refreshingFeature.getData().getString("extrasTransitionData");
                    // index becomes the position of the first pack whose id equals the string. It
                    // is -1 when the string or the pack list is null or when no id matches. For
                    // packs with ids a, b and c and the string b, the loop stops with index 1.
                    if (string == null || (list = ((DecorationPackViewModel) decorationsFragment.getViewModel()).getPacks().getValue()) == null) {
                        index = -1;
                    } else {
                        Iterator it = list.iterator();
                        index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Objects.equals(((DecorationsPack) it.next()).getId(), string)) {
                                break;
                            }
                            index++;
                        }
                    }
                    // The pager is set only when the index is found and differs from the current
                    // page, which avoids redundant page changes.
                    if (index == -1 || index == ((ViewPager) decorationsFragment.findCachedViewById(R.id.viewPager)).getCurrentItem()) {
                        return;
                    }
                    ((ViewPager) decorationsFragment.findCachedViewById(R.id.viewPager)).setCurrentItem(index);
                    return;
                }
                return;
            case 6:
                StickerLayersFragment stickerLayersFragment = (StickerLayersFragment) this.target;
                Void refresh = (Void) obj;
                StickerLayersFragment.Companion companion3 = StickerLayersFragment.Companion;
                // On a Void change the fragment reloads its stickers.
                stickerLayersFragment.loadStickers();
                return;
            default:
                // Any kind above 6 in onChanged lands here, replacing the palette list shown by
                // the fragment's adapter.
                textColorPaletteFragmentEditor = (TextColorPaletteFragmentEditor) this.target;
                List list2 = (List) obj;
                int paletteIndex = TextColorPaletteFragmentEditor.Companion.getInitialIndex();
                ItemAdapter<BaseItem> adapter = textColorPaletteFragmentEditor.getAdapter();
                ItemAdapter.setItems$default(adapter, list2, false, 2, null);
                return;
        }
    }
}
