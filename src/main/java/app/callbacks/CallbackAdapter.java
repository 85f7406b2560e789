/*
 * Packs several unrelated callbacks into one object. The constructor records a captured payload
 * and an integer kind, and each of apply, onChanged and run switches on kind to cast the payload
 * and the incoming value to the types that branch needs. A kind number means something different
 * in each of the three methods, so whoever creates the instance must pair the kind with the
 * interface it is handed to. A payload of the wrong type fails with ClassCastException at the
 * cast. FontFileLoader builds kind 0 as the Single map step that writes a downloaded font body to
 * its target file.
 */
package app.callbacks;

import android.content.Context;

import okhttp3.ResponseBody;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.adapter.flex.ItemAdapter;
import kotlin.collections.CollectionsKt;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor;
import dradavex.ProgressDialogFragment;
import app.editor.callbacks.EditorViewModel;
import exporting.ExportTask;
import fills.FillType;
import app.gallevan.ElriTecEffect;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import gradients.GradientLoadResult;
import kotlin.jvm.internal.Intrinsics;
import app.collage.item.EmojiListItem;
import app.collage.item.ExpandFontAssetItem;
import app.model.AssetFontInfo;
import app.photo.AppUtils;
import pricing.PremiumItemMapper;
import app.editor.elritec.BitmapResult;
import app.editor.item.Sticker;
import app.editor.textfonts.FontsViewModel;
import app.sticker3.TextSticker;
import app.util.StreamUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The listed kinds are 0 to 1 for apply, 0 to 6 plus a default for onChanged, and 0 to 1 plus a
 * default for run. Any number outside a method's listed cases, negatives included, takes that
 * method's default branch.
 */
public final class CallbackAdapter implements Function, Observer, Action {

    public final int kind;

    /**
     * Fixed at construction and cast per branch to a File, PremiumItemMapper, fragment, activity,
     * view model or ExportTask, so its expected type depends on both kind and the method being
     * called.
     */
    public final Object payload;

