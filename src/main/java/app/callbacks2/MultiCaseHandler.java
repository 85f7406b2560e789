/*
 * Groups many small RxJava consumers and mappers and LiveData observers for the editor, sticker,
 * frame and text screens into one class. Each instance pairs a target with a mode. The interface
 * method that runs (accept, apply or onChanged) and the mode decide how target and argument are
 * cast, so the same mode number means different work in each method, and a wrong pairing fails
 * with ClassCastException. Consumers push results into a cache, LiveData or view-model flags.
 * Mappers turn packs into list items, read asset fallbacks or wrap bitmaps in Singles. Observers
 * apply LiveData updates to views and adapters.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.adapter.flex.ItemAdapter;
import app.collage.item.EtStickerItem;
import app.collage.item.BaseItem;
import app.collage.item.FrameCategoryData;
import app.collage.item.FrameCategoryItem;
import app.collage.item.FrameItem;
import core.AppContextHolder;
import app.data.JsonParser;
import app.data.UnlockChecker;
import app.dialog.base.SingleEventLiveData;
import app.editor.EditorFeatureViewModel;
import app.editor.FeatureData;
import app.editor.callbacks.EditorViewModel;
import app.editor.effects.StateBackgroundPerspective;
import app.editor.effects.StateBackgroundRotation;
import app.editor.item.Sticker;
import app.editor.provider.BitmapProvider;
import app.editor.provider.BrushProvider;
import app.editor.provider.ItemProvider;
import app.editor.provider.TextBitmapProvider;
import app.editor.text.EditorTextFragment;
import app.editor.text.TextRenderViewModel;
import app.gallevan.ElriTecEffect;
import app.editor.elritec.ElriTecViewModel;
import recycler.BitmapRecycler;
import app.layer.gallery.LayerGalleryViewModel;
import app.listmodel.ListViewModel;
import app.mapping.ColorLists;
import app.model.FramePack;
import app.model.StickerItem;
import app.model.StickerPack;
import app.model.data.BrushStroke;
import app.model2.Tier;
import util.UrlUtils;
import app.photo.AppUtils;
import app.settings.AlphaSettings;
import app.stickers.cache.StickerStoreCache;
import app.style.StyleParams;
import app.style.StyleSettings;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective.BackgroundPerspectiveFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers.StickersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import pricing.FrameMapper;
import results.ItemsViewModel;
import results.ResultPagerAdapter;
import gardaro.GardaRoViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.util.StreamUtil;
import kotlin.text.StringsKt;

// Shared callback whose behaviour is chosen by mode; target holds the captured object.
public final class MultiCaseHandler implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, Observer {
    public final Object target;
    public final int mode;

    public MultiCaseHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Mode numbers here are independent of those in apply and onChanged.
        switch (this.mode) {
            case 0:
                String str = (String) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(str, "$categoryId");
                // Mode 0 caches the loaded list under the captured category id; a later list for
                // the same id replaces the earlier one through put.
                Map map = ItemCategoryCache.categoriesByCategoryId;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                map.put(str, list);
                return;
            case 1:
                // Mode 1 receives the subscription Disposable and ignores it. It clears the draft
                // flag and turns the editor's loading state on.
                EditorActivity editorActivity = (EditorActivity) this.target;
                Disposable disposable = (Disposable) obj;
                EditorActivity.Companion companion = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                editorActivity.hasDraft = false;
                editorActivity.getEditorViewModel().setLoading(true);
                return;
            case 2:
                EditorViewModel editorViewModel = (EditorViewModel) this.target;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                // Mode 2 reports any error as the generic unknown-error string; the throwable
                // itself is not inspected or shown.
                SingleEventLiveData<String> singleEventLiveData = editorViewModel.titleEvent;
                Object[] formatArgs = new Object[0];
                Context context = AppContextHolder.context;
                if (context != null) {
                    // The format-argument array is empty, so the resource string is used without
                    // substitutions.
                    Object[] copyOf = Arrays.copyOf(formatArgs, 0);
                    String string = context.getString(R.string
                            .unknown_error_occurred,
                            copyOf);
                    Intrinsics.checkNotNullExpressionValue(string,
                            "EditorApp.context.getString(stringRes, *data)");
                    singleEventLiveData.setValueForAll(string);
                    return;
                }
                // Reached only when the app context was never set; it throws an
                // uninitialized-property exception instead of emitting.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            case 3:
                EditorFeatureViewModel editorFeatureViewModel = (EditorFeatureViewModel) this.target;
                BitmapProvider bitmapProvider = (BitmapProvider) obj;
                Intrinsics.checkNotNullParameter(editorFeatureViewModel, "this$0");
                // Mode 3 wraps the ready provider in a Success state and emits it on the view
                // model's single-event stream.
                SingleEventLiveData<EditorFeatureViewModel.ProviderState> singleEventLiveData2 = editorFeatureViewModel.providerStateFlow;
                Intrinsics.checkNotNullExpressionValue(bitmapProvider, "result");
                singleEventLiveData2.setValueForAll(new EditorFeatureViewModel.ProviderState.Success(bitmapProvider));
                return;
            case 4:
                ElriTecViewModel elriTecViewModel = (ElriTecViewModel) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(elriTecViewModel, "this$0");
                // Mode 4 stores the bitmap as baseBitmap before posting it. postValue allows this
                // to run from a background thread, with delivery later on the main thread.
                elriTecViewModel.baseBitmap = bitmap;
                LiveData liveData = elriTecViewModel.imageLiveData;
                Intrinsics.checkNotNullExpressionValue(bitmap, "it");
                ((androidx.lifecycle.MutableLiveData) liveData).postValue(new ElriTecEffect.Image(bitmap, null));
                return;
            case 5:
                LayerGalleryViewModel layerGalleryViewModel = (LayerGalleryViewModel) this.target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(layerGalleryViewModel, "this$0");
                // Mode 5 posts the category list to the gallery view model; postValue is used so
                // this may run off the main thread.
                layerGalleryViewModel.getCategories().postValue(list2);
                return;
            case 6:
                GardaRoActivity gardaRoActivity = (GardaRoActivity) this.target;
                Disposable disposable2 = (Disposable) obj;
                GardaRoActivity.Companion companion2 = GardaRoActivity.Companion;
                Intrinsics.checkNotNullParameter(gardaRoActivity, "this$0");
                // Mode 6 runs on subscription and sets the feature view model's loading flag true;
                // the Disposable is ignored.
                GardaRoViewModel gardaRoViewModel = (GardaRoViewModel) gardaRoActivity.getFeatureViewModel();
                Boolean bool = Boolean.TRUE;
                gardaRoViewModel.loading.setValueForAll(bool);
                return;
            case 7:
                ItemsViewModel itemsViewModel = (ItemsViewModel) this.target;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(itemsViewModel, "this$0");
                // Mode 7 posts the items before marking the network state SUCCESS, so observers of
                // both see the data with the finished state.
                itemsViewModel.getItems().postValue(list3);
                itemsViewModel.getNetworkState().postValue(StateNetworkView.NetworkState.SUCCESS);
                return;
            default:
                ListViewModel listViewModel = (ListViewModel) this.target;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(listViewModel, "this$0");
                // Every other mode posts the list to the list view model's items.
                listViewModel.items.postValue(list4);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        boolean isVertical;
        Single just;
        switch (this.mode) {
            case 0:
                // Mode 0 maps each StickerItem of the captured pack to a sticker list item and
                // tracks its index for free-item gating.
                StickerPack stickerPack = (StickerPack) this.target;
                List<StickerItem> list = (List) obj;
                Intrinsics.checkNotNullParameter(stickerPack, "$stickerPack");
                Intrinsics.checkNotNullParameter(list, "it");
                ColorLists colorLists = new ColorLists();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                int size = 0;
                for (StickerItem object : list) {
                    List list2;
                    int i = size + 1;
                    // The index is negative only after int overflow, which throws instead of
                    // producing a bad index.
                    if (size >= 0) {
                        StickerItem stickerItem = object;
                        // The first freeNumber items are FREE and the rest take the pack's color
                        // list. With freeNumber 3, indexes 0, 1 and 2 are FREE and index 3 onward
                        // gets loadColors. With freeNumber 0, no item is free.
                        if (stickerPack.getFreeNumber() == 0 || size >= stickerPack.getFreeNumber()) {
                            list2 = colorLists.loadColors(stickerPack);
                        } else {
                            list2 = CollectionsKt.listOf(Tier.FREE);
                        }
                        EtStickerItem etStickerItem = new EtStickerItem(stickerPack.getId(),
                                list2,
                                colorLists.buildKey(stickerPack.getId(),
                                        stickerPack.getPath(), stickerItem.getData()));
                        arrayList.add(etStickerItem);
                        size = i;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return arrayList;
            case 1:
                // Mode 1 turns each FramePack into a frame category item holding the pack, its
                // tier list and one FrameItem per item name.
                FrameMapper frameMapper = (FrameMapper) this.target;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(frameMapper, "$mapper");
                Intrinsics.checkNotNullParameter(list3, "list");
                Iterable<FramePack> iterable = (Iterable) list3;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FramePack framePack : iterable) {
                    List list4;
                    Intrinsics.checkNotNullParameter(framePack, "framePack");
                    UnlockChecker unlockChecker = UnlockChecker.INSTANCE;
                    String id = framePack.getId();
                    Intrinsics.checkNotNullParameter(id, "id");
                    // A pack unlocked within the coin TTL gets a single FREE tier, ignoring its
                    // unlock type. The key is "unlock_frames_" followed by the pack id.
                    if (unlockChecker
                            .isUnlockedWithin("unlock_frames_" + id, UnlockChecker.coinTtl)) {
                        list4 = CollectionsKt.listOf(Tier.FREE);
                    } else {
                        String unlockType = framePack.getUnlockType();
                        Intrinsics.checkNotNullParameter(unlockType, "unlockType");
                        Tier[] tiers = Tier.values();
                        ArrayList tierList = new ArrayList();
                        // Keep every tier whose key appears in the pack's unlock type
                        for (Tier candidate : tiers) {
                            // Matching is a case-sensitive substring test, so a tier whose tag
                            // occurs inside another tag also matches whenever the longer tag
                            // appears. An unlock type containing no tag gives an empty tier list.
                            if (StringsKt.contains(unlockType, candidate.getTag(), false)) {
                                tierList.add(candidate);
                            }
                        }
                        list4 = tierList;
                    }
                    Iterable<String> data = framePack.getItems();
                    ArrayList<FrameItem> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (String str : data) {
                        String categoryId = framePack.getId();
                        String categoryPath = framePack.getPath();
                        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                        Intrinsics.checkNotNullParameter(categoryPath, "categoryPath");
                        Intrinsics.checkNotNullParameter(str, "name");
                        // The frame key is the category id and name joined by an underscore; for
                        // example, pack id "7" and name "x.png" give "7_x.png". The image URL
                        // joins the asset base, the pack path and the name through UrlUtils.build.
                        String frameKey = categoryId + "_" + str;
                        String imageUrl = UrlUtils.build("http://assets.example:1113/", categoryPath, str);
                        arrayList3.add(new FrameItem(categoryId, frameKey, imageUrl));
                    }
                    arrayList2.add(new FrameCategoryItem(new FrameCategoryData(framePack, list4, arrayList3)));
                }
                return arrayList2;
            case 2:
                // Mode 2 is an error fallback: the throwable is only null-checked, and the bundled
                // sticker list is read from assets and parsed with the cache's type.
                StickerStoreCache stickerStoreCache = (StickerStoreCache) this.target;
                Throwable throwable = (Throwable) obj;
                StickerStoreCache.Companion i2 = StickerStoreCache.Companion;
                Intrinsics.checkNotNullParameter(stickerStoreCache, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                JsonParser jsonParser = JsonParser.INSTANCE;
                Context context = AppContextHolder.context;
                if (context != null) {
                    return (List) jsonParser.fromJson(StreamUtil.readAsset(context,
                            "json/local_stickers.json"), stickerStoreCache.getType());
                }
                // Reached only when the app context was never set, so the fallback throws instead
                // of returning a list.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            default:
                // Every other mode decides how a bitmap reaches the subscriber, depending on the
                // stored background perspective state.
                EditorViewModel editorViewModel = (EditorViewModel) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "it");
                StateBackgroundRotation backgroundRotation = editorViewModel
                        .backgroundPerspectiveState.getValue();
                // With no stored perspective state, the bitmap passes through unchanged in an
                // already-completed Single.
                if (backgroundRotation == null) {
                    just = Single.just(bitmap);
                } else {
                    StyleSettings styleSettings = (StyleSettings) editorViewModel.styleRepository.getValue();
                    float rotation = backgroundRotation.getRotation();
                    int i3 = 0;
                    // A negative flip value means mirrored. flipH below zero sets isVertical, and
                    // flipV below zero sets the third StyleParams argument. For example, flipH -1
                    // and flipV 1 give true and false.
                    if (backgroundRotation.getFlipH() < 0) {
                        isVertical = true;
                    } else {
                        isVertical = false;
                    }
                    if (backgroundRotation.getFlipV() < 0) {
                        i3 = 1;
                    }
                    // Throws NullPointerException if the style repository holds no value yet.
                    Objects.requireNonNull(styleSettings);
                    StyleParams styleParams = new StyleParams(bitmap, isVertical, i3 != 0, rotation);
                    // The StyleParams object is the callable, so its work runs only when the
                    // returned Single is subscribed.
                    just = new SingleFromCallable<>(styleParams);
                }
                return just;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        app.sticker4.StickerItem textSticker = null;
        switch (this.mode) {
            case 0:
                // Mode 0 creates a sticker from the provider, adds it to the sticker view and then
                // closes the feature through view-model events.
                EditorActivity editorActivity = (EditorActivity) this.target;
                ItemProvider itemProvider = (ItemProvider) obj;
                EditorActivity.Companion companion = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(itemProvider, "it");
                Sticker stk = itemProvider.create(editorActivity);
                // The three booleans passed to addSticker depend on the provider kind. Text passes
                // true, false, false. Brush passes all false. Bitmap passes true with its own
                // keepOriginal and enabled values. Any other provider passes all true.
                if (itemProvider instanceof TextBitmapProvider) {
                    ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).addSticker(stk, true, false, false);
                } else if (itemProvider instanceof BrushProvider) {
                    ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).addSticker(stk, false, false, false);
                } else if (itemProvider instanceof BitmapProvider) {
                    BitmapProvider bitmapProvider = (BitmapProvider) itemProvider;
                    ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).addSticker(stk, true, bitmapProvider.getKeepOriginal(), bitmapProvider.getEnabled());
                } else {
                    ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).addSticker(stk, true, true, true);
                }
                // The sticker is added to the view before updateSticker runs, and then the view
                // model emits exit followed by finish.
                editorActivity.updateSticker(stk);
                editorActivity.getEditorViewModel().emitExit();
                editorActivity.getEditorViewModel().emitFinish();
                return;
            case 1:
                // Mode 1 rebuilds the feature list from FeatureData.
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
                FeatureData featureData = (FeatureData) obj;
                int i = EditorFeatureFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
                ItemAdapter adapter = editorFeatureFragment.getAdapter();
                // The adapter's items are cleared and the selection is set before the new items
                // arrive, then the list scrolls to the selected position.
                adapter.getItems().clear();
                adapter.selectPosition(featureData.getSelectedPosition());
                ItemAdapter.setItems$default(adapter, featureData.getListItems(), false, 2, null);
                editorFeatureFragment.scrollToItem(featureData.getSelectedPosition(), true);
                return;
            case 2:
                // Mode 2 mirrors stored perspective values onto two slider values.
                BackgroundPerspectiveFragment backgroundPerspectiveFragment = (BackgroundPerspectiveFragment) this.target;
                StateBackgroundPerspective backgroundPerspective = (StateBackgroundPerspective) obj;
                int initialValue = BackgroundPerspectiveFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(backgroundPerspectiveFragment, "this$0");
                // Each value maps to round(value / 700 * 50) + 50. For example, 0 gives 50, 350
                // gives 75, 700 gives 100 and -700 gives 0; values beyond ±700 fall outside 0–100.
                float vertical = backgroundPerspective.getVertical() / 700.0f;
                float scale = 50;
                int primary = Math.round(vertical * scale) + 50;
                int secondary = Math.round(backgroundPerspective.getHorizontal() / 700.0f * scale) + 50;
                backgroundPerspectiveFragment.getViewModel().getPrimaryAlpha().postValue(primary);
                backgroundPerspectiveFragment.getViewModel().getSecondaryAlpha().postValue(secondary);
                return;
            case 3:
                StickersFragment stickersFragment = (StickersFragment) this.target;
                List list = (List) obj;
                int defaultPosition = StickersFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(stickersFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Mode 3 builds a fresh pager adapter from the list on every change. It uses the
                // child fragment manager so the pages belong to this fragment.
                ViewPager viewPager = (ViewPager) stickersFragment.findChildView(R.id.viewPager);
                FragmentManager childFragmentManager = stickersFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                viewPager.setAdapter(new ResultPagerAdapter(childFragmentManager, list));
                return;
            case 4:
                AlnoZaActivity alnoZaActivity = (AlnoZaActivity) this.target;
                BrushStroke brushStroke = (BrushStroke) obj;
                AlnoZaActivity.Companion companion2 = AlnoZaActivity.Companion;
                Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
                ((AlnoZaView) alnoZaActivity.findCachedView(R.id.alnoZaView)).setBrushType(brushStroke);
                return;
            case 5:
                EditorTextFragment editorTextFragment = (EditorTextFragment) this.target;
                TextRenderViewModel.RenderState renderState = (TextRenderViewModel.RenderState) obj;
                int initialState = EditorTextFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editorTextFragment, "this$0");
                // Mode 5 applies a successful text render, but only when the editor's photo state
                // holds an app.sticker4.StickerItem; otherwise it returns without change.
                if (renderState instanceof TextRenderViewModel.RenderState.Success) {
                    Object value = editorTextFragment.getEditorViewModel().photoState.getValue();
                    if (value instanceof app.sticker4.StickerItem) {
                        textSticker = (app.sticker4.StickerItem) value;
                    }
                    if (textSticker == null) {
                        return;
                    }
                    TextRenderViewModel.RenderState.Success success = (TextRenderViewModel.RenderState.Success) renderState;
                    TextBitmapProvider provider = success.getProvider();
                    // Text, duration, style, font info, italic and letter spacing from the
                    // provider are copied onto the sticker before its bitmap is replaced.
                    textSticker.applyTextStyle(provider.getText(), provider.getDuration(), provider.getStyle(), provider.getFontInfo(), provider.getItalic(), provider.getLetterSpacing());
                    Bitmap bitmap = success.getProvider().getBitmap();
                    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                    // The sticker's old bitmap is recycled before the new one is set, so it must
                    // not be drawn after this point.
                    BitmapRecycler.recycle(textSticker.getBitmap());
                    textSticker.setBitmap(bitmap);
                    // The sticker is recentred on its new bitmap before the close event is
                    // emitted.
                    textSticker.centerBounds(true);
                    editorTextFragment.getEditorViewModel().emitClose();
                    // resetEditor runs only when the render asked for an undo step; both paths
                    // return.
                    if (success.getPushUndoStep()) {
                        editorTextFragment.resetEditor();
                        return;
                    }
                    return;
                }
                // Any state other than Success shows the generic unknown-error toast.
                Context context = editorTextFragment.requireContext();
                String string = editorTextFragment.getString(R.string.unknown_error_occurred);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(context, string);
                return;
            default:
                // Every other mode loads the font list into the adapter, then sets up the adapter
                // and highlights the selected font, in that order.
                TextFontsFragmentEditor textFontsFragmentEditor = (TextFontsFragmentEditor) this.target;
                List list2 = (List) obj;
                int defaultIndex = TextFontsFragmentEditor.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(textFontsFragmentEditor, "this$0");
                ItemAdapter<BaseItem> adapter2 = textFontsFragmentEditor.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                ItemAdapter.setItems$default(adapter2, list2, false, 2, null);
                textFontsFragmentEditor.setupAdapter();
                textFontsFragmentEditor.highlightSelectedFont();
                return;
        }
    }
}
