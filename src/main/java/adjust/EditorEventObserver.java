/*
 * Handles LiveData emissions from several editor screens in one Observer. The constructor pairs a
 * screen object with a kind code, and onChanged casts both that screen and the emitted value
 * according to the code before applying it. Kinds 0 to 7 each map to one screen class, and any
 * other code is handled as the colour-palette screen. The branches refresh a filter list, redraw a
 * border, add decoration stickers or show an error, end loading, and forward editing flags. They
 * also copy opacity and per-character text colours into view models, previews and selection
 * helpers.
 */
package adjust;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.BitmapSticker;
import app.adapter.flex.ItemAdapter;
import app.collage.item.FilterAdjustItem;
import app.decor.lock.DecoratorItemsFragment;
import app.decor.lock.DecoratorViewModel;
import app.decoration.DecorationSticker;
import app.editor.callbacks.EditorViewModel;
import app.editor.item.AddStickerRequest;
import app.editor.ui.BaseEditorFragment;
import app.gallevan.VeldeNex;
import app.fitview.ElriTecDrawer;
import app.item.TransformableItem;
import app.iteration.IndexIterator;
import util.MathUtil;
import app.model.ColorData;
import app.model.ColorPalette;
import app.model.data.ColorRange;
import app.model.data.StateColor;
import app.model.data.StickerType;
import app.opacity.OpacityTarget;
import app.photo.AppUtils;
import app.ranges.IndexRange;
import app.ranges.IndexRangeIterator;
import app.selection.WordSelectionHelper;
import app.spans.ColorSpans;
import app.sticker3.TextSticker;
import app.sticker5.StickerItemsFragment;
import app.vm.OpacityViewModel;
import editor.colorword.ColorWordViewModel;

import com.fit.ElriTecEditorView;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/* Shared observer; kind selects which screen the mediator is and how the value is handled. */
public final class EditorEventObserver implements Observer {
  /**
   * Picks the branch in onChanged; the mediator must be of the class that branch casts to, or the
   * cast throws ClassCastException.
   */
  public final int kind;

  /**
   * Screen object the emissions are applied to; this observer keeps it referenced while it is
   * registered.
   */
  public final Object mediator;