    public CallbackAdapter(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 is the font download step; every other kind maps a list of AssetFontInfo.
        switch (this.kind) {
            case 0: {
                File file = (File) this.payload;
                ResponseBody response = (ResponseBody) obj;
                // checkNotNullParameter throws NullPointerException naming the argument when it is
                // null, so a null file or response body fails the Single here rather than inside
                // the copy.
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(response, "it");
                // The file is returned only when copyToFile succeeds for the body stream and the target
                // file. A false result fails the stream with "Cannot download font".
                if (StreamUtil.copyToFile(response.byteStream(), file)) {
                    return file;
                }
                throw new IllegalStateException("Cannot download font");
            }
            default: {
                PremiumItemMapper mapper = (PremiumItemMapper) this.payload;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(mapper, "$mapper");
                Intrinsics.checkNotNullParameter(list, "it");
                Iterable iter = list;
                // collectionSizeOrDefault presizes the result to the list's size and falls back to
                // 10 only for iterables that are not Collections. The output keeps input order
                // with one ExpandFontAssetItem per AssetFontInfo, so an empty list yields an empty
                // list.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iter, 10));
                for (Object next : iter) {
                    AssetFontInfo assetFontInfo = (AssetFontInfo) next;
                    String name = assetFontInfo.getName();
                    arrayList.add(new ExpandFontAssetItem(name, assetFontInfo));
                }
                return arrayList;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                EditorActivity editorActivity = (EditorActivity) this.payload;
                Sticker sticker = (Sticker) obj;
                EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.Launcher;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                // The icons are chosen from photoState's current value, not from the observed
                // Sticker, after the whole groupActionIcons group is first hidden.
                Sticker sticker2 = (Sticker) ((EditorViewModel) editorActivity.getViewModel()).photoState.getValue();
                Group group = (Group) editorActivity.findCachedView(R.id.groupActionIcons);
                Intrinsics.checkNotNullExpressionValue(group, "groupActionIcons");
                StreamUtil.hide(group);
                // A TextSticker is also non-null, so this test must come before the plain non-null
                // case: a text sticker gets both the edit and clone icons, and reversing the order
                // would show only clone. With nothing selected (null), undo and redo are shown
                // instead.
                if (sticker2 instanceof TextSticker) {
                    AppCompatImageView view2 = (AppCompatImageView) editorActivity.findCachedView(R.id.menuEditText);
                    Intrinsics.checkNotNullExpressionValue(view2, "menuEditText");
                    StreamUtil.show(view2);
                    AppCompatImageView view3 = (AppCompatImageView) editorActivity.findCachedView(R.id.menuClone);
                    Intrinsics.checkNotNullExpressionValue(view3, "menuClone");
                    StreamUtil.show(view3);
                } else if (sticker2 != null) {
                    AppCompatImageView view4 = (AppCompatImageView) editorActivity.findCachedView(R.id.menuClone);
                    Intrinsics.checkNotNullExpressionValue(view4, "menuClone");
                    StreamUtil.show(view4);
                } else {
                    AppCompatImageView view5 = (AppCompatImageView) editorActivity.findCachedView(R.id.menuUndoStep);
                    Intrinsics.checkNotNullExpressionValue(view5, "menuUndoStep");
                    StreamUtil.show(view5);
                    AppCompatImageView view6 = (AppCompatImageView) editorActivity.findCachedView(R.id.menuRedoStep);
                    Intrinsics.checkNotNullExpressionValue(view6, "menuRedoStep");
                    StreamUtil.show(view6);
                }
                return;
            }
            case 1: {
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.payload;
                Boolean bool = (Boolean) obj;
                int i = EditorFeatureFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "backPress");
                // Only true calls handleBackPress and false is ignored. A null Boolean has already
                // failed the expression check above.
                if (bool.booleanValue()) {
                    editorFeatureFragment.handleBackPress();
                    return;
                }
                return;
            }
            case 2: {
                ElriTecColorsFragment elriTecColorsFragment = (ElriTecColorsFragment) this.payload;
                BitmapResult bitmapResult = (BitmapResult) obj;
                int i2 = ElriTecColorsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(elriTecColorsFragment, "this$0");
                // A Success becomes a Color effect pairing its bitmap and color and is set on the
                // shared view model's selectedEffect. Any other result, null included because
                // instanceof is false for null, shows the generic error toast.
                if (bitmapResult instanceof BitmapResult.Success) {
                    BitmapResult.Success b = (BitmapResult.Success) bitmapResult;
                    ElriTecEffect.Color color = new ElriTecEffect.Color(b.bitmap, b.color);
                    app.gallevan.EditorViewModel sharedViewModel = elriTecColorsFragment.getSharedViewModel();
                    sharedViewModel.getSelectedEffect().setValue(color);
                    return;
                }
                Context requireContext = elriTecColorsFragment.requireContext();
                String string = elriTecColorsFragment.getString(R.string.unknown_error_occurred);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(requireContext, string);
                return;
            }
            case 3: {
                BackgroundLayerFragment backgroundLayerFragment = (BackgroundLayerFragment) this.payload;
                Boolean bool2 = (Boolean) obj;
                int i3 = BackgroundLayerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(backgroundLayerFragment, "this$0");
                // The Boolean is not inspected, so every emission reloads the layers with false.
                backgroundLayerFragment.loadLayers(false);
                return;
            }
            case 4: {
                EmojiFragment emojiFragment = (EmojiFragment) this.payload;
                List list = (List) obj;
                int i4 = EmojiFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
                // Each emission hands the whole observed list to setItems on the emoji adapter.
                ItemAdapter<EmojiListItem> emojiAdapter = emojiFragment.getEmojiAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ItemAdapter.setItems(emojiAdapter, list, false, 2, null);
                return;
            }
            case 5: {
                GradientsFragment gradientsFragment = (GradientsFragment) this.payload;
                GradientLoadResult.Result result = (GradientLoadResult.Result) obj;
                GradientsFragment.Companion companion = GradientsFragment.Companion;
                Intrinsics.checkNotNullParameter(gradientsFragment, "this$0");
                // Same split as kind 2: a Success gradient is wrapped in FillType.Gradient and
                // selected, and anything else shows the error toast.
                if (result instanceof GradientLoadResult.Result.Success) {
                    gradientsFragment.onFillSelected(new FillType.Gradient(((GradientLoadResult.Result.Success) result).gradient));
                    return;
                }
                Context requireContext = gradientsFragment.requireContext();
                String string = gradientsFragment.getString(R.string.unknown_error_occurred);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(requireContext, string);
                return;
            }
            case 6: {
                AlnoZaActivity alnoZaActivity = (AlnoZaActivity) this.payload;
                Boolean bool3 = (Boolean) obj;
                AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
                // The dialog is dismissed on every emission. A true value then shows it again
                // through showSafely, so each true passes through dismissSafely first, while false
                // leaves it dismissed.
                Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
                ((ProgressDialogFragment) alnoZaActivity.progressDialog.getValue()).dismissSafely();
                Intrinsics.checkNotNullExpressionValue(bool3, "show");
                if (bool3.booleanValue()) {
                    ((ProgressDialogFragment) alnoZaActivity.progressDialog.getValue()).showSafely(alnoZaActivity.getSupportFragmentManager(), null);
                    return;
                }
                return;
            }
            default: {
                TextColorPaletteFragmentEditor textColorPaletteFragmentEditor = (TextColorPaletteFragmentEditor) this.payload;
                Boolean bool4 = (Boolean) obj;
                int i5 = TextColorPaletteFragmentEditor.initialIndex;
                Intrinsics.checkNotNullParameter(textColorPaletteFragmentEditor, "this$0");
                // Kinds 7 and above land here too. The Boolean is ignored and every emission opens
                // the palette creator.
                textColorPaletteFragmentEditor.openCreatePalette();
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextFontsFragmentEditor textFontsFragmentEditor = (TextFontsFragmentEditor) this.payload;
                int i = TextFontsFragmentEditor.DEFAULT_INDEX;
                // Sets the FontsViewModel loading state to false when the action completes.
                Intrinsics.checkNotNullParameter(textFontsFragmentEditor, "this$0");
                ((FontsViewModel) textFontsFragmentEditor.getViewModel()).getLoadingStates().setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                // The palette creator's save click (ColorPaletteBinding2) completes with kind 1:
                // the custom palette is stored, so the creator is marked saved before its event
                // goes out, the same order as the default kind.
                createcolor.CreateColorPaletteViewModel createColorPaletteViewModel = (createcolor.CreateColorPaletteViewModel) this.payload;
                Intrinsics.checkNotNullParameter(createColorPaletteViewModel, "this$0");
                createColorPaletteViewModel.saved = true;
                createColorPaletteViewModel.savedEvent.call();
                return;
            }
            default: {
                ExportTask exportTask = (ExportTask) this.payload;
                Intrinsics.checkNotNullParameter(exportTask, "this$0");
                // finished is set before notifyDone, so a listener that reads finished during the
                // notification sees true.
                exportTask.finished = true;
                exportTask.notifier.notifyDone();
                return;
            }
        }
    }
}
