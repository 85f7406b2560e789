/*
 * Shared callback that serves as both an RxJava Function and a LiveData Observer. The type code
 * chooses which body runs, and the target field holds the object that body works on. As a
 * Function, code 0 maps AssetItem lists to ElriTecGradientImageItem entries, and any other code
 * replaces each incoming Long with the stored target. As an Observer, each code drives one screen:
 * leaving the splash, toggling a progress dialog, applying results, filling adapters, syncing
 * rotation, or swapping the sticker layers panel. The same code means different things in apply
 * and onChanged.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.photo.AppUtils;
import app.model.AssetItem;
import app.collage.item.ElriTecGradientImageItem;
import app.collage.item.GardaRoItem;
import app.collage.item.EtStickerItem;
import app.collage.item.BaseItem;
import app.dialog.ui.ProgressDialog;
import app.editor.EditorFeatureViewModel;
import app.editor.callbacks.EditorViewModel;
import app.editor.elritec.BitmapResult;
import app.gallevan.ElriTecEffect;
import app.adapter.flex.ItemAdapter;
import app.sticker5.StickerItemsFragment;
import app.util.StreamUtil;
import app.mapping.Preconditions;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity;
import com.allelix.foto.collagemaker.ui.feature.splash.SplashActivity;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.nav.NavFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionObserver implements Function, Observer {
    // Selects which callback body runs.
    public final int type;
    /**
     * Its runtime class must match both the code and the method used. For example, code 3 through
     * onChanged needs an ElriTecActivity, while code 3 through apply just returns the target
     * unchanged.
     */
    public final Object target;

    public ScreenActionObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Only code 0 is matched here; every other code takes the default branch.
        switch (this.type) {
            case 0:
                Preconditions preconditions = (Preconditions) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(preconditions, "$mapper");
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    AssetItem assetItem = (AssetItem) it.next();
                    Intrinsics.checkNotNullParameter(assetItem, "item");
                    arrayList.add(new ElriTecGradientImageItem(assetItem));
                }
                return arrayList;
            default:
                // Used as a tick mapping: the Long only has to be non-null and is then dropped, so
                // each tick emits the same stored target object.
                Object result = this.target;
                Long tick = (Long) obj;
                Intrinsics.checkNotNullParameter(tick, "it");
                return result;
        }
    }

    @Override
    public void onChanged(Object obj) {
        // In case 8, i is used as a flag recording whether the flListFeature container is visible;
        // the other cases do not read it.
        int i = 0;
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Boolean bool = (Boolean) obj;
                SplashActivity.Companion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Any emitted value, true or false, leads to SelectLanguageActivity. Finishing the
                // splash afterwards means pressing back does not return to it.
                splashActivity.startActivity(new Intent(splashActivity, SelectLanguageActivity.class));
                splashActivity.finish();
                return;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                EditorActivity.Companion transitionLauncher = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                // Any dialog already held is dismissed first so that repeated true values never
                // show two dialogs at once. A false value only performs this dismissal.
                ProgressDialog progressDialog = editorActivity.getToolbarBanner();
                if (progressDialog != null) {
                    progressDialog.dismissIfShowing();
                }
                Intrinsics.checkNotNullExpressionValue(bool2, "show");
                if (bool2.booleanValue()) {
                    // A fresh dialog is created for every true value and stored on the activity
                    // before it is shown, so the next emission can find and dismiss it.
                    editorActivity.setToolbarBanner(new ProgressDialog());
                    editorActivity.getToolbarBanner().showSafely(editorActivity);
                    return;
                }
                return;
            case 2:
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
                EditorFeatureViewModel.UiState imageResult = (EditorFeatureViewModel.UiState) obj;
                int i2 = EditorFeatureFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
                // Only a Success state is applied to the editor as its background, with true as
                // the second argument. Every other state shows the generic unknown-error toast.
                if (imageResult instanceof EditorFeatureViewModel.UiState.Success) {
                    editorFeatureFragment.getEditorViewModel().setBackground(((EditorFeatureViewModel.UiState.Success) imageResult).getState(), true);
                    return;
                }
                Context context = editorFeatureFragment.requireContext();
                String message = editorFeatureFragment.getString(R.string.unknown_error_occurred);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(context, message);
                return;
            case 3:
                ElriTecActivity elriTecActivity = (ElriTecActivity) this.target;
                String str = (String) obj;
                ElriTecActivity.Companion companion2 = ElriTecActivity.Companion;
                Intrinsics.checkNotNullParameter(elriTecActivity, "this$0");
                Intent intent = new Intent();
                // The received string is returned under the extrasElriTec key with result code -1,
                // which is Activity.RESULT_OK, and the activity then closes.
                intent.putExtra("extrasElriTec", str);
                elriTecActivity.setResult(-1, intent);
                elriTecActivity.finish();
                return;
            case 4:
                ElriTecFragment elriTecFragment = (ElriTecFragment) this.target;
                BitmapResult bitmapResult = (BitmapResult) obj;
                ElriTecFragment.Companion i3 = ElriTecFragment.Companion;
                Intrinsics.checkNotNullParameter(elriTecFragment, "this$0");
                // A successful result is paired with its color in an ElriTecEffect.Color and set
                // as the selected effect on the shared view model. Any other result shows the
                // error toast.
                if (bitmapResult instanceof BitmapResult.Success) {
                    BitmapResult.Success bitmapSuccess = (BitmapResult.Success) bitmapResult;
                    ElriTecEffect.Color color2 = new ElriTecEffect.Color(bitmapSuccess.bitmap, bitmapSuccess.color);
                    elriTecFragment.getSharedViewModel().getSelectedEffect().setValue(color2);
                    return;
                }
                Context context2 = elriTecFragment.requireContext();
                String message2 = elriTecFragment.getString(R.string.unknown_error_occurred);
                Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(context2, message2);
                return;
            case 5:
                GardaRoActivity gardaRoActivity = (GardaRoActivity) this.target;
                List list = (List) obj;
                GardaRoActivity.Companion launcher = GardaRoActivity.Companion;
                Intrinsics.checkNotNullParameter(gardaRoActivity, "this$0");
                ItemAdapter<GardaRoItem> shapesAdapter = gardaRoActivity.getShapesAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The mask 2 marks the boolean argument as omitted, so its default value is used
                // instead of the false passed here. The received list replaces the shape adapter's
                // items.
                ItemAdapter.setItems$default(shapesAdapter, list, false, 2, null);
                return;
            case 6:
                StickerItemsFragment stickerItemsFragment = (StickerItemsFragment) this.target;
                List list2 = (List) obj;
                StickerItemsFragment.Companion companion3 = StickerItemsFragment.Companion;
                Intrinsics.checkNotNullParameter(stickerItemsFragment, "this$0");
                ItemAdapter<EtStickerItem> stickerAdapter = stickerItemsFragment.getStickerAdapter();
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                // The same item replacement as for the shapes adapter, applied here to the sticker
                // adapter.
                ItemAdapter.setItems$default(stickerAdapter, list2, false, 2, null);
                return;
            case 7:
                PositionFragment positionFragment = (PositionFragment) this.target;
                // The event carries no value. The rotation is read from the selected sticker
                // instead.
                Void unused = (Void) obj;
                PositionFragment.Companion i4 = PositionFragment.Companion;
                Intrinsics.checkNotNullParameter(positionFragment, "this$0");
                // selectedItem is a LiveData, so getValue() can be null when nothing has been set,
                // and syncRotation receives that value as it is.
                positionFragment.syncRotation(positionFragment.getEditorViewModel().selectedItem.getValue());
                return;
            case 8:
                NavFeatureFragment navFeatureFragment = (NavFeatureFragment) this.target;
                Boolean bool3 = (Boolean) obj;
                NavFeatureFragment.Companion i5 = NavFeatureFragment.Companion;
                Intrinsics.checkNotNullParameter(navFeatureFragment, "this$0");
                // The feature list container is looked up through EditorActivity, so this cast
                // throws if the fragment sits in any other activity.
                View view = (FrameLayout) ((EditorActivity) navFeatureFragment.requireActivity()).findCachedView(R.id.flListFeature);
                EditorViewModel editorViewModel = navFeatureFragment.getEditorViewModel();
                Intrinsics.checkNotNullExpressionValue(bool3, "show");
                boolean booleanValue = bool3.booleanValue();
                // The flag is passed to lockedState before any panel check, so it is updated even
                // when neither swap below runs.
                editorViewModel.lockedState.setValueIfNotNull(booleanValue);
                if (bool3.booleanValue()) {
                    Intrinsics.checkNotNullExpressionValue(view, "flListFeatures");
                    // Visibility 0 is View.VISIBLE. The layers panel opens only when show is true
                    // and the feature list is currently visible, so a repeated true does nothing
                    // once the list is hidden.
                    if (view.getVisibility() == 0) {
                        i = 1;
                    }
                    if (i != 0) {
                        FragmentManager fragmentManager = navFeatureFragment.getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // replace puts the fragment from stickerLayersPage into flStickerLayers,
                        // and the two containers then swap visibility.
                        transaction.replace(R.id.flStickerLayers, (StickerLayersFragment) navFeatureFragment.stickerLayersPage.getValue());
                        transaction.commit();
                        FrameLayout frameLayout = (FrameLayout) navFeatureFragment._$_findCachedViewById(R.id.flStickerLayers);
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "flStickerLayers");
                        StreamUtil.show(frameLayout);
                        StreamUtil.hide(view);
                        return;
                    }
                }
                // For false, i is still 0 because the true branch was skipped. The panel therefore
                // closes only when the feature list is not visible: the fragment is removed and
                // the list is shown again.
                if (!bool3.booleanValue()) {
                    Intrinsics.checkNotNullExpressionValue(view, "flListFeatures");
                    if (view.getVisibility() == 0) {
                        i = 1;
                    }
                    if (i == 0) {
                        FragmentManager fragmentManager2 = navFeatureFragment.getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                        transaction2.remove((StickerLayersFragment) navFeatureFragment.stickerLayersPage.getValue());
                        transaction2.commit();
                        FrameLayout frameLayout2 = (FrameLayout) navFeatureFragment._$_findCachedViewById(R.id.flStickerLayers);
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "flStickerLayers");
                        StreamUtil.hide(frameLayout2);
                        StreamUtil.show(view);
                        return;
                    }
                    return;
                }
                return;
            default:
                TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) this.target;
                List list3 = (List) obj;
                TextTemplateStyleFragment.Companion i6 = TextTemplateStyleFragment.Companion;
                Intrinsics.checkNotNullParameter(textTemplateStyleFragment, "this$0");
                ItemAdapter<BaseItem> styleAdapter = textTemplateStyleFragment.getStyleAdapter();
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                ItemAdapter.setItems$default(styleAdapter, list3, false, 2, null);
                // syncSelection runs only after the new style items are already in the adapter.
                textTemplateStyleFragment.syncSelection();
                return;
        }
    }
}
