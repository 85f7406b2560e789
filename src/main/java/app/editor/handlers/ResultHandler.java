/*
 * Runs one of several editor callbacks chosen by an int type, with the object it acts on held in
 * target and cast on each call. As an RxJava Consumer, accept performs stream side effects:
 * switching sticker interaction off, resetting emoji or render state after errors, marking a
 * network load as started, or stamping a subscribe time. As a LiveData Observer, onChanged applies
 * editor results: placing a sticker, launching AlnoZaActivity with the current background, routing
 * blur and mosaic events, filling item adapters, setting a shape bitmap, submitting a sticker
 * bitmap or refreshing the template UI.
 */
package app.editor.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.adapter.flex.ItemAdapter;

import app.editor.effects.Background;
import app.editor.effects.StateBackgroundRotation;

import com.allelix.foto.collagemaker.R;
import com.gardaro.ShapeView;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import kotlin.jvm.internal.Ref;

import app.model2.Backdrop;

import app.util.AppUtils;

import app.editor.emoji.EmojiViewModel;

import app.gallevan.EditorViewModel;
import app.gallevan.ElriTecEffect;

import alnoza.AlnoZaBackground;

import app.collage.item.BaseItem;

import java.util.List;

import util.MathUtil;

import app.model.RotationData;

import app.editor.provider.BitmapProvider;

import results.ItemsViewModel;

import gardaro.GardaRoViewModel;

import app.editor.item.Sticker;

import app.model.data.StickerType;

import app.sticker5.StickerItemsFragment;
import app.sticker5.StickerItemsViewModel;

import app.editor.text.TextRenderViewModel;



/**
 * Both interfaces share the type field, so the number an instance was built with selects unrelated
 * branches in accept and onChanged; each instance only makes sense for one of them.
 */
public final class ResultHandler implements io.reactivex.functions.Consumer, Observer {
    // Selects which of the callbacks below this instance runs.
    public final int type;
    public final Object target;

