/*
 * Bundles small RxJava Consumer and lifecycle Observer callbacks for several editor screens into
 * one class. The kind number chooses the branch, and the target supplies the screen or view model
 * that branch updates. accept serves load pipelines: a failure marks a view model empty, a
 * delivered list hides a progress view, and any other kind sets a loading flag. onChanged pushes
 * observed values into views, for example replacing adapter items, building pager tabs with lock
 * badges or finishing an activity with a result.
 */
package app.collage.sizepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.flex.ItemAdapter;
import app.collage.item.BaseItem;
import app.collage.item.FeatureItem;
import app.collage.item.GroupLayerItem;
import app.editor.EditorFeatureViewModel;
import app.editor.FeatureData;
import app.editor.effects.ImageEffect;
import app.editor.emoji.EmojiViewModel;
import alnoza.AlnoZaViewModel;
import app.editor.provider.BitmapProvider;
import app.editor.textfonts.FontsViewModel;
import app.feature.AddFeature;
import app.layer.gallery.CategoryPagerAdapter;
import app.model.data.StickerType;
import app.model2.Tier;
import app.photo.AppUtils;
import app.util.StreamUtil;
import backgroundfilter.BackgroundFilterFragment;

import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ControllerSwipeViewPager;
import com.albevio.piceditor.photoeffect.view.ProgressView;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class FeatureEventConsumer
implements io.reactivex.functions.Consumer,
androidx.lifecycle.Observer {
    
    /**
     * Kinds are numbered separately for accept and onChanged, so one value can mean different work
     * in each.
     */
    public final int kind;

    public final Object target;

    @Override
    public final void accept(Object obj) {
	switch (this.kind) {
	  // Kind 1 treats the value as a load failure. It prints the stack trace and sets the load
	  // state to the empty state.
	  case 1: {
	    AlnoZaViewModel alnoZaViewModel = (AlnoZaViewModel) this.target;
	    Throwable th = (Throwable) obj;
	    Intrinsics.checkNotNullParameter(alnoZaViewModel, "this$0");
	    th.printStackTrace();
	    alnoZaViewModel.getLoadState().setValue(AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateEmpty.INSTANCE);
	    return;
	  }
	  // Kind 0 receives the loaded list only as a signal to hide the progress view; the list's
	  // contents are not used.
	  case 0: {
	    ExpandItemsDialog expandItemsDialog = (ExpandItemsDialog) this.target;
	    List it = (List) obj;
	    int UNSET = ExpandItemsDialog.UNSET;
	    Intrinsics.checkNotNullParameter(expandItemsDialog, "this$0");
	    ProgressView progress = (ProgressView) expandItemsDialog.findCachedView(R.id.progress);
	    Intrinsics.checkNotNullExpressionValue(progress, "progress");
	    StreamUtil.hide(progress);
	    return;
	  }
	  // Any other kind receives the subscription's Disposable and sets the fonts loading flag to
	  // true.
	  default: {
	    TextFontsFragmentEditor textFontsFragmentEditor = (TextFontsFragmentEditor) this.target;
	    Disposable disposable = (Disposable) obj;
	    int UNSET = TextFontsFragmentEditor.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(textFontsFragmentEditor, "this$0");
	    ((FontsViewModel) textFontsFragmentEditor.getViewModel()).getLoadingStates().setValue(Boolean.TRUE);
	    return;
	  }
	}
    }

    @Override
    public final void onChanged(Object obj) {
	switch (this.kind) {
	  // Kind 1 reacts only to false. Unless the current feature is AddFeature, it clicks the
	  // adapter item at position 1.
	  case 1: {
	    EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
	    Boolean bl2 = (Boolean) obj;
	    int UNSET = EditorFeatureFragment.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
	    // Unboxing a null Boolean here throws NullPointerException, and a true value does nothing.
	    if (!bl2) {
	        FeatureData data = (FeatureData) ((EditorFeatureViewModel) editorFeatureFragment.getViewModel()).getFeatureDataFlow().getValue();
	        if (data != null && !Intrinsics.areEqual(data.getClazzOfFeature(), Reflection.getOrCreateKotlinClass(AddFeature.class))) {
	            FeatureItem item = (FeatureItem) editorFeatureFragment.getAdapter().getItem(1);
	            // If no item exists at position 1, the click still happens, with a null feature.
	            editorFeatureFragment.getActionsHandler().onFeatureClick(item != null ? item.getFeature() : null, 1);
	        }
	    }
	    return;
	  }
	  // Kind 0 always refreshes the sticker view, and when the value is true it also calls
	  // updateSticker with null.
	  case 0: {
	    EditorActivity editorActivity = (EditorActivity) this.target;
	    Boolean bl3 = (Boolean) obj;
	    EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.companion;
	    Intrinsics.checkNotNullParameter(editorActivity, "this$0");
	    Intrinsics.checkNotNullExpressionValue(bl3, "it");
	    boolean bl4 = bl3;
	    ((ZoomStickerView)editorActivity.findCachedView(R.id.stickerView)).refreshStickers();
	    if (bl4) {
	        editorActivity.updateSticker(null);
	    }
	    return;
	  }
	  // Kind 2 ignores the effect value and only scrolls the list back to the selected filter.
	  case 2: {
	    BackgroundFilterFragment backgroundFilterFragment = (BackgroundFilterFragment) this.target;
	    ImageEffect imageEffect = (ImageEffect) obj;
	    BackgroundFilterFragment.Companion companion = BackgroundFilterFragment.companion;
	    Intrinsics.checkNotNullParameter(backgroundFilterFragment, "this$0");
	    backgroundFilterFragment.scrollToSelected();
	    return;
	  }
	  // Kind 3 is a signal with no payload, and it dispatches the currently selected color.
	  case 3: {
	    ElriTecColorsFragment elriTecColorsFragment = (ElriTecColorsFragment) this.target;
	    Void Void = (Void) obj;
	    int DEFAULT_INDEX = ElriTecColorsFragment.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(elriTecColorsFragment, "this$0");
	    elriTecColorsFragment.dispatchSelectedColor();
	    return;
	  }
	  // Kind 4 replaces the fit feature items with the posted list.
	  case 4: {
	    FitFeatureFragment fitFeatureFragment = (FitFeatureFragment) this.target;
	    List list = (List) obj;
	    int DEFAULT_INDEX = FitFeatureFragment.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(fitFeatureFragment, "this$0");
	    ItemAdapter<FeatureItem> adapter = fitFeatureFragment.getAdapter();
	    Intrinsics.checkNotNullExpressionValue(list, "it");
	    adapter.replaceItems(list, false);
	    return;
	  }
	  // Kind 5 builds the category pager and its tabs from the posted list of groups.
	  case 5: {
	    BackgroundLayerFragment backgroundLayerFragment = (BackgroundLayerFragment) this.target;
	    List it = (List) obj;
	    int DEFAULT_INDEX = BackgroundLayerFragment.DEFAULT_INDEX;
	    Intrinsics.checkNotNullParameter(backgroundLayerFragment, "this$0");
	    Intrinsics.checkNotNullExpressionValue(it, "it");
	    ((ControllerSwipeViewPager)backgroundLayerFragment.findCachedView(R.id.viewPager)).setAdapter(new CategoryPagerAdapter(backgroundLayerFragment.getChildFragmentManager(), it));
	    ((TabLayout)backgroundLayerFragment.findCachedView(R.id.tabLayout)).setupWithViewPager((ControllerSwipeViewPager)backgroundLayerFragment.findCachedView(R.id.viewPager));
	    // The loop reads the group list by tab position, so it relies on the pager producing
	    // exactly one tab per group. A list shorter than the tab count would throw
	    // IndexOutOfBoundsException.
	    int size = ((TabLayout)backgroundLayerFragment.findCachedView(R.id.tabLayout)).getTabCount();
	    int position = 0;
	    while (position < size) {
	        View view = LayoutInflater.from(backgroundLayerFragment.requireContext()).inflate(R.layout.item_tab_sticker, null);
	        ((TextView)view.findViewById(R.id.tv)).setText(((GroupLayerItem)it.get(position)).getName());
	        // A group whose tiers include ADS shows the lock icon, and so does a group whose only
	        // tier is PREMIUM. PREMIUM together with any other tier that is not ADS hides the
	        // icon.
	        if (((GroupLayerItem)it.get(position)).getItems().contains(Tier.ADS)) {
	            AppCompatImageView appCompatImageView = (AppCompatImageView)view.findViewById(R.id.imageLock);
	            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "");
	            StreamUtil.show(appCompatImageView);
	            appCompatImageView.setImageResource(2131231241);
	        } else if (((GroupLayerItem)it.get(position)).getItems().size() == 1 && ((GroupLayerItem)it.get(position)).getItems().contains(Tier.PREMIUM)) {
	            AppCompatImageView appCompatImageView = (AppCompatImageView)view.findViewById(R.id.imageLock);
	            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "");
	            StreamUtil.show(appCompatImageView);
	            appCompatImageView.setImageResource(2131231241);
	        } else {
	            AppCompatImageView appCompatImageView = (AppCompatImageView)view.findViewById(R.id.imageLock);
	            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "view.imageLock");
	            StreamUtil.hide(appCompatImageView);
	        }
	        // getTabAt can return null, and in that case the inflated view is simply dropped.
	        TabLayout.Tab tab = ((TabLayout)backgroundLayerFragment.findCachedView(R.id.tabLayout)).getTabAt(position);
	        if (tab != null) {
	            tab.setCustomView(view);
	        }
	        ++position;
	    }
	    return;
	  }
	  // Kind 6 adds a successfully loaded emoji as a bitmap provider of sticker type EMOJI. Any
	  // other state shows the generic error toast.
	  case 6: {
	    EmojiFragment emojiFragment = (EmojiFragment) this.target;
	    EmojiViewModel.EmojiState emojiState = (EmojiViewModel.EmojiState) obj;
	    int DEFAULT_POSITION = EmojiFragment.DEFAULT_POSITION;
	    Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
	    if (emojiState instanceof EmojiViewModel.EmojiState.Success) {
	        EmojiViewModel.EmojiState.Success success = (EmojiViewModel.EmojiState.Success) emojiState;
	        emojiFragment.getEditorViewModel().addProvider(new BitmapProvider(true, 
	    success.getImageFilePath(), false, success.getBitmap(), 
	    StickerType.EMOJI));
	    } else {
	        Context context = emojiFragment.requireContext();
	        String string = emojiFragment.getString(R.string.unknown_error_occurred);
	        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
	        AppUtils.showToast(context, string);
	    }
	    return;
	  }
	  // Kind 7 handles the final load. On success it stores the data through the companion, sets
	  // result -1 (Activity.RESULT_OK) and finishes the activity. On failure it shows a toast and
	  // leaves the activity open.
	  case 7: {
	    AlnoZaActivity alnoZaActivity = (AlnoZaActivity) this.target;
	    AlnoZaViewModel.AlnoZaLoadState it = (AlnoZaViewModel.AlnoZaLoadState) obj;
	    AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
	    Intrinsics.checkNotNullParameter(alnoZaActivity, "this$0");
	    if (it instanceof AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateSuccess) {
	        AlnoZaActivity.Companion.setResultBackground(((AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateSuccess) it).getData());
	        alnoZaActivity.setResult(-1);
	        alnoZaActivity.finish();
	    } else {
	        String string = alnoZaActivity.getString(R.string.unknown_error_occurred);
	        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
	        AppUtils.showToast(alnoZaActivity, string);
	    }
	    return;
	  }
	  // Any other kind replaces the line brush items and then reselects the tab for the pager's
	  // current page, so the tabs match the new list.
	  default: {
	    LineBrushFragment lineBrushFragment = (LineBrushFragment) this.target;
	    List list = (List) obj;
	    LineBrushFragment.Companion lineBrushCompanion = LineBrushFragment.Companion;
	    Intrinsics.checkNotNullParameter(lineBrushFragment, "this$0");
	    ItemAdapter<BaseItem> adapter = lineBrushFragment.getAdapter();
	    Intrinsics.checkNotNullExpressionValue(list, "it");
	    adapter.replaceItems(list, false);
	    lineBrushFragment.selectTabForBrush(((ViewPager2)lineBrushFragment.findView(R.id.viewPager)).getCurrentItem());
	    return;
	  }
	}
    }

    public FeatureEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
