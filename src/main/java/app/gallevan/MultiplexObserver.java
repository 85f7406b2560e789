/*
 * Routes LiveData updates to one of nine editor screens. The case id given at construction chooses
 * the handler, which casts the stored target and the incoming value to the types it expects.
 * Depending on the case, the handler resizes the editor view, dispatches gradient effects, clears
 * the image, refills adapters, syncs the neon brush selection, scrolls or recolors text, applies
 * fonts, or seeds the palette's selected color. A target or message of the wrong type for the
 * chosen case throws ClassCastException when the observer fires.
 */
package app.gallevan;

import android.content.Context;
import android.util.Size;

import androidx.lifecycle.Observer;

import app.adapter.flex.ItemAdapter;
import neonbrush.NeonBrushViewModel;
import app.collage.item.BaseItem;
import app.collage.item.VeldeNexColorDataItem;
import app.collage.util.CollageUtils;
import app.decor.lock.DecoratorItemsFragment;
import app.dialog.base.ViewModelFragment;
import app.editor.gradient.GradientViewModel;
import app.editor.item.Sticker;
import app.editor.textfonts.FontsViewModel;
import app.editor.ui.BaseEditorFragment;
import app.model.data.BrushStroke;
import app.model.data.StateColor;
import app.model2.BrushStyle;
import createcolor.CreateColorPaletteViewModel;
import app.photo.AppUtils;
import app.blur.ImageSizes;
import app.sticker3.TextSticker;
import sticker.entity.FillColor;