    public ResultHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Each branch is a side effect for an Rx stream; none returns a value or rethrows.
     */
    @Override
    public final void accept(Object obj) {
        // Any type outside 0–3, negatives included, falls to the default branch. That branch
        // expects a y_2 target and an io.reactivex.disposables.Disposable argument.
        switch (this.type) {
            case 0:
                EditorSessionHelper helper = (EditorSessionHelper) this.target;
                EditorSessionHelper.Result result = (EditorSessionHelper.Result) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "this$0");
                // The Result value is not read; any emission switches sticker interaction off.
                helper.setStickerInteractive(false);
                return;
            case 1:
                EmojiViewModel stickerPackages = (EmojiViewModel) this.target;
                Throwable error = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerPackages, "this$0");
                // The error is not logged; the emoji state becomes EmojiEmpty.
                stickerPackages.getStateFlow().setValueForAll(EmojiViewModel.EmojiState.EmojiEmpty.INSTANCE);
                return;
            case 2:
                ItemsViewModel listCollageItemStickers = (ItemsViewModel) this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listCollageItemStickers, "this$0");
                // The argument is the Disposable Rx passes on subscription, so LOADING is set
                // before any item or error arrives.
                listCollageItemStickers.getNetworkState().setValue(StateNetworkView.NetworkState.LOADING);
                return;
            case 3:
                TextRenderViewModel text = (TextRenderViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "this$0");
                // The stack trace goes to standard error, then the render state returns to Idle.
                throwable.printStackTrace();
                text.getResultState().setValueForAll(TextRenderViewModel.RenderState.Idle.INSTANCE);
                return;
            default:
                Ref.LongRef subscribeTime = (Ref.LongRef) this.target;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscribeTime, "$subscribeTime");
                // Stores the subscription's wall-clock time in milliseconds in the LongRef, where
                // any holder of the same ref sees it.
                subscribeTime.element = System.currentTimeMillis();
                return;
        }
    }

    /**
     * Types 0 to 7 each expect their own target and value class; any other type, negatives
     * included, runs the text template refresh.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) this.target;
                Sticker sticker = (Sticker) obj;
                EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).setSticker(sticker, true, true, true);
                // Order: the sticker is first placed on the ZoomStickerView with all three flags
                // true, then passed to updateSticker, then the view model is told to finish.
                editorActivity.updateSticker(sticker);
                editorActivity.getViewModel().emitFinish();
                return;
            case 1:
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
                List list = (List) obj;
                int defaultIndex = EditorFeatureFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
                Background background = editorFeatureFragment.getEditorViewModel().backgroundState.getValue();
                // With no background value the emitted list is dropped and no activity starts.
                if (background != null) {
                    StateBackgroundRotation rotation = editorFeatureFragment.getEditorViewModel().effectState.getValue();
                    AppUtils appUtils = new AppUtils();
                    // Background and rotation state are converted into the Backdrop and
                    // RotationData that AlnoZaBackground.EditBackground takes.
                    Backdrop backdrop = appUtils.mapFillType(background);
                    RotationData rotationData = appUtils.toRotationData(rotation);
                    AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "listAlnoZa");
                    // The payload travels through the static pendingBackground field rather than
                    // the Intent, so it is set before the activity is started.
                    AlnoZaActivity.pendingBackground = new AlnoZaBackground.EditBackground(backdrop, list, rotationData);
                    // Request code 117 lets the fragment's onActivityResult tell this result apart
                    // from others.
                    editorFeatureFragment.startActivityForResult(new Intent(editorFeatureFragment.requireContext(), AlnoZaActivity.class), 117);
                    return;
                }
                return;
            case 2:
                ElriTecActivity elriTecActivity = (ElriTecActivity) this.target;
                EditorViewModel.Event event = (EditorViewModel.Event) obj;
                ElriTecActivity.Companion companion2 = ElriTecActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elriTecActivity, "this$0");
                Object currentImage = ((EditorViewModel) elriTecActivity.getViewModel()).imageFlow.getValue();
                // Anything that is not a ElriTecEffect.Photo, null included, drops the
                // event.
                ElriTecEffect.Photo image = currentImage instanceof ElriTecEffect.Photo ? (ElriTecEffect.Photo) currentImage : null;
                if (image != null) {
                    ElriTecEffect.Photo.Overlay effect = image.overlay;
                    if (effect != null) {
                        // Blur and Filter handle the same four event kinds the same way and differ
                        // only in target and bounds: blur values go through MathUtil.clamp with 1
                        // and 25 into updateBlur, filter values with 1 and 100 into updateMosaic.
                        // Finish only pops, Update and Change only update, UpdateAndFinish updates
                        // then pops; any other event or overlay is ignored.
                        if (effect instanceof ElriTecEffect.Photo.Overlay.Blur) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event, "event");
                            if (event instanceof EditorViewModel.Event.Finish) {
                                elriTecActivity.getNavController().popBackStack();
                                return;
                            }
                            if (event instanceof EditorViewModel.Event.Update) {
                                elriTecActivity.getViewModel().updateBlur(MathUtil.clamp(((EditorViewModel.Event.Update) event).value, 1.0f, 25.0f));
                                return;
                            }
                            if (event instanceof EditorViewModel.Event.UpdateAndFinish) {
                                EditorViewModel.Event.UpdateAndFinish updateAndFinish = (EditorViewModel.Event.UpdateAndFinish) event;
                                elriTecActivity.getViewModel().updateBlur(MathUtil.clamp(updateAndFinish.value, 1.0f, 25.0f));
                                // The update comes before the pop, so the value is applied before
                                // the screen leaves the back stack.
                                elriTecActivity.getNavController().popBackStack();
                                return;
                            } else if (event instanceof EditorViewModel.Event.Change) {
                                elriTecActivity.getViewModel().updateBlur(MathUtil.clamp(((EditorViewModel.Event.Change) event).value, 1.0f, 25.0f));
                                return;
                            } else {
                                return;
                            }
                        } else if (effect instanceof ElriTecEffect.Photo.Overlay.Filter) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event, "event");
                            if (event instanceof EditorViewModel.Event.Finish) {
                                elriTecActivity.getNavController().popBackStack();
                                return;
                            }
                            if (event instanceof EditorViewModel.Event.Update) {
                                elriTecActivity.getViewModel().updateMosaic(MathUtil.clamp(((EditorViewModel.Event.Update) event).value, 1.0f, 100.0f));
                                return;
                            }
                            if (event instanceof EditorViewModel.Event.UpdateAndFinish) {
                                EditorViewModel.Event.UpdateAndFinish updateAndFinish2 = (EditorViewModel.Event.UpdateAndFinish) event;
                                elriTecActivity.getViewModel().updateMosaic(MathUtil.clamp(updateAndFinish2.value, 1.0f, 100.0f));
                                elriTecActivity.getNavController().popBackStack();
                                return;
                            } else if (event instanceof EditorViewModel.Event.Change) {
                                elriTecActivity.getViewModel().updateMosaic(MathUtil.clamp(((EditorViewModel.Event.Change) event).value, 1.0f, 100.0f));
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                WelreRioFragment welreRioFragment = (WelreRioFragment) this.target;
                List list2 = (List) obj;
                WelreRioFragment.Companion companion3 = WelreRioFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welreRioFragment, "this$0");
                ItemAdapter<BaseItem> itemAdapter = welreRioFragment.getAdapter();
                // A null list throws at this check before the adapter is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "it");
                ItemAdapter.setItems(itemAdapter, list2, false, 2, null);
                // The selection refresh follows the item update so it works on the new list.
                welreRioFragment.refreshSelection();
                return;
            case 4:
                // Only the bitmap of the prepared shape data is used; it becomes the shape shown
                // in shapeView.
                GardaRoActivity gardaRoActivity = (GardaRoActivity) this.target;
                GardaRoViewModel.PreparedShapeData shapeData = (GardaRoViewModel.PreparedShapeData) obj;
                GardaRoActivity.Companion launcher = GardaRoActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gardaRoActivity, "this$0");
                ((ShapeView) gardaRoActivity.findCachedViewById(R.id.shapeView)).setShape(shapeData.bitmap);
                return;
            case 5:
                StickerItemsFragment stickerItemsFragment = (StickerItemsFragment) this.target;
                StickerItemsViewModel.Result result = (StickerItemsViewModel.Result) obj;
                StickerItemsFragment.Companion companion4 = StickerItemsFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerItemsFragment, "this$0");
                // A Success submits its bitmap and file path as a STICKER BitmapProvider to the
                // shared view model; any other Result shows the unknown_error_occurred toast
                // instead.
                if (result instanceof StickerItemsViewModel.Result.Success) {
                    StickerItemsViewModel.Result.Success success = (StickerItemsViewModel.Result.Success) result;
                    stickerItemsFragment.getSharedViewModel().submitBitmap(new BitmapProvider(true, success.imageFilePath, false, success.bitmap, StickerType.STICKER));
                    return;
                }
                Context context = stickerItemsFragment.requireContext();
                String message = stickerItemsFragment.getString(R.string.unknown_error_occurred);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unknown_error_occurred)");
                app.photo.AppUtils.showToast(context, message);
                return;
            case 6:
                ColorsFragment colorFragment = (ColorsFragment) this.target;
                List list3 = (List) obj;
                ColorsFragment.Companion companion5 = ColorsFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorFragment, "this$0");
                ItemAdapter<BaseItem> itemAdapter2 = colorFragment.getAdapter();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list3, "it");
                ItemAdapter.setItems(itemAdapter2, list3, false, 2, null);
                // The selection refresh follows the item update so it works on the new list.
                colorFragment.refreshSelection();
                return;
            case 7:
                ShadowFragment shadowFragment = (ShadowFragment) this.target;
                List list4 = (List) obj;
                ShadowFragment.Companion argsFactory = ShadowFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shadowFragment, "this$0");
                ItemAdapter<BaseItem> itemAdapter3 = shadowFragment.getItemAdapter();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list4, "it");
                ItemAdapter.setItems(itemAdapter3, list4, false, 2, null);
                // The selected item is refreshed only after the new list is in the adapter.
                shadowFragment.refreshSelectedItem();
                return;
            default:
                TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) this.target;
                Sticker templateSticker = (Sticker) obj;
                TextTemplateStyleFragment.Companion defaultValue = TextTemplateStyleFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textTemplateStyleFragment, "this$0");
                // The sticker value is not read; any emission, null included, refreshes the
                // template style UI.
                textTemplateStyleFragment.refreshUi();
                return;
        }
    }
}
