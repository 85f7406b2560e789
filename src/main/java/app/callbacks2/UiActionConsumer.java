/*
 * Shared RxJava Consumer whose type code picks one of thirteen bodies, each casting the target
 * field to what that body needs. Several codes publish results into LiveData holders on view
 * models. The error codes print the stack trace and reset a view model to an idle or empty state.
 * Others update views by showing a progress view, hiding lock icons on tabs, or showing a
 * restore-failure dialog. Code 0 stores a list in the shared EffectCache map, and the last code
 * records a timestamp.
 */
package app.callbacks2;

import android.graphics.Matrix;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.view.ProgressView;

import app.dialog.BaseDialogFragment;
import app.dialog.base.SingleEventLiveData;
import app.dialog.ui.ConfirmDialog;
import app.editor.EditorFeatureViewModel;
import app.editor.gradient.GradientViewModel;
import app.editor.callbacks.CloseEditorAction;
import app.editor.provider.BrushProvider;
import app.layer.gallery.LayerGalleryViewModel;
import app.norritro.NorriTroResult;
import app.util.StreamUtil;
import alnoza.AlnoZaViewModel;
import alnoza.AlnoZaBackground;
import belvora.BelvoRaViewModel;
import app.border2.BorderEffectViewModel;
import app.editor.textfonts.FontsViewModel;
import editor.colorword.ColorWordViewModel;

