/*
 * One LiveData observer class serves eleven editor screens, with the kind fixed at construction
 * choosing the branch and the casts for target and value. Branches replace the stickers on the
 * canvas, keep the feature list's selection in step with the chosen feature, and apply or report a
 * background crop. Several others refill an ItemAdapter and then restore or compute a selection.
 * Kind 9 also creates and stores a default dash brush in the editor view model's brushByTool map
 * when none exists, so later readers see the same stroke object.
 */
package app.editor.callbacks;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.adapter.flex.ItemAdapter;
import app.collage.item.BaseItem;
import app.collage.item.BrushItem;
import app.collage.item.VeldeNexColorDataItem;
import app.melmedor.MelmeDorViewModel;
import vi.ImageStateViewModel;
import app.editor.effects.StateBackgroundLayer;
import app.editor.handlers.EditorFeatureNavigator;
import app.editor.item.Sticker;
import app.feature.FeatureItem;
import app.model.data.BrushStroke;
import app.model2.BrushStyle;
import app.photo.AppUtils;
import app.sticker3.TextSticker;
import app.ui.decoration.DecorationPagerAdapter;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop.BackgroundCropFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust.ElriTecAdjustFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.VeldeNexFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations.DecorationsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize.TextResizeFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FragmentLiveDataObserver implements androidx.lifecycle.Observer<Object> {
  /**
   * Values 0 to 10 pick a specific screen, and any other value falls to the default text resize
   * branch. target must match the type that branch casts to.
   */
  public final int kind;
  public final Object target;

  public FragmentLiveDataObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object o) {
    int i = kind;
    int i2 = 0;
    BrushStroke.DashStroke dashStroke = null;
    switch (i) {
      case 0:
        EditorActivity editorActivity = (EditorActivity) target;
        List list = (List) o;
        EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        ZoomStickerView zoomStickerView = (ZoomStickerView) editorActivity.findCachedView(R.id.stickerView);
        // Drop the current stickers before adding the new ones.
        if (!zoomStickerView.getStickers().isEmpty()) {
          zoomStickerView.getStickers().clear();
          // Clearing the current sticker keeps the selection from pointing at a sticker that is no
          // longer in the list.
          if (zoomStickerView.getCurrentSticker() != null) {
            zoomStickerView.setCurrentSticker(null);
          }
          // Redraws the now empty canvas before the new stickers are added.
          zoomStickerView.invalidate();
        }
        ((ZoomStickerView) editorActivity.findCachedView(R.id.stickerView)).addStickers(list);
        ((EditorViewModel) editorActivity.getViewModel()).exitEvent.call();
        return;
      case 1:
        EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) target;
        FeatureItem featureItem = (FeatureItem) o;
        int i3 = EditorFeatureFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
        EditorFeatureNavigator actionsHandler = editorFeatureFragment.getActionsHandler();
        // A null feature resets the editor's feature and clears the adapter highlight instead of
        // searching.
        if (featureItem != null) {
          // Finds the adapter position of the entry wrapping this feature. If the entries wrap
          // features [F1, F2, F3] and F3 is emitted, the index is 2.
          Iterator<app.collage.item.FeatureItem> it = actionsHandler.featureAdapter.getItems().iterator();
          int i4 = 0;
          while (true) {
            if (!it.hasNext()) {
              i4 = -1;
              break;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(it.next().getFeature(), (Object) featureItem)) {
              break;
            } else {
              i4++;
            }
          }
          // A feature with no adapter entry leaves both selection and view model untouched.
          if (i4 != -1) {
            actionsHandler.selectFeature(featureItem, i4);
            return;
          }
          return;
        }
        actionsHandler.editorViewModel.resetFeature();
        actionsHandler.featureAdapter.clearSelection();
        return;
      case 2:
        BackgroundCropFragment backgroundCropFragment = (BackgroundCropFragment) target;
        ImageStateViewModel.ViewState viewState = (ImageStateViewModel.ViewState) o;
        int i5 = BackgroundCropFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundCropFragment, "this$0");
        // Only Success applies the state to the background, passing true. Any other state, null
        // included since instanceof fails, shows the unknown error toast.
        if (viewState instanceof ImageStateViewModel.ViewState.Success) {
          backgroundCropFragment.getEditorViewModel().setBackground(((ImageStateViewModel.ViewState.Success) viewState).getState(), true);
          return;
        }
        Context context = backgroundCropFragment.requireContext();
        String s = backgroundCropFragment.getString(R.string.unknown_error_occurred);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.unknown_error_occurred)");
        AppUtils.showToast(context, s);
        return;
      case 3:
        ElriTecAdjustFragment elriTecAdjustFragment = (ElriTecAdjustFragment) target;
        Void voidR = (Void) o;
        int i6 = ElriTecAdjustFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elriTecAdjustFragment, "this$0");
        // The emitted value is an empty signal, so each emission reapplies the adjustment.
        elriTecAdjustFragment.applyAdjustment();
        return;
      case 4:
        VeldeNexFragment veldeNexFragment = (VeldeNexFragment) target;
        List list2 = (List) o;
        int i7 = VeldeNexFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(veldeNexFragment, "this$0");
        ItemAdapter<BaseItem> borderAdapter = veldeNexFragment.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "it");
        ItemAdapter.submitItems(borderAdapter, list2, false, 2, null);
        // Scrolling runs after submitItems so the selected border is already in the adapter.
        veldeNexFragment.scrollToSelectedBorder();
        return;
      case 5:
        WelreRioFragment welreRioFragment = (WelreRioFragment) target;
        Boolean bool = (Boolean) o;
        WelreRioFragment.Companion companion = WelreRioFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welreRioFragment, "this$0");
        // The Boolean is not read. Any emission clears the selected layer by passing null with
        // true.
        welreRioFragment.getEditorViewModel().selectLayer((StateBackgroundLayer) null, true);
        return;
      case 6:
        DecorationsFragment decorationsFragment = (DecorationsFragment) target;
        List list3 = (List) o;
        int i8 = DecorationsFragment.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decorationsFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list3, "it");
        ViewPager pager = (ViewPager) decorationsFragment.findCachedViewById(R.id.viewPager);
        androidx.fragment.app.FragmentManager fragmentManager = decorationsFragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        // A new pager adapter is built for every emission, replacing all decoration pages at once.
        pager.setAdapter(new DecorationPagerAdapter(fragmentManager, list3));
        return;
      case 7:
        GradientsFragment gradientsFragment = (GradientsFragment) target;
        List list4 = (List) o;
        GradientsFragment.Companion companion2 = GradientsFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gradientsFragment, "this$0");
        ItemAdapter<BaseItem> gradientAdapter = gradientsFragment.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list4, "it");
        ItemAdapter.submitItems(gradientAdapter, list4, false, 2, null);
        // Selection is restored after the new gradients are submitted so it can match items in the
        // fresh list.
        gradientsFragment.restoreSelection();
        return;
      case 8:
        AlnoZaActivity alnoZaActivity = (AlnoZaActivity) target;
        List list5 = (List) o;
        AlnoZaActivity.Companion companion3 = AlnoZaActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
        ItemAdapter<BrushItem> itemAdapter = alnoZaActivity.getAdapter();
        // With no adapter yet, the emitted list is dropped rather than queued.
        if (itemAdapter != null) {
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list5, "it");
          ItemAdapter.submitItems(itemAdapter, list5, false, 2, null);
          return;
        }
        return;
      case 9:
        MelmeDorFragment melmeDorFragment = (MelmeDorFragment) target;
        List list6 = (List) o;
        float f = MelmeDorFragment.dashMinWidth;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmeDorFragment, "this$0");
        ItemAdapter<BaseItem> dashAdapter = melmeDorFragment.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list6, "it");
        ItemAdapter.submitItems(dashAdapter, list6, false, 2, null);
        // The selection search uses the view model's current items, not the list just received. A
        // null value skips selection entirely.
        List<BaseItem> list7 = (List) ((MelmeDorViewModel) melmeDorFragment.getViewModel()).getItems().getValue();
        if (list7 != null) {
          HashMap hashMap = melmeDorFragment.getEditorViewModel().brushByTool;
          BrushStyle brushStyle = BrushStyle.DASH;
          Object obj = hashMap.get(brushStyle);
          // The default brush is stored back into the map, so later reads of the DASH entry return
          // the same object.
          if (obj == null) {
            obj = melmeDorFragment.createDefaultBrush();
            hashMap.put(brushStyle, obj);
          }
          // If the DASH entry holds some other stroke type, dashStroke stays null and the
          // selection is left as it is.
          if (obj instanceof BrushStroke.DashStroke) {
            dashStroke = (BrushStroke.DashStroke) obj;
          }
          if (dashStroke != null) {
            Iterator<BaseItem> it2 = list7.iterator();
            int i9 = 0;
            while (true) {
              if (!it2.hasNext()) {
                i9 = -1;
                break;
              }
              BaseItem item = it2.next();
              // Only VeldeNexColorDataItem entries can match. Other items are still counted, so
              // the index lines up with adapter positions.
              if (item instanceof VeldeNexColorDataItem && ((VeldeNexColorDataItem) item).getBorder().getValue() == dashStroke.getColor()) {
                break;
              } else {
                i9++;
              }
            }
            // A found color becomes the selected position, and -1 clears the highlight.
            if (i9 != -1) {
              melmeDorFragment.getAdapter().setSelected(i9);
              return;
            }
            melmeDorFragment.getAdapter().clearSelection();
            return;
          }
          return;
        }
        return;
      case 10:
        TextColorPaletteFragmentEditor textColorPaletteFragmentEditor = (TextColorPaletteFragmentEditor) target;
        Void voidR2 = (Void) o;
        int i10 = TextColorPaletteFragmentEditor.initialIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textColorPaletteFragmentEditor, "this$0");
        // The emission carries no data and acts only as a signal to refresh the palette selection.
        textColorPaletteFragmentEditor.refreshSelection();
        return;
      default:
        TextResizeFragmentEditor textResizeFragmentEditor = (TextResizeFragmentEditor) target;
        Sticker sticker = (Sticker) o;
        int i11 = TextResizeFragmentEditor.ZERO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textResizeFragmentEditor, "this$0");
        // Only text stickers update the seek bars, and null or any other sticker type is ignored.
        if (sticker instanceof TextSticker) {
          textResizeFragmentEditor.updateSeekBars();
          return;
        }
        return;
    }
  }
}
