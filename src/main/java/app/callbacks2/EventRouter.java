/*
 * Routes two families of callbacks through one class, with the kind number choosing the behaviour.
 * As an RxJava Function it turns a list of model objects into list items. As a lifecycle Observer
 * it reacts to values posted for an editor screen. The target holds whatever the chosen branch
 * needs and is cast to the type that branch expects, so the kind and target passed to the
 * constructor must agree or a ClassCastException follows. Each branch returns after its own work,
 * so kinds never fall through.
 */
package app.callbacks2;

import android.content.Context;
import android.os.BaseBundle;

import androidx.viewpager.widget.ViewPager;

import app.adapter.flex.ItemAdapter;
import app.collage.item.BaseItem;
import app.collage.item.CategoryFeature;
import app.collage.item.CategoryFeature2;
import app.collage.item.CategoryFeatureVariant;
import app.collage.item.FeatureItem;
import app.collage.item.FilterAdjustItem;
import app.collage.item.VeldeNexColorItem3;
import app.collage.item.GradientImageItem;
import app.collage.util.CollageUtils;
import app.editor.EditorFeatureViewModel;
import app.editor.FeatureData;
import app.editor.callbacks.ErrorHandler;
import app.editor.callbacks.RefreshingFeature;
import app.editor.callbacks.ResultConsumer;
import app.editor.effects.StateBackgroundLayer;
import app.editor.item.Sticker;
import app.layer.gallery.LayerGalleryViewModel;
import app.model.AssetItem;
import app.model.ColorData;
import app.model.Effect;
import app.model.StickerPack;
import app.photo.AppUtils;
import backgroundfilter.BackgroundFilterFragment;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import filterlists.ColorLists;

import palette.ColorItemMapper;

import results.ItemsViewModel;

import schedulers.SchedulerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KClass;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;