  @Override
  public final void onChanged(Object obj) {
    // Start of the text selection used in kind 6; it stays 0 unless the text colour is a Ranges
    // value.
    int selectionStart = 0;
    switch (this.kind) {
      case 0: {
        AdjustFilterActivity activity = (AdjustFilterActivity) this.mediator;
        List list = (List) obj;
        // Throws if the screen reference is null, like the same check at the top of every other
        // branch.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ItemAdapter<FilterAdjustItem> adapter = activity.getAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Replaces the adapter's items with the emitted list, with the remaining arguments filling
        // the Kotlin defaults. The reset task is then posted to the RecyclerView's queue, so
        // selectFilter(0) runs after this callback returns rather than inside it.
        ItemAdapter.setItems$default(adapter, list, false, 2, null);
        ((RecyclerView) activity.findCachedViewById(R.id.recyclerView)).post(new AdjustFilterResetTask(activity));
        return;
      }
      case 1: {
        ElriTecActivity activity = (ElriTecActivity) this.mediator;
        VeldeNex border = (VeldeNex) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(border, "border");
        ElriTecEditorView view = (ElriTecEditorView) activity.findCachedViewById(R.id.editorView);
        int color = border.color;
        float width = border.width;
        ElriTecDrawer drawer = view.drawer;
        // With no drawer yet, the new border is dropped, but the view is still invalidated below.
        if (drawer != null) {
          ElriTecDrawer.Border drawerBorder = drawer.border;
          drawerBorder.color = color;
          drawerBorder.width = width;
          // The rectangle and paint are fetched and changed in place, so the next draw picks up
          // the new colour and width without new objects.
          RectF rect = (RectF) drawer.borderRect.getValue();
          // Inset by half the stroke so the border stays inside the bounds
          float inset = width / 2;
          // Example: a width of 8 on a 200×100 drawer gives an inset of 4 and a rect of (4, 4,
          // 196, 96).
          rect.set(inset, inset, drawer.getWidth() - inset, drawer.getHeight() - inset);
          Paint paint = (Paint) drawer.borderPaint.getValue();
          paint.setColor(color);
          paint.setStrokeWidth(width);
        }
        // Requests a redraw even when the drawer is null.
        view.invalidate();
        return;
      }
      case 2: {
        ElriTecFragment fragment = (ElriTecFragment) this.mediator;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The emitted value is not read; any emission just tells the fragment to refresh its
        // background.
        fragment.onBackgroundChanged();
        return;
      }
      case 3: {
        DecoratorItemsFragment fragment = (DecoratorItemsFragment) this.mediator;
        DecoratorViewModel.LoadResult result = (DecoratorViewModel.LoadResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a Success adds a decoration sticker carrying its item and tag; every other result
        // shows the generic error toast.
        if (result instanceof DecoratorViewModel.LoadResult.Success) {
          DecoratorViewModel.LoadResult.Success success = (DecoratorViewModel.LoadResult.Success) result;
          fragment.getEditorViewModel().addSticker(new AddStickerRequest(true, success.item, true, success.tag, StickerType.DECORATION));
        } else {
          Context context = fragment.requireContext();
          String message = fragment.getString(R.string.unknown_error_occurred);
          Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unknown_error_occurred)");
          AppUtils.showToast(context, message);
        }
        return;
      }
      case 4: {
        StickerItemsFragment fragment = (StickerItemsFragment) this.mediator;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any emission ends the loading state; the value itself is not read.
        fragment.setLoading(false);
        return;
      }
      case 5: {
        OpacityFragment fragment = (OpacityFragment) this.mediator;
        TransformableItem item = (TransformableItem) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Starts from the seek bar's maximum, which is kept when the item is null or is not a
        // text, bitmap or decoration sticker.
        int opacity = ((ISeekBar) fragment.findCachedViewById(R.id.skOpacity)).getMax();
        // Text stickers keep whichever of the two text targets is current; any other target, such
        // as one left over from an image, is reset to Text.
        if (item instanceof TextSticker) {
          OpacityTarget target = fragment.opacityTarget;
          OpacityTarget.Text textTarget = OpacityTarget.Text.INSTANCE;
          if (Intrinsics.areEqual(target, textTarget)) {
            opacity = ((TextSticker) item).state.getOpacity();
          } else if (Intrinsics.areEqual(target, OpacityTarget.TextBackground.INSTANCE)) {
            opacity = ((TextSticker) item).state.getBackground().getOpacity();
          } else {
            fragment.opacityTarget = textTarget;
            opacity = ((TextSticker) item).state.getOpacity();
          }
        } else if (item instanceof BitmapSticker) {
          // Bitmap and decoration stickers always force their own target, whatever was selected
          // before.
          fragment.opacityTarget = OpacityTarget.Image.INSTANCE;
          opacity = ((BitmapSticker) item).state.getOpacity();
        } else if (item instanceof DecorationSticker) {
          fragment.opacityTarget = OpacityTarget.Decoration.INSTANCE;
          opacity = ((DecorationSticker) item).getState().getOpacity();
        }
        OpacityViewModel viewModel = fragment.getViewModel();
        // Both the number and its text form are pushed, so the seek bar and its label show the
        // same value.
        viewModel.opacity.setValue(opacity);
        viewModel.opacityText.setValue(String.valueOf(opacity));
        return;
      }
      case 6: {
        TextColorWordFragmentEditor fragment = (TextColorWordFragmentEditor) this.mediator;
        TransformableItem item = (TransformableItem) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (item instanceof TextSticker) {
          TextSticker textSticker = (TextSticker) item;
          String text = textSticker.state.getText();
          // With colour words off, the preview shows plain text, and an active selection helper is
          // switched off and reset to a copy of its initial selection.
          if (textSticker.isColorWordDisabled()) {
            fragment.getViewModel().colorWordDisabled.setValue(Boolean.TRUE);
            ((TextView) fragment.findCachedViewById(R.id.textPreview)).setText(text);
            WordSelectionHelper selectionHelper = fragment.selectionHelper;
            if (selectionHelper != null && selectionHelper.active) {
              selectionHelper.active = false;
              selectionHelper.current = selectionHelper.initial.clone();
              selectionHelper.update();
            }
          } else {
            WordSelectionHelper selectionHelper = fragment.selectionHelper;
            // Turns the helper on only if it was off, marking it dirty and posting a redraw of its
            // view.
            if (selectionHelper != null && !selectionHelper.active) {
              selectionHelper.active = true;
              selectionHelper.dirty = true;
              selectionHelper.view.postInvalidate();
            }
            fragment.getViewModel().colorWordDisabled.setValue(Boolean.FALSE);
            ColorWordViewModel viewModel = fragment.getViewModel();
            // Builds one colour per character of the current text, then stores the array in the
            // view model.
            int length = text.length();
            StateColor state = textSticker.state.getTextColor();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(state, "state");
            // One color per character, opaque black by default
            int[] colors = new int[length];
            for (int index = 0; index < length; index++) {
              colors[index] = -16777216;
            }
            // A Solid colour fills every character with the same value.
            if (state instanceof StateColor.Solid) {
              int index = 0;
              int target = 0;
              while (index < length) {
                int previous = colors[index];
                colors[target] = ((StateColor.Solid) state).getColor();
                index++;
                target++;
              }
            } else if (state instanceof StateColor.StateColorPalette) {
              // Palette colours repeat along the text: with 3 colours and 5 characters, the
              // palette indexes used are 0, 1, 2, 0, 1.
              List<ColorData> paletteColors = ((StateColor.StateColorPalette) state).getColors();
              for (int index = 0; index < length; index++) {
                colors[index] = paletteColors.get(index % paletteColors.size()).getColor();
              }
            } else if (state instanceof StateColor.Ranges) {
              // Each range writes its colour only to indexes below the text length, so a range
              // reaching past a shortened text is clipped. Where ranges overlap, later ones
              // overwrite earlier ones.
              for (ColorRange colorRange : ((StateColor.Ranges) state).getRanges()) {
                IndexRange range = MathUtil.until(colorRange.getStart(), colorRange.getEnd());
                ArrayList<Object> inRange = new ArrayList<>();
                IndexIterator indexIterator = range.iterator();
                while (((IndexRangeIterator) indexIterator).hasNext) {
                  Object index = indexIterator.next();
                  if (((Number) index).intValue() < length) {
                    inRange.add(index);
                  }
                }
                Iterator<Object> iterator = inRange.iterator();
                while (iterator.hasNext()) {
                  colors[((Number) iterator.next()).intValue()] = colorRange.getColor();
                }
              }
            } else {
              // Any other colour kind leaves every character opaque black.
              int index = 0;
              int target = 0;
              while (index < length) {
                int previous = colors[index];
                colors[target] = -16777216;
                index++;
                target++;
              }
            }
            // The stored array is always exactly as long as the text. The preview is then rebuilt
            // as coloured spans from the same colour state at alpha 255.
            viewModel.colors = colors;
            ((TextView) fragment.findCachedViewById(R.id.textPreview)).setText(ColorSpans.build(textSticker.state.getTextColor(), text, 255));
            StateColor textColor = textSticker.state.getTextColor();
            StateColor.Ranges ranges;
            if (textColor instanceof StateColor.Ranges) {
              ranges = (StateColor.Ranges) textColor;
            } else {
              ranges = null;
            }
            if (ranges != null) {
              // Clamps the range bounds to the last index; for "Hello", a stored end of 9 becomes
              // 4.
              selectionStart = MathUtil.coerceAtMost(ranges.start, text.length() - 1);
            }
            // Without ranges, the selection spans the whole text from 0 to length − 1; an empty
            // text gives an end of −1.
            int selectionEnd = ranges != null ? MathUtil.coerceAtMost(ranges.end, text.length() - 1) : text.length() - 1;
            WordSelectionHelper currentHelper = fragment.selectionHelper;
            if (currentHelper != null) {
              // Skipped when the fragment has no selection helper yet.
              currentHelper.setSelection(selectionStart, selectionEnd);
            }
          }
        }
        return;
      }
      case 7: {
        BaseEditorFragment fragment = (TextFontsFragmentEditor) this.mediator;
        Boolean value = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditorViewModel editorViewModel = fragment.getEditorViewModel();
        Intrinsics.checkNotNullExpressionValue(value, "it");
        // Passes the emitted flag straight to the shared editor view model.
        editorViewModel.setEditing(value);
        return;
      }
      // Handles every kind other than 0 to 7, with the mediator cast to the palette-creation
      // screen.
      default: {
        BaseEditorFragment fragment = (CreateColorPaletteFragment) this.mediator;
        ColorPalette colorPalette = (ColorPalette) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object selected = fragment.getEditorViewModel().selectedItem.getValue();
        TextSticker textSticker;
        // The palette is applied only when the selected item is a text sticker; otherwise the
        // emission is ignored.
        if (selected instanceof TextSticker) {
          textSticker = (TextSticker) selected;
        } else {
          textSticker = null;
        }
        if (textSticker != null) {
          textSticker.setTextColor(new StateColor.StateColorPalette(colorPalette.getColors()));
          // Signals the change through the editor view model after the new colour has been set.
          fragment.getEditorViewModel().notifyItemChanged();
        }
        return;
      }
    }
  }

  /**
   * Argument order is the screen first, then the kind code.
   */
  public EditorEventObserver(Object mediator, int type) {
    this.kind = type;
    this.mediator = mediator;
  }
}
