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
import app.collage.item.StickerListItem;
import app.collage.item.TextStyleItem;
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

/**
 * Serves both as a list mapper and as a LiveData observer. The same type value selects different
 * bodies in each, e.g. type 0 maps assets in apply but leaves the splash screen in onChanged.
 */
public final class ScreenActionObserver implements bn.c_2, Observer {
    // Selects which callback body runs.
    public final int type;
    public final Object target;

    public ScreenActionObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Preconditions preconditions = (Preconditions) this.target;
                List list = (List) obj;
                dp.i_2.f(preconditions, "$mapper");
                dp.i_2.f(list, "list");
                ArrayList arrayList = new ArrayList(so.k_2.E(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    AssetItem assetItem = (AssetItem) it.next();
                    dp.i_2.f(assetItem, "item");
                    arrayList.add(new ElriTecGradientImageItem(assetItem));
                }
                return arrayList;
            default:
                // The tick value is ignored. Every tick maps to the same target object.
                Object result = this.target;
                Long tick = (Long) obj;
                dp.i_2.f(tick, "it");
                return result;
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i = 0;
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Boolean bool = (Boolean) obj;
                int companion = SplashActivity.Companion;
                dp.i_2.f(splashActivity, "this$0");
                // Any value, even false, moves on to language selection. Finishing the splash
                // keeps back navigation from returning to it.
                splashActivity.startActivity(new Intent(splashActivity, SelectLanguageActivity.class));
                splashActivity.finish();
                return;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.Companion;
                dp.i_2.f(editorActivity, "this$0");
                ProgressDialog progressDialog = editorActivity.toolbarBanner;
                // Any open progress dialog is dismissed first, so at most one is ever open. A new
                // one is created only when show is true.
                if (progressDialog != null) {
                    progressDialog.dismissIfShowing();
                }
                dp.i_2.e(bool2, "show");
                if (bool2.booleanValue()) {
                    editorActivity.toolbarBanner = new ProgressDialog();
                    editorActivity.toolbarBanner.showSafely(editorActivity);
                    return;
                }
                return;
            case 2:
                EditorFeatureFragment editorFeatureFragment = (EditorFeatureFragment) this.target;
                EditorFeatureViewModel.ImageResult imageResult = (EditorFeatureViewModel.ImageResult) obj;
                int i2 = EditorFeatureFragment.Companion;
                dp.i_2.f(editorFeatureFragment, "this$0");
                // Any result other than Success, not only an explicit error, shows the generic
                // error toast.
                if (imageResult instanceof EditorFeatureViewModel.ImageResult.Success) {
                    editorFeatureFragment.getViewModel().setBackground(((EditorFeatureViewModel.ImageResult.Success) imageResult).background, true);
                    return;
                }
                Context context = editorFeatureFragment.s0();
                String message = editorFeatureFragment.getString(R.string.unknown_error_occurred);
                dp.i_2.e(message, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(context, message);
                return;
            case 3:
                ElriTecActivity elriTecActivity = (ElriTecActivity) this.target;
                String str = (String) obj;
                ElriTecActivity.Companion companion2 = ElriTecActivity.companion;
                dp.i_2.f(elriTecActivity, "this$0");
                Intent intent = new Intent();
                // The caller must read the result under this exact key. -1 is Activity.RESULT_OK.
                intent.putExtra("extrasElriTec", str);
                elriTecActivity.setResult(-1, intent);
                elriTecActivity.finish();
                return;
            case 4:
                ElriTecFragment elriTecFragment = (ElriTecFragment) this.target;
                BitmapResult bitmapResult = (BitmapResult) obj;
                int i3 = ElriTecFragment.Companion;
                dp.i_2.f(elriTecFragment, "this$0");
                // Any result other than BitmapSuccess shows the generic error toast, and the
                // effect is left unchanged.
                if (bitmapResult instanceof BitmapResult.BitmapSuccess) {
                    BitmapResult.BitmapSuccess bitmapSuccess = (BitmapResult.BitmapSuccess) bitmapResult;
                    ElriTecEffect.Color2 color2 = new ElriTecEffect.Color2(bitmapSuccess.bitmap, bitmapSuccess.color);
                    elriTecFragment.getViewModel().setEffect(color2);
                    return;
                }
                Context context2 = elriTecFragment.s0();
                String message2 = elriTecFragment.getString(R.string.unknown_error_occurred);
                dp.i_2.e(message2, "getString(R.string.unknown_error_occurred)");
                AppUtils.showToast(context2, message2);
                return;
            case 5:
                GardaRoActivity gardaRoActivity = (GardaRoActivity) this.target;
                List list = (List) obj;
                GardaRoActivity.Launcher launcher = GardaRoActivity.Companion;
                dp.i_2.f(gardaRoActivity, "this$0");
                ItemAdapter<GardaRoItem> shapesAdapter = gardaRoActivity.getShapesAdapter();
                dp.i_2.e(list, "it");
                // In the Kotlin default-argument call, mask 2 marks the second parameter as
                // defaulted, so the false passed here is not used.
                ItemAdapter.setItems$default(shapesAdapter, list, false, 2, null);
                return;
            case 6:
                StickerItemsFragment stickerItemsFragment = (StickerItemsFragment) this.target;
                List list2 = (List) obj;
                StickerItemsFragment.Companion companion3 = StickerItemsFragment.Companion;
                dp.i_2.f(stickerItemsFragment, "this$0");
                ItemAdapter<StickerListItem> stickerAdapter = stickerItemsFragment.getStickerAdapter();
                dp.i_2.e(list2, "it");
                ItemAdapter.setItems$default(stickerAdapter, list2, false, 2, null);
                return;
            case 7:
                PositionFragment positionFragment = (PositionFragment) this.target;
                // The event carries no value. The rotation is read from the position view model
                // instead.
                Void unused = (Void) obj;
                int i4 = PositionFragment.Companion;
                dp.i_2.f(positionFragment, "this$0");
                positionFragment.syncRotation(positionFragment.getPositionViewModel().rotation.d());
                return;
            case 8:
                NavFeatureFragment navFeatureFragment = (NavFeatureFragment) this.target;
                Boolean bool3 = (Boolean) obj;
                int i5 = NavFeatureFragment.Companion;
                dp.i_2.f(navFeatureFragment, "this$0");
                // The feature list lives in the host activity, so this fragment must be attached
                // to an EditorActivity or the cast fails.
                View view = (FrameLayout) ((EditorActivity) navFeatureFragment.r0()).findCachedView(R.id.flListFeature);
                EditorViewModel editorViewModel = navFeatureFragment.getEditorViewModel();
                dp.i_2.e(bool3, "show");
                boolean booleanValue = bool3.booleanValue();
                // The locked state follows every value, even when neither branch swaps the panels.
                editorViewModel.lockedState.i(booleanValue);
                if (bool3.booleanValue()) {
                    dp.i_2.e(view, "flListFeatures");
                    // Visibility 0 is View.VISIBLE. Here i marks that the feature list is showing.
                    if (view.getVisibility() == 0) {
                        i = 1;
                    }
                    // The layers panel replaces the feature list only while the list is visible. A
                    // repeated true does nothing.
                    if (i != 0) {
                        FragmentManager fragmentManager = navFeatureFragment.w();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.f(R.id.flStickerLayers, (StickerLayersFragment) navFeatureFragment.stickerLayersPage.getValue());
                        transaction.d();
                        FrameLayout frameLayout = (FrameLayout) navFeatureFragment._$_findCachedViewById(R.id.flStickerLayers);
                        dp.i_2.e(frameLayout, "flStickerLayers");
                        StreamUtil.show(frameLayout);
                        StreamUtil.hide(view);
                        return;
                    }
                }
                // The swap back happens only while the list is hidden, so a repeated false does
                // nothing. Either swap leaves exactly one of the two areas shown.
                if (!bool3.booleanValue()) {
                    dp.i_2.e(view, "flListFeatures");
                    if (view.getVisibility() == 0) {
                        i = 1;
                    }
                    if (i == 0) {
                        FragmentManager fragmentManager2 = navFeatureFragment.w();
                        androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(fragmentManager2);
                        transaction2.n((StickerLayersFragment) navFeatureFragment.stickerLayersPage.getValue());
                        transaction2.d();
                        FrameLayout frameLayout2 = (FrameLayout) navFeatureFragment._$_findCachedViewById(R.id.flStickerLayers);
                        dp.i_2.e(frameLayout2, "flStickerLayers");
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
                int i6 = TextTemplateStyleFragment.Companion;
                dp.i_2.f(textTemplateStyleFragment, "this$0");
                ItemAdapter<TextStyleItem> styleAdapter = textTemplateStyleFragment.getStyleAdapter();
                dp.i_2.e(list3, "it");
                ItemAdapter.setItems$default(styleAdapter, list3, false, 2, null);
                // This runs after the new items are set, so the selection applies to the updated
                // list.
                textTemplateStyleFragment.refreshSelection();
                return;
        }
    }
}