public final class EventRouter
implements io.reactivex.functions.Function,
androidx.lifecycle.Observer {
    
    /**
     * Selects the branch in apply and in onChanged. The two methods number their kinds
     * independently, so the same value means different work in each.
     */
    public final int kind;

    /**
     * The object the chosen branch works on. A null target fails the not-null check at the start
     * of every branch.
     */
    public final Object target;

    /**
     * Each branch sizes its output to the input list and maps the elements one to one, keeping
     * their order. An element of the wrong type raises ClassCastException partway through the
     * list.
     */
    @Override
    public final Object apply(Object obj) {
	switch (this.kind) {
	  // Any kind other than 0 or 1 lands here and wraps each AssetItem in a GradientImageItem.
	  default: {
	    CollageUtils collageUtils = (CollageUtils) this.target;
	    List listItems = (List) obj;
	    Intrinsics.checkNotNullParameter(collageUtils, "$mapper");
	    Intrinsics.checkNotNullParameter(listItems, "list");
	    Iterable mappingItems = listItems;
	    // collectionSizeOrDefault returns a Collection's own size, so a 5-element list presizes
	    // the output to 5. The default of 10 is used only for an iterable of unknown size.
	    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(mappingItems, 10));
	    Iterator it = mappingItems.iterator();
	    while (it.hasNext()) {
	        Object feature = it.next();
	        AssetItem listItem = (AssetItem) feature;
	        Intrinsics.checkNotNullParameter(listItem, "assetItem");
	        feature = new GradientImageItem(listItem);
	        destination.add(feature);
	    }
	    return destination;
	  }
	  // Kind 1 wraps each ColorData in a VeldeNexColorItem3.
	  case 1: {
	    ColorItemMapper colorItemMapper = (ColorItemMapper) this.target;
	    List listItems = (List) obj;
	    Intrinsics.checkNotNullParameter(colorItemMapper, "$mapper");
	    Intrinsics.checkNotNullParameter(listItems, "list");
	    Iterable iterable = listItems;
	    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
	    Iterator it = iterable.iterator();
	    while (it.hasNext()) {
	        Object item = it.next();
	        ColorData color = (ColorData) item;
	        Intrinsics.checkNotNullParameter(color, "colorData");
	        item = new VeldeNexColorItem3(color);
	        destination.add(item);
	    }
	    return destination;
	  }
	  // Kind 0 wraps each adjust effect in a FilterAdjustItem, and an empty list yields an empty
	  // result.
	  case 0: {
	    ColorLists colorLists = (ColorLists) this.target;
	    List listItems = (List) obj;
	    Intrinsics.checkNotNullParameter(colorLists, "$mapper");
	    Intrinsics.checkNotNullParameter(listItems, "list");
	    Iterable mapping = listItems;
	    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(mapping, 10));
	    Iterator it = mapping.iterator();
	    while (it.hasNext()) {
	        Object feature = it.next();
	        Effect.AdjustEffect effect = (Effect.AdjustEffect) feature;
	        Intrinsics.checkNotNullParameter(effect, "item");
	        feature = new FilterAdjustItem(effect);
	        destination.add(feature);
	    }
	    return destination;
	  }
	}
    }

    @Override
    public final void onChanged(Object obj) {
	switch (this.kind) {
	  // Kind 5 previews a new brush size in the brush size view and marks the view as drawing.
	  case 5: {
	    AlnoZaActivity alnoZaActivity = (AlnoZaActivity) this.target;
	    Float brushSize = (Float) obj;
	    AlnoZaActivity.Companion companion = AlnoZaActivity.companion;
	    Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
	    BrushSizeView brushSizeView = (BrushSizeView) alnoZaActivity.findCachedView(R.id.brushSizeView);
	    Intrinsics.checkNotNullExpressionValue(brushSize, "brushSize");
	    brushSizeView.setRadius(brushSize);
	    brushSizeView.setDrawing(true);
	    brushSizeView.invalidate();
	    // Clearing the held disposables first means only the timer from the latest size change
	    // stays registered with the view, so quick successive changes do not pile up.
	    brushSizeView.getDisposables().clear();
	    TimeUnit unit = TimeUnit.MILLISECONDS;
	    // hand the view back to the consumer after a 300 ms delay
	    Single timer = Single.timer(300L, unit).observeOn(SchedulerHolder.companion.mainThread());
	    // The timer's result goes to ResultConsumer with kind 7, and its errors go to
	    // ErrorHandler.IGNORE_BRUSH. The observer is added to the view's disposables so that the
	    // next change can clear it.
	    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ResultConsumer(brushSizeView, 7), ErrorHandler.IGNORE_BRUSH);
	    timer.subscribe(observer);
	    brushSizeView.getDisposables().add(observer);
	    return;
	  }
	  // Any kind not listed in this switch, such as 6, applies the pattern brush loaded from the
	  // posted image path.
	  default: {
	    LineBrushFragment lineBrushFragment = (LineBrushFragment) this.target;
	    String imagePath = (String) obj;
	    LineBrushFragment.Companion lineMinBrush = LineBrushFragment.Companion;
	    Intrinsics.checkNotNullParameter(lineBrushFragment, "this$0");
	    Intrinsics.checkNotNullExpressionValue(imagePath, "imagePath");
	    LineBrushFragment.applyPatternBrush(lineBrushFragment, imagePath);
	    return;
	  }
	  // Kind 3 handles a background layer load. On success the layer becomes the editor mask, and
	  // any other state shows a generic error toast.
	  case 3: {
	    BackgroundLayerFragment backgroundLayerFragment = (BackgroundLayerFragment) this.target;
	    LayerGalleryViewModel.LoadState loadState = (LayerGalleryViewModel.LoadState) obj;
	    int unset = BackgroundLayerFragment.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(backgroundLayerFragment, "this$0");
	    if (loadState instanceof LayerGalleryViewModel.LoadState.Success) {
	        LayerGalleryViewModel.LoadState.Success success = (LayerGalleryViewModel.LoadState.Success) loadState;
	        // The mask takes the loaded id and file path together with the opacity slider's
	        // current progress, so the layer starts at the opacity already chosen on the slider.
	        backgroundLayerFragment.getEditorViewModel().setMask(new StateBackgroundLayer(new StateBackgroundLayer.LayerContent.LayerImage(success.getId(), success.getFilePath()), ((ISeekBar) backgroundLayerFragment.findCachedView(R.id.skOpacity)).getProgress()), true);
	    } else {
	        Context context = backgroundLayerFragment.requireContext();
	        String string = backgroundLayerFragment.getString(R.string.unknown_error_occurred);
	        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
	        AppUtils.showToast(context, string);
	    }
	    return;
	  }
	  // Kind 4 moves the sticker pager to a pack named in a refresh event. It acts only on events
	  // whose action id is the stickers fragment.
	  case 4: {
	    StickersFragment stickersFragment = (StickersFragment) this.target;
	    RefreshingFeature result = (RefreshingFeature) obj;
	    int unset = StickersFragment.defaultPosition;
	    Intrinsics.checkNotNullParameter(stickersFragment, "this$0");
	    if (result.getActionId() == R.id.stickersFragment) {
	        BaseBundle data = result.getData();
	        if (data != null) {
	            // The string stored under extrasTransitionData is compared with each pack id. A
	            // missing bundle, missing key or missing pack list leaves the pager unchanged.
	            String key = data.getString("extrasTransitionData");
	            if (key != null) {
	                List<StickerPack> stickerPacks = (List<StickerPack>) ((ItemsViewModel) stickersFragment.getViewModel()).getItems().getValue();
	                int index = -1;
	                if (stickerPacks != null) {
	                    int position = 0;
	                    // The first match wins: with packs a, b and c and the key b, index becomes
	                    // 1.
	                    for (StickerPack stickerPack : stickerPacks) {
	                        if (Intrinsics.areEqual(stickerPack.getId(), key)) {
	                            index = position;
	                            break;
	                        }
	                        position++;
	                    }
	                }
	                // setCurrentItem is skipped when the pager already shows the target page,
	                // which avoids a redundant page change.
	                if (index != -1 && index != ((ViewPager)stickersFragment.findChildView(R.id.viewPager)).getCurrentItem()) {
	                    ((ViewPager)stickersFragment.findChildView(R.id.viewPager)).setCurrentItem(index);
	                }
	            }
	        }
	    }
	    return;
	  }
	  // Kind 1 scrolls the feature list to the item whose data id equals the posted string.
	  case 1: {
	    EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
	    String string2 = (String) obj;
	    int unset = EditorFeatureFragment.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
	    // The current feature class decides which list is searched: every type compares its pack id,
	    // the two category types compare their id.
	    FeatureData data = (FeatureData) ((EditorFeatureViewModel) editorFeatureFragment.getViewModel()).getFeatureDataFlow().getValue();
	    KClass clazz = null;
	    if (data != null) {
	        clazz = data.getClazzOfFeature();
	    }
	    // position of the item whose feature carries the given id, or -1
	    int index = -1;
	    // Any feature class other than these three, or no feature data at all, leaves index at -1,
	    // so nothing scrolls.
	    if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CategoryFeatureVariant.class))) {
	        int position = 0;
	        for (FeatureItem item : editorFeatureFragment.getAdapter().getItems()) {
	            app.feature.FeatureItem feature = item.getFeature();
	            if (feature instanceof CategoryFeatureVariant && Intrinsics.areEqual(((CategoryFeatureVariant) feature).getData().getId(), string2)) {
	                index = position;
	                break;
	            }
	            position++;
	        }
	    } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CategoryFeature2.class))) {
	        int position = 0;
	        for (FeatureItem item : editorFeatureFragment.getAdapter().getItems()) {
	            app.feature.FeatureItem feature = item.getFeature();
	            if (feature instanceof CategoryFeature2 && Intrinsics.areEqual(((CategoryFeature2) feature).getData().getId(), string2)) {
	                index = position;
	                break;
	            }
	            position++;
	        }
	    } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CategoryFeature.class))) {
	        int position = 0;
	        for (FeatureItem item : editorFeatureFragment.getAdapter().getItems()) {
	            app.feature.FeatureItem feature = item.getFeature();
	            if (feature instanceof CategoryFeature && Intrinsics.areEqual(((CategoryFeature) feature).getData().getId(), string2)) {
	                index = position;
	                break;
	            }
	            position++;
	        }
	    }
	    // The list scrolls only when a match exists and its position is not already visible in the
	    // adapter.
	    if (index != -1 && !editorFeatureFragment.getAdapter().isPositionVisible(index)) {
	        editorFeatureFragment.scrollToItem(index, false);
	    }
	    return;
	  }
	  // Kind 0 selects the sticker at the posted position. When the lookup returns null,
	  // updateSticker is not called.
	  case 0: {
	    EditorActivity editorActivity = (EditorActivity) this.target;
	    Integer position = (Integer) obj;
	    EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
	    Intrinsics.checkNotNullParameter(editorActivity, "this$0");
	    ZoomStickerView stickerView = (ZoomStickerView) editorActivity.findCachedView(R.id.stickerView);
	    Intrinsics.checkNotNullExpressionValue(position, "position");
	    Sticker sticker = stickerView.getStickerAt(position);
	    if (sticker != null) {
	        editorActivity.updateSticker(sticker);
	    }
	    return;
	  }
	  // Kind 2 replaces the background filter items first and only then scrolls to the selected
	  // item, so the scroll works on the new list.
	  case 2: {
	    BackgroundFilterFragment backgroundFilterFragment = (BackgroundFilterFragment) this.target;
	    List list = (List) obj;
	    BackgroundFilterFragment.Companion companion = BackgroundFilterFragment.companion;
	    Intrinsics.checkNotNullParameter(backgroundFilterFragment, "this$0");
	    ItemAdapter<BaseItem> adapter = backgroundFilterFragment.getItemAdapter();
	    Intrinsics.checkNotNullExpressionValue(list, "it");
	    // The mask 2 tells the Kotlin default-argument helper to use the declared default for the
	    // second parameter, so the false passed here does not take effect.
	    ItemAdapter.replaceItems$default(adapter, list , false, 2, null);
	    backgroundFilterFragment.scrollToSelected();
	    return;
	  }
	}
    }

    /**
     * The constructor only stores the two values. Whether the target matches the kind is not
     * checked until a callback casts it.
     */
    public EventRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