import com.fit.ElriTecEditorView;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon.NeonBrushFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiplexObserver implements Observer {
    /**
     * Ids 0 through 7 have their own branches in onChanged; any other value falls through to the
     * palette branch.
     */
    public final int caseId;
    /**
     * The screen that the chosen branch casts to, so its type must match what that case id
     * expects.
     */
    public final Object target;

    public MultiplexObserver(Object obj, int selector) {
        this.caseId = selector;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object message) {
        int selector = caseId;
        // These stay null unless the instanceof check in case 6 or case 4 succeeds, which lets
        // those branches test for null afterwards.
        TextSticker sticker = null;
        BrushStroke.NeonStroke stroke = null;
        switch (selector) {
            case 0: {
                ElriTecActivity _this = (ElriTecActivity) this.target;
                ImageSizes imageSizes = (ImageSizes) message;
                ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Size size = imageSizes.backgroundSize;
                ElriTecEditorView view = (ElriTecEditorView) _this.findViewById(R.id.editorView);
                Intrinsics.checkNotNullExpressionValue(view, "editorView");
                // Sizes the editor view to the background size carried by the ImageSizes update.
                CollageUtils.setSize(view, size.getWidth(), size.getHeight());
                break;
            }
            case 1: {
                ElriTecGradientsFragment _this = (ElriTecGradientsFragment) this.target;
                GradientViewModel.GradientResult state = (GradientViewModel.GradientResult) message;

                int i = ElriTecGradientsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                // On success the data gradient is checked first, so if both gradients are set only
                // the colors effect is dispatched, and if neither is set nothing happens. Any
                // result other than success shows the generic error toast.
                if (state instanceof GradientViewModel.GradientResult.Success) {
                    GradientViewModel.GradientResult.Success result = (GradientViewModel.GradientResult.Success) state;
                    if (result.getDataGradient() != null) {
                        EditorViewModel model = _this.getSharedViewModel();
                        ElriTecEffect.GradientColors colors = new ElriTecEffect.GradientColors(result.getBitmap(), result.getDataGradient());
                        EditorViewModel.Event.ApplyEffect event = new EditorViewModel.Event.ApplyEffect(colors);
                        model.dispatch(event);
                    } else if (result.getImageGradient() != null) {
                        EditorViewModel model = _this.getSharedViewModel();
                        ElriTecEffect.GradientImage image = new ElriTecEffect.GradientImage(result.getBitmap(), result.getImageGradient());
                        EditorViewModel.Event.ApplyEffect event = new EditorViewModel.Event.ApplyEffect(image);
                        model.dispatch(event);
                    }
                } else {
                    Context context = _this.requireContext();
                    String string = _this.getString(R.string.unknown_error_occurred);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
                    AppUtils.showToast(context, string);
                }
                break;
            }
            case 2: {
                BaseEditorFragment _this = (BackgroundFrameFragment) this.target;
                Boolean aBoolean = (Boolean) message;
                int i = BackgroundFrameFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                // Any Boolean update, true or false, clears the editor image; the value itself is
                // never read.
                _this.getEditorViewModel().setImage(null, true);
                break;
            }
            case 3: {
                DecoratorItemsFragment _this = (DecoratorItemsFragment) this.target;
                List it = (List) message;

                DecoratorItemsFragment.Companion companion1 = DecoratorItemsFragment.Companion;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                ItemAdapter<BaseItem> adapter = _this.getAdapter();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ItemAdapter.setItems(adapter, it, false, 2, null);
                break;
            }
            case 4: {
                NeonBrushFragment _this = (NeonBrushFragment) this.target;
                List it = (List) message;
                float f = NeonBrushFragment.maxBlurRadius;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                ItemAdapter<BaseItem> adapter2 = _this.getBrushAdapter();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ItemAdapter.setItems(adapter2, it, false, 2, null);

                // After the brush list is refreshed, the current color list is read so the
                // matching color can be highlighted. If the color list has no value yet, the
                // selection is left as it was.
                List<BaseItem> items = ((NeonBrushViewModel) _this.getViewModel()).getColors().getValue();
                if (items != null) {
                    // The neon brush is created on demand: if the editor's per-tool map has no
                    // NEON entry, a default brush is built and stored, so later reads get that
                    // same instance.
                    HashMap<BrushStyle, BrushStroke> map = _this.getEditorViewModel().brushByTool;
                    BrushStyle key = BrushStyle.NEON;
                    BrushStroke brush = map.get(key);
                    if (brush == null) {
                        brush = _this.createDefaultBrush();
                        map.put(key, brush);
                    }
                    // A NEON entry that is not a NeonStroke leaves stroke null, and no selection
                    // is made.
                    if (brush instanceof BrushStroke.NeonStroke) {
                        stroke = (BrushStroke.NeonStroke) brush;
                    }
                    if (stroke != null) {
                        // Select the item whose color matches the current neon brush color
                        Iterator<BaseItem> iterator = items.iterator();
                        // The position counts the items scanned and ends at the index of the first
                        // match, or at -1 if nothing matches. Example: with colors [A, B, C] and a
                        // brush color equal to B's border value, the position is 1.
                        int position = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1;
                                break;
                            }

                            BaseItem item = iterator.next();
                            boolean matches = false;
                            // Only VeldeNexColorDataItem entries can match; other items are
                            // counted but never match. The border value and the brush color are
                            // compared with ==.
                            if ((item instanceof VeldeNexColorDataItem) &&
                                    ((VeldeNexColorDataItem) item).getBorder().getValue() == stroke.getBrushColor()) {
                                matches = true;
                            }
                            if (matches) {
                                break;
                            }
                            ++position;
                        }
                        if (position != -1) {
                            _this.getBrushAdapter().selectPosition(position);
                            return;
                        } else
                            _this.getBrushAdapter().clearSelection();
                    }
                }
                break;
            }
            case 5: {
                TextTemplateColorsFragment _this = (TextTemplateColorsFragment) this.target;
                Sticker item = (Sticker) message;

                int i5 = TextTemplateColorsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                // The sticker value is not read; every sticker update just scrolls to the selected
                // color.
                _this.scrollToSelectedColor();
                break;
            }
            case 6: {
                BaseEditorFragment _this = (TextColorWordFragmentEditor) this.target;
                FillColor it = (FillColor) message;

                int i6 = TextColorWordFragmentEditor.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                // Only a selected TextSticker is recolored. With no selection, or with another
                // sticker type, the color update is ignored. After recoloring, the state is
                // committed and then the editor is reset.
                Object selected = _this.getEditorViewModel().selectedSticker.getValue();
                if (selected instanceof TextSticker)
                    sticker = (TextSticker) selected;
                if (sticker != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    sticker.setTextColor(it);
                    _this.getEditorViewModel().commitState();
                    _this.resetEditor();
                }
                break;
            }
            case 7: {
                TextFontsFragmentEditor _this = (TextFontsFragmentEditor) this.target;
                FontsViewModel.FontSelectState state1 = (FontsViewModel.FontSelectState) message;

                int i7 = TextFontsFragmentEditor.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                // Success applies the font path and then highlights the selected font; any other
                // state shows the font download error toast.
                if (state1 instanceof FontsViewModel.FontSelectState.Success) {
                    _this.applyFontPath(((FontsViewModel.FontSelectState.Success) state1).getFontPath());
                    _this.highlightSelectedFont();
                } else {
                    Context context = _this.requireContext();
                    String string = _this.getString(R.string.error_download_font);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_download_font)");
                    AppUtils.showToast(context, string);
                }
                break;
            }
            default: {
                // Case ids outside 0 to 7 land here. A TextSticker value copies its text color
                // into the palette's selected color, and other stickers are ignored.
                ViewModelFragment _this = (CreateColorPaletteFragment) this.target;
                Sticker sticker1 = (Sticker) message;

                int i8 = CreateColorPaletteFragment.getInitialIndex();
                Intrinsics.checkNotNullParameter(_this, "this$0");
                if (sticker1 instanceof TextSticker) {
                    CreateColorPaletteViewModel model = (CreateColorPaletteViewModel) _this.getViewModel();
                    FillColor value = ((TextSticker) sticker1).state.getTextColor();
                    model.selectedColor.setValue(value);
                }

                break;
            }
        }
    }
}
