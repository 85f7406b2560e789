/*
 * One LiveData observer class serves eight editor screens. The kind chosen at construction picks
 * the switch branch, and each branch casts target and the emitted value to the types that branch
 * expects. Several branches refill an ItemAdapter and then line up the selection with state held
 * in a view model. Others resize a panel, post an index or swap a pager page. Each branch first
 * checks that target is non-null and returns after its own work, so only one reaction runs per
 * emission.
 */
package app.editor.callbacks;

import android.os.BaseBundle;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.flex.ItemAdapter;
import app.collage.item.EmojiListItem;
import app.collage.item.ElriTecColorItem;
import app.collage.item.QuoteCategoryItem;
import app.editor.effects.StateBackgroundLayer;
import app.editor.item.Sticker;
import app.feature.FeatureItem;
import app.gallevan.ElriTecEffect;
import app.dorverel.DorveRelViewModel;
import app.layer.gallery.LayerGalleryViewModel;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView;
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView;

import java.util.Iterator;
import java.util.List;

public final class EditorLiveDataObserver implements androidx.lifecycle.Observer<Object> {
  /**
   * Values 0 to 7 pick a specific screen, and any other value falls to the default branch. target
   * must be of the type that branch casts to, or onChanged throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  public EditorLiveDataObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object o) {
    int i = kind;
    // Holds 0 as the fallback opacity in kind 3 and serves as the running search index in kind 4.
    int i2 = 0;
    ElriTecEffect.Color color2 = null;
    switch (i) {
      case 0:
        EditorActivity editorActivity = (EditorActivity) target;
        Boolean bool = (Boolean) o;
        EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        // The view is looked up through the activity's view cache rather than held here, so the
        // observer needs no reference to it.
        ExpandableNavigationView expandableNavigationView = (ExpandableNavigationView) editorActivity.findCachedView(R.id.expandableNavigationView);
        // A null emission fails this check and throws instead of being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "show");
        // true sizes the panel for the sticker layers screen and false for the feature screen, and
        // both long arguments are passed as 0.
        expandableNavigationView.animateToHeight(panels.FeatureHeights.heightForAction(bool.booleanValue() ? R.id.stickerLayersFragment : R.id.featureFragment), 0L, 0L);
        return;
      case 1:
        EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) target;
        FeatureItem featureItem = (FeatureItem) o;
        int i3 = EditorFeatureFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
        // The feature is selected with index -1 rather than with a position looked up in the
        // adapter.
        editorFeatureFragment.getActionsHandler().selectFeature(featureItem, -1);
        return;
      case 2:
        ElriTecColorsFragment elriTecColorsFragment = (ElriTecColorsFragment) target;
        List list = (List) o;
        int i4 = ElriTecColorsFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elriTecColorsFragment, "this$0");
        ItemAdapter<ElriTecColorItem> colorAdapter = elriTecColorsFragment.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // The received list is shown first. The selection search below then runs on the view
        // model's colorItems.
        ItemAdapter.submitItems(colorAdapter, list, false, 2, null);
        // Selection is matched against the view model's stored colorItems, not the received list.
        // A null list or an effect that is not Color leaves the selection untouched.
        List<ElriTecColorItem> list2 = (List) ((DorveRelViewModel) elriTecColorsFragment.getViewModel()).getColorItems().getValue();
        if (list2 != null) {
          Object d = elriTecColorsFragment.getSharedViewModel().effect.getValue();
          if (d instanceof ElriTecEffect.Color) {
            color2 = (ElriTecEffect.Color) d;
          }
          if (color2 != null) {
            // Linear search for the first item whose color value equals the effect's color. With
            // colors [A, B, C] and effect color B it stops at 1, and with no match it ends at -1.
            Iterator<ElriTecColorItem> it = list2.iterator();
            int i5 = 0;
            while (true) {
              if (!it.hasNext()) {
                i5 = -1;
                break;
              } else if (it.next().getColor().getValue() == color2.color) {
                break;
              } else {
                i5++;
              }
            }
            // A match scrolls to that position, and -1 clears any highlighted item so no stale
            // color stays selected.
            if (i5 != -1) {
              elriTecColorsFragment.scrollToColor(i5);
              return;
            }
            elriTecColorsFragment.getAdapter().clearSelection();
            return;
          }
          return;
        }
        return;
      case 3:
        BackgroundLayerFragment backgroundLayerFragment = (BackgroundLayerFragment) target;
        StateBackgroundLayer backgroundLayer = (StateBackgroundLayer) o;
        int i6 = BackgroundLayerFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundLayerFragment, "this$0");
        ((LayerGalleryViewModel) backgroundLayerFragment.getViewModel()).getSelectedIndex().postValue(backgroundLayer != null ? backgroundLayer.getOpacity() : i2);
        return;
      case 4:
        EmojiFragment emojiFragment = (EmojiFragment) target;
        RefreshingFeature refreshingFeature = (RefreshingFeature) o;
        int i7 = EmojiFragment.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
        // Emissions for any other action are ignored, as are those without a bundle or without an
        // extrasTransitionData string.
        if (refreshingFeature.getActionId() == R.id.emojiFragment) {
          BaseBundle baseBundle = refreshingFeature.getData();
          if (baseBundle != null) {
            String string = baseBundle.getString("extrasTransitionData");
            if (string != null) {
              // Finds the page whose emoji id equals the string, leaving i2 at its index or at -1
              // when no item matches.
              Iterator<EmojiListItem> it2 = emojiFragment.getEmojiAdapter().getItems().iterator();
              while (true) {
                if (!it2.hasNext()) {
                  i2 = -1;
                  break;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(it2.next().getEmojiId(), (Object) string)) {
                  break;
                } else {
                  i2++;
                }
              }
              // Paging happens only for a found id that is not already showing, which avoids
              // resetting the pager to the page it is on.
              if (i2 != -1 && i2 != ((ViewPager2) emojiFragment.findCachedViewById(R.id.viewPager)).getCurrentItem()) {
                ((ViewPager2) emojiFragment.findCachedViewById(R.id.viewPager)).setCurrentItem(i2);
                return;
              }
              return;
            }
            return;
          }
          return;
        }
        return;
      case 5:
        GradientsFragment gradientsFragment = (GradientsFragment) target;
        Sticker sticker = (Sticker) o;
        GradientsFragment.Companion companion = GradientsFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gradientsFragment, "this$0");
        // The emitted sticker is not read, so any emission triggers restoreSelection.
        gradientsFragment.restoreSelection();
        return;
      case 6:
        AlnoZaActivity alnoZaActivity = (AlnoZaActivity) target;
        List list3 = (List) o;
        AlnoZaActivity.Companion companion2 = AlnoZaActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
        AlnoZaView alnoZaView = (AlnoZaView) alnoZaActivity.findCachedView(R.id.alnoZaView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list3, "it");
        // The whole brush list is handed to the view each time, replacing the previous one.
        alnoZaView.setListBrush(list3);
        return;
      case 7:
        EditTextActivity editTextActivity = (EditTextActivity) target;
        List list4 = (List) o;
        EditTextActivity.Companion companion3 = EditTextActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editTextActivity, "this$0");
        ItemAdapter<QuoteCategoryItem> textAdapter = editTextActivity.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list4, "it");
        // Quote category items are shown as emitted, with no selection handling afterwards.
        ItemAdapter.submitItems(textAdapter, list4, false, 2, null);
        return;
      default:
        TextColorPaletteFragmentEditor textColorPaletteFragmentEditor = (TextColorPaletteFragmentEditor) target;
        Sticker sticker2 = (Sticker) o;
        int i8 = TextColorPaletteFragmentEditor.initialIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textColorPaletteFragmentEditor, "this$0");
        // Like kind 5, the emitted sticker is not read and any emission refreshes the palette
        // selection.
        textColorPaletteFragmentEditor.refreshSelection();
        return;
    }
  }
}
