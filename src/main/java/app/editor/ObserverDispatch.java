/*
 * Routes LiveData changes to one of seven screen reactions chosen by kind: the editor feature bar
 * reacting to the selected sticker, the adjust filter screen applying reset and preview events, a
 * processing dialog shown or hidden, a filter list refilled, network state shown on decoration and
 * sticker item lists, and a sticker bound to the position screen. The owner is cast to that kind's
 * screen on each change, so an observer must be built with an owner matching its kind. Each branch
 * reads only its own owner and the changed value.
 */
package app.editor;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import app.adapter.flex.ItemAdapter;
import adjust.AdjustFilterViewModel;
import adjust.FilterStateData;
import app.model.Effect;
import app.adjust.AdjustType;
import app.BitmapSticker;
import brushsticker.BrushSticker;
import app.decor.lock.DecoratorItemsFragment;
import effectsticker.EffectSticker;
import app.feature.AddFeature;
import app.feature.ItemEditFeature;
import app.feature.EffectFeature;
import app.feature.EditFeature;
import app.feature.TextEditFeature;
import app.feature.TextFeature;
import filters.AdjustableFilter;
import app.editor.handlers.EditorFeatureNavigator;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import app.collage.item.BaseItem;
import app.collage.item.FeatureItem;
import app.editor.item.Sticker;
import app.sticker5.StickerItemsFragment;
import app.sticker3.TextSticker;
import app.sticker4.StickerItem;

import java.util.Iterator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * One observer shared by several screens; {@code kind} selects which screen reacts.
 */