import java.util.List;
import java.util.Map;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UiActionConsumer implements Consumer {
    // Selects which callback body runs.
    public final int type;
    /**
     * Must match the type code: a category id String for code 0, a DialogFragment for code 1, a
     * Ref.LongRef for the default branch, and so on. A mismatch throws ClassCastException on the
     * first value received.
     */
    public final Object target;

    public UiActionConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // In case 5, i serves as the tab index for the loop that walks every tab.
        int i = 0;
        switch (this.type) {
            case 0:
                String str = (String) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(str, "$categoryId");
                Map map = EffectCache.effectsById;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Writes into the same static map that CategoryListConsumer fills, replacing any
                // earlier list stored under this category id.
                map.put(str, list);
                return;
            case 1:
                androidx.fragment.app.DialogFragment expandItemsDialog = (androidx.fragment.app.DialogFragment) this.target;
                Disposable disposable = (Disposable) obj;
                int companion = -1;
                Intrinsics.checkNotNullParameter(expandItemsDialog, "this$0");
                // Reveals the progress view when the Disposable arrives. requireView throws if the
                // dialog has no view yet.
                ProgressView progressView = (ProgressView) expandItemsDialog.requireView().findViewById(R.id.progress);
                Intrinsics.checkNotNullExpressionValue(progressView, "progress");
                StreamUtil.show(progressView);
                return;
            case 2:
                EditorActivity editorActivity = (EditorActivity) this.target;
                Throwable error = (Throwable) obj;
                EditorActivity.TransitionLauncher transitionLauncher = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                error.getMessage();
                // When the activity is already finishing, no dialog is shown. Otherwise a
                // non-cancelable dialog with only a confirm button reports the failed state
                // restore, and its listener is a CloseEditorAction on this activity.
                if (!editorActivity.isFinishing()) {
                    ConfirmDialog.Builder builder = ConfirmDialog.Companion.createBuilder(editorActivity);
                    builder.setTitle(R.string.error_restore_state_title);
                    builder.setMessage(R.string.error_restore_state_message);
                    builder.setConfirmText(R.string.dlg_ok);
                    builder.setShowCancel(false);
                    builder.setCancelable(false);
                    builder.setListener(new CloseEditorAction(editorActivity));
                    BaseDialogFragment build = builder.build();
                    FragmentManager fragmentManager = editorActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    build.showIfNotShown(fragmentManager);
                    return;
                }
                return;
            case 3:
                EditorFeatureViewModel editorFeatureViewModel = (EditorFeatureViewModel) this.target;
                NorriTroResult norriTroResult = (NorriTroResult) obj;
                Intrinsics.checkNotNullParameter(editorFeatureViewModel, "this$0");
                SingleEventLiveData<BrushProvider> singleEventLiveData = editorFeatureViewModel.getProviderFlow();
                List list2 = norriTroResult.getBrushData();
                List list3 = norriTroResult.getListBrush();
                Matrix matrix = norriTroResult.getMatrix();
                // Each result is repackaged as a BrushProvider from its brush data, brush list and
                // matrix, in that constructor order, and published through the provider flow.
                singleEventLiveData.setValueForAll(new BrushProvider(list2, list3, matrix));
                return;
            case 4:
                GradientViewModel gradientViewModel = (GradientViewModel) this.target;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(gradientViewModel, "this$0");
                // After the error is printed, the gradient events are set to Idle. The Throwable
                // itself is not handed on to observers.
                error2.printStackTrace();
                gradientViewModel.getEvents().setValueForAll(GradientViewModel.GradientResult.Idle.INSTANCE);
                return;
            case 5:
                BackgroundFrameFragment backgroundFrameFragment = (BackgroundFrameFragment) this.target;
                Integer num = (Integer) obj;
                BackgroundFrameFragment.Companion companion2 = BackgroundFrameFragment.Companion;
                Intrinsics.checkNotNullParameter(backgroundFrameFragment, "this$0");
                // A value of -1 means every tab, while any other value unlocks only that tab; for
                // example, 2 hides imageLock on the third tab. A null value passes this test and
                // then throws at the non-null check below.
                if (num == null || num.intValue() != -1) {
                    TabLayout tabLayout = (TabLayout) backgroundFrameFragment.requireView().findViewById(R.id.tabLayout);
                    Intrinsics.checkNotNullExpressionValue(num, "tabPosition");
                    TabLayout.Tab tab = tabLayout.getTabAt(num.intValue());
                    // Tabs without a custom view, or without an imageLock child, are skipped
                    // without any error.
                    View view = tab == null ? null : tab.getCustomView();
                    if (view != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imageLock);
                        if (appCompatImageView != null) {
                            StreamUtil.hide(appCompatImageView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                int tabCount = ((TabLayout) backgroundFrameFragment.requireView().findViewById(R.id.tabLayout)).getTabCount();
                while (i < tabCount) {
                    // The TabLayout is looked up again on each pass. Tabs missing a custom view or
                    // a lock image are skipped rather than ending the loop.
                    TabLayout.Tab tab2 = ((TabLayout) backgroundFrameFragment.requireView().findViewById(R.id.tabLayout)).getTabAt(i);
                    View view2 = tab2 == null ? null : tab2.getCustomView();
                    if (view2 != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view2.findViewById(R.id.imageLock);
                        if (appCompatImageView2 != null) {
                            StreamUtil.hide(appCompatImageView2);
                        }
                    }
                    i++;
                }
                return;
            case 6:
                LayerGalleryViewModel layerGalleryViewModel = (LayerGalleryViewModel) this.target;
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(layerGalleryViewModel, "this$0");
                // On error the gallery moves to the Empty load state, so observers get an empty
                // state rather than the Throwable.
                error3.printStackTrace();
                layerGalleryViewModel.getUiState().setValueForAll(LayerGalleryViewModel.LoadState.Empty.INSTANCE);
                return;
            case 7:
                BelvoRaViewModel belvoRaViewModel = (BelvoRaViewModel) this.target;
                Throwable error4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(belvoRaViewModel, "this$0");
                // Same error pattern as the other view models: print the stack trace, then publish
                // ProcessStateIdle.
                error4.printStackTrace();
                belvoRaViewModel.getResults().setValueForAll(BelvoRaViewModel.ProcessState.ProcessStateIdle.INSTANCE);
                return;
            case 8:
                BorderEffectViewModel borderEffectViewModel = (BorderEffectViewModel) this.target;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(borderEffectViewModel, "this$0");
                // postValue hands the value to LiveData for delivery on the main thread, so this
                // can run on a background scheduler. Cases 10 and 11 rely on the same behavior.
                borderEffectViewModel.getBorderItems().postValue(list4);
                return;
            case 9:
                AlnoZaViewModel alnoZaViewModel = (AlnoZaViewModel) this.target;
                AlnoZaBackground.ResultBackground resultBackground = (AlnoZaBackground.ResultBackground) obj;
                Intrinsics.checkNotNullParameter(alnoZaViewModel, "this$0");
                SingleEventLiveData<AlnoZaViewModel.AlnoZaLoadState> singleEventLiveData2 = alnoZaViewModel.getLoadState();
                Intrinsics.checkNotNullExpressionValue(resultBackground, "data");
                // The background result is wrapped in the success load state before it is
                // published; a null result throws first.
                singleEventLiveData2.setValueForAll(new AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateSuccess(resultBackground));
                return;
            case 10:
                ColorWordViewModel colorWordViewModel = (ColorWordViewModel) this.target;
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(colorWordViewModel, "this$0");
                colorWordViewModel.getItems().postValue(list5);
                return;
            case 11:
                FontsViewModel fontsViewModel = (FontsViewModel) this.target;
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(fontsViewModel, "this$0");
                fontsViewModel.getFilteredFonts().postValue(list6);
                return;
            default:
                Ref.LongRef subscribeTime = (Ref.LongRef) this.target;
                Disposable disposable2 = (Disposable) obj;
                Intrinsics.checkNotNullParameter(subscribeTime, "$subscribeTime");
                // Stores the current wall-clock time in milliseconds into the shared LongRef.
                // Because Ref.LongRef is a mutable box, anything holding the same ref sees the new
                // value.
                subscribeTime.element = System.currentTimeMillis();
                return;
        }
    }
}
