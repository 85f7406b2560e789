/*
 * RxJava Consumer that routes an emitted value to one of five handlers chosen by type, casting
 * target to the object that handler needs. Types 0 and 1 forward a sticker or a filter result to
 * an event in an editor view model. Type 2 refreshes tab lock icons in a background layer
 * fragment, and type 3 reports an import failure. Any other type turns an error into a localized
 * font download failure message. The view model cases publish through setValueForAll, and target
 * must match the type or the cast fails.
 */
package app.editor.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.helper.font.FontImportHelper;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;

import app.util.StreamUtil;
import io.reactivex.functions.Consumer;
import app.norritro.NorriTroResult;
import kotlin.jvm.internal.Intrinsics;
import app.editor.item.Sticker;
import app.editor.EditorFeatureViewModel;
import app.editor.textfonts.FontsViewModel;
import core.AppContextHolder;
import yj.ImportViewModel;

import java.util.Arrays;

public final class ResultConsumer2 implements Consumer {
    /**
     * Chooses the branch in accept; values above 3 and negative values all fall to the font error
     * case.
     */
    public final int type;
    /**
     * Owner object the consumer acts on; its runtime class must match type, since each branch
     * casts it without checking.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                EditorViewModel editorViewModel = (EditorViewModel) this.target;
                Sticker sticker = (Sticker) obj;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                editorViewModel.photoEvent.setValueForAll(sticker);
                return;
            }
            case 1: {
                EditorFeatureViewModel editorFeatureViewModel = (EditorFeatureViewModel) this.target;
                Intrinsics.checkNotNullParameter(editorFeatureViewModel, "this$0");
                editorFeatureViewModel.filterFlow.setValueForAll((NorriTroResult) obj);
                return;
            }
            case 2: {
                BackgroundLayerFragment fragment = (BackgroundLayerFragment) this.target;

                // A null tabPosition skips the -1 branch and then fails when it is unboxed for
                // getTabAt.
                Integer tabPosition = (Integer) obj;
                int defaultIndex = BackgroundLayerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // -1 means every tab gets its lock icon updated
                if (tabPosition != null && tabPosition == -1) {
                    // Tab count is read once, so the loop covers the tabs present when the event
                    // arrives.
                    int tabCount = ((TabLayout) fragment.findCachedView(R.id.tabLayout)).getTabCount();

                    for (int i = 0; i < tabCount; i++) {
                        TabLayout.Tab tab = ((TabLayout) fragment.findCachedView(R.id.tabLayout)).getTabAt(i);
                        // Missing tabs, tabs without a custom view and views without imageLock are
                        // skipped silently rather than failing.
                        if (tab != null) {
                            View customView = tab.getCustomView();
                            if (customView != null) {
                                AppCompatImageView lockIcon = (AppCompatImageView) customView.findViewById(R.id.imageLock);
                                if (lockIcon != null) {
                                    StreamUtil.updateLockIcon(lockIcon);
                                }
                            }
                        }
                    }

                    return;
                }

                // Any other position updates just that tab; an out-of-range position gives a null
                // tab and nothing happens.
                TabLayout.Tab tab = ((TabLayout) fragment.findCachedView(R.id.tabLayout)).getTabAt(tabPosition);
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        AppCompatImageView lockIcon = (AppCompatImageView) customView.findViewById(R.id.imageLock);
                        if (lockIcon != null) {
                            StreamUtil.updateLockIcon(lockIcon);
                        }
                    }
                }

                return;
            }
            case 3: {
                Object target = this.target;
                Throwable error = (Throwable) obj;

                Intrinsics.checkNotNullParameter(target, "this$0");
                // The stack trace is printed and the cause is dropped; observers only see the
                // Failed singleton.
                error.printStackTrace();
                ImportViewModel importViewModel = (ImportViewModel) target;
                importViewModel.resultEvent.setValueForAll(ImportViewModel.ImportState.Failed.INSTANCE);
                return;
            }
            default: {
                Object target = this.target;
                Throwable error = (Throwable) obj;

                Intrinsics.checkNotNullParameter(target, "this$0");

                error.printStackTrace();
                FontsViewModel fontsViewModel = (FontsViewModel) target;

                String message;
                // Only a FontExtensionNotMatchException gets the not-a-font message; every other
                // error maps to the generic unknown-error text.
                if (error instanceof FontImportHelper.FontExtensionNotMatchException) {
                    int stringRes = R.string.import_error_file_not_a_font;
                    Object[] data = new Object[] {};
                    // Both branches need AppContextHolder.context to be set, or an
                    // uninitialized-property exception is thrown instead of a result.
                    Context context = AppContextHolder.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    // The empty argument array means the string resource is formatted with no
                    // arguments.
                    message = context.getString(stringRes, Arrays.copyOf(data, 0));
                    Intrinsics.checkNotNullExpressionValue(message, "EditorApp.context.getString(stringRes, *data)");
                } else {
                    int stringRes = R.string.unknown_error_occurred;
                    Object[] data = new Object[] {};
                    Context context = AppContextHolder.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    message = context.getString(stringRes, Arrays.copyOf(data, 0));
                    Intrinsics.checkNotNullExpressionValue(message, "EditorApp.context.getString(stringRes, *data)");
                }

                FontsViewModel.FontDownloadResult.Failed downloadResult =
                        new FontsViewModel.FontDownloadResult.Failed(message);

                fontsViewModel.downloadResults.setValueForAll(downloadResult);
                return;
            }
        }
    }

    public ResultConsumer2(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