public final class ObserverDispatch implements Observer<Object> {
    /**
     * Picks the branch in onChanged: 0 is the editor feature bar, 1 adjust filter, 2 processing
     * dialog, 3 filter list, 4 decoration items, 5 sticker items, and any other value the position
     * screen.
     */
    public final int kind;
    /**
     * The reacting screen; its runtime type must fit kind or the cast in onChanged throws.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    EditorFeatureFragment fragment = (EditorFeatureFragment) this.owner;
                    Sticker sticker = (Sticker) obj;
                    EditorFeatureNavigator navigator = fragment.getFeatureNavigator();
                    // The feature data showing now decides whether the bar is rebuilt or left
                    // alone.
                    FeatureData current = navigator.getViewModel().featureDataFlow.getValue();
                    if (sticker instanceof BitmapSticker) {
                        BitmapSticker bitmapSticker = (BitmapSticker) sticker;
                        List options;
                        // Colour-filtered bitmap stickers get every edit option; the rest get
                        // opacity, position, border and cutout, in that order.
                        if (bitmapSticker.getState().isUseColorFilter()) {
                            options = kotlin.collections.ArraysKt.asList(EditFeature.values());
                        } else {
                            options = kotlin.collections.CollectionsKt.listOf(new EditFeature[]{EditFeature.OPACITY, EditFeature.POSITION, EditFeature.BORDER, EditFeature.CUTOUT});
                        }
                        AddFeature feature;
                        // The category records which add feature the options belong to, so
                        // switching between two sticker kinds reloads the bar.
                        switch (bitmapSticker.getState().getBitmapStickerType()) {
                            case DECORATION:
                                feature = AddFeature.DECORATIONS;
                                break;
                            case EMOJI:
                                feature = AddFeature.EMOJI;
                                break;
                            case IMAGE:
                                feature = AddFeature.ADD_IMAGE;
                                break;
                            default:
                                feature = AddFeature.STICKERS;
                                break;
                        }
                        // Index 0 is the selection used when the bar is rebuilt or when the
                        // earlier option is missing from the new list.
                        int selectedIndex = 0;
                        if (navigator.isShowing(current, Reflection.getOrCreateKotlinClass(EditFeature.class))) {
                            // Edit options already showing for the same category mean the sticker
                            // kind did not change, so the bar is kept as it is.
                            if (current == null || current.category == feature) {
                                return;
                            }
                            ItemAdapter adapter = navigator.adapter;
                            // With nothing selected, the adapter is asked for position -1.
                            Integer selectedPosition = (Integer) kotlin.collections.CollectionsKt.firstOrNull(adapter.getSelectedPositions());
                            FeatureItem item = (FeatureItem) adapter.getItem(selectedPosition != null ? selectedPosition.intValue() : -1);
                            Object selectedOption = null;
                            if (item != null) {
                                selectedOption = item.getFeature();
                            }
                            // keep the option that was selected before, if the new list still has it
                            Iterator iterator = options.iterator();
                            int index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if ((EditFeature) iterator.next() == selectedOption) {
                                    break;
                                }
                                index++;
                            }
                            // Example: with BORDER selected and the four-option list, the loop
                            // stops at index 2 and BORDER stays selected. When the option is
                            // absent, index becomes -1 and the selection stays 0.
                            if (index != -1) {
                                selectedIndex = index;
                            }
                        } else {
                            // A different feature set was showing, so it is cleared before the
                            // edit options replace it.
                            navigator.clearFeature();
                        }
                        navigator.showOptions(Reflection.getOrCreateKotlinClass(EditFeature.class), options, feature, selectedIndex);
                    } else if (sticker instanceof TextSticker) {
                        // A text sticker opens the text features unless text or text edit features
                        // are already showing.
                        if (!navigator.isShowing(current, Reflection.getOrCreateKotlinClass(TextFeature.class)) && !navigator.isShowing(current, Reflection.getOrCreateKotlinClass(TextEditFeature.class))) {
                            navigator.show(Reflection.getOrCreateKotlinClass(TextFeature.class), true, 0);
                        }
                    } else if (sticker instanceof StickerItem) {
                        // A text template sticker gets the template list: style, colours, change text.
                        if (!navigator.isShowing(current, Reflection.getOrCreateKotlinClass(TextEditFeature.class))) {
                            navigator.show(Reflection.getOrCreateKotlinClass(TextEditFeature.class), true, 0);
                        }
                    } else if (sticker instanceof BrushSticker) {
                        // Brush stickers open the item edit features and effect stickers the
                        // effect features, each only when not already shown.
                        if (!navigator.isShowing(current, Reflection.getOrCreateKotlinClass(ItemEditFeature.class))) {
                            navigator.show(Reflection.getOrCreateKotlinClass(ItemEditFeature.class), true, 0);
                        }
                    } else if (sticker instanceof EffectSticker) {
                        if (!navigator.isShowing(current, Reflection.getOrCreateKotlinClass(EffectFeature.class))) {
                            navigator.show(Reflection.getOrCreateKotlinClass(EffectFeature.class), true, 0);
                        }
                    } else {
                        // Reached for null and other sticker types. If something is showing and
                        // either a sticker exists or add features are current, only the selection
                        // is cleared; otherwise the add features are shown.
                        if (current != null && (sticker != null || Intrinsics.areEqual(current.featureClass, Reflection.getOrCreateKotlinClass(AddFeature.class)))) {
                            navigator.adapter.clearSelection();
                        } else {
                            EditorFeatureNavigator.show$default(navigator, Reflection.getOrCreateKotlinClass(AddFeature.class), true, 4);
                        }
                        // Either way, the feature fragment container is reopened afterwards.
                        EditorFeatureNavigator.openFragment$default(navigator, R.id.featureFragment, null, true, 10);
                    }
                    return;
                }
            case 1:
                {
                    AdjustFilterActivity activity = (AdjustFilterActivity) this.owner;
                    AdjustFilterViewModel.AdjustFilterEvent event = (AdjustFilterViewModel.AdjustFilterEvent) obj;
                    // Events that arrive with no selected filter are dropped.
                    AdjustFilterViewModel.SelectedFilter state = ((AdjustFilterViewModel) activity.getViewModel()).getSelectedFilter().getValue();
                    if (state != null) {
                        Effect.AdjustEffect current = state.getFilter();
                        if (event instanceof AdjustFilterViewModel.AdjustFilterEvent.EffectReset) {
                            // Reset removes the selected type's filter and reapplies the remaining
                            // ones with true.
                            activity.filters.remove(current.type);
                            activity.applyFilters(true);
                        } else if (event instanceof AdjustFilterViewModel.AdjustFilterEvent.EffectPreviewProgressChanged) {
                            int value = ((AdjustFilterViewModel.AdjustFilterEvent.EffectPreviewProgressChanged) event).getProgress();
                            AdjustType type = current.type;
                            Effect.AdjustEffect adjustment = new Effect.AdjustEffect(type, value);
                            // The first preview for a type adds its filter, with false, before the
                            // value is set.
                            if (!activity.filters.containsKey(adjustment.type)) {
                                activity.addFilter(adjustment, false);
                            }
                            FilterStateData entry = activity.filters.get(adjustment.type);
                            if (entry != null) {
                                // Only adjustable filters take the progress value; other filters
                                // are stored unchanged and just re-rendered.
                                GPUImageFilter filter = entry.getFilter();
                                if (filter instanceof AdjustableFilter) {
                                    ((AdjustableFilter) filter).setValue(adjustment.adjustProgress);
                                }
                                // The entry is replaced so it records the new progress while
                                // keeping the same GPU filter object.
                                activity.filters.put(adjustment.type, new FilterStateData(adjustment, entry.getFilter()));
                            }
                            ((GPUImageView) activity.findCachedView(R.id.gpuImageView)).requestRender();
                        }
                    }
                    return;
                }
            case 2:
                {
                    ElriTecActivity activity = (ElriTecActivity) this.owner;
                    Boolean isShow = (Boolean) obj;
                    // The dialog is dismissed on every change and shown again only for true, so
                    // false just hides it and true hides then reshows it.
                    activity.getProcessor().dismissSafely();
                    if (isShow) {
                        activity.getProcessor().show(activity.getSupportFragmentManager(), null);
                    }
                    return;
                }
            case 3:
                {
                    ElriTecFragment fragment = (ElriTecFragment) this.owner;
                    List list = (List) obj;
                    ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                    // Items are replaced before the filter state is refreshed, so the refresh sees
                    // the new list.
                    ItemAdapter.updateItems$default(adapter, list, false, 2, null);
                    fragment.updateFilterState();
                    return;
                }
            case 4:
                {
                    DecoratorItemsFragment fragment = (DecoratorItemsFragment) this.owner;
                    // The expand button is visible (0) only for SUCCESS and gone (8) in every
                    // other state, while the error view receives the state as is.
                    StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) obj;
                    ((FrameLayout) fragment.findCachedView(R.id.buttonExpand)).setVisibility(state != StateNetworkView.NetworkState.SUCCESS ? 8 : 0);
                    StateNetworkView view = (StateNetworkView) fragment.findCachedView(R.id.errorNetworkView);
                    view.setState(state);
                    return;
                }
            case 5:
                {
                    StickerItemsFragment fragment = (StickerItemsFragment) this.owner;
                    StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) obj;
                    // Sticker items only forward the state to the error view; no expand button is
                    // touched here.
                    StateNetworkView view = (StateNetworkView) fragment.findCachedView(R.id.errorNetworkView);
                    view.setState(state);
                    return;
                }
            default:
                {
                    PositionFragment fragment = (PositionFragment) this.owner;
                    // Any kind from 6 up, and any negative kind, binds the changed sticker to the
                    // position screen.
                    fragment.bindSticker((Sticker) obj);
                    return;
                }
        }
    }

    public ObserverDispatch(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
