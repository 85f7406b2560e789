/*
 * Routes clicks from several screens through one listener class. The action number chosen at
 * creation picks a branch, and that branch casts the stored fragment to the screen type it
 * expects, so a mismatched fragment and action fail the cast at click time. Most branches hand a
 * prepared action to the fragment's performAction; the others change view model state, navigate or
 * launch an activity. The null checks on the cast fragment throw if it is null.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFreeStyleFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity;
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.DrawFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.result.save.SaveResultFragment;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;

import app.adapter.click.SelectedImageItem;
import app.adapter.flex.ItemAdapter;
import app.collage.sizepicker.CustomSizeDialog;
import app.collage.util.CollageUtils;
import app.home.navigation.ProjectsNavigationAction;
import app.packs.CommonUtils;
import app.pip.callbacks.PipBaseFragment;
import app.util.AppUtils;
import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import freestyle.actions.FlipHorizontalAction;
import pickimage.ConfirmSelectionLambda;
import kotlin.collections.CollectionsKt;
import sticker.entity.TextStyle;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 7 have their own cases, and any other value is treated
     * as the custom size dialog.
     */
    public final int action;

    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BackgroundFreeStyleFeatureFragment backgroundFragment = (BackgroundFreeStyleFeatureFragment) this.fragment;
                int zeroIndex = BackgroundFreeStyleFeatureFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(backgroundFragment, "this$0");
                // Case 0: the background fragment runs a FragmentActionLambda built around itself.
                backgroundFragment.performAction(new FragmentActionLambda(backgroundFragment));
                return;
            }
            case 1: {
                SelectedFreeStyleFragment selectedFragment = (SelectedFreeStyleFragment) this.fragment;
                int initialValue = SelectedFreeStyleFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(selectedFragment, "this$0");
                // Case 1: the selected-item fragment runs a horizontal flip action.
                selectedFragment.performAction(new FlipHorizontalAction(selectedFragment));
                return;
            }
            case 2: {
                FreeStyleTextAlignFragment textAlignFragment = (FreeStyleTextAlignFragment) this.fragment;
                int initialAlign = FreeStyleTextAlignFragment.INITIAL_ALIGN;
                Intrinsics.checkNotNullParameter(textAlignFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Case 2: toggles the underscore text style, passing the clicked view to the align
                // fragment.
                textAlignFragment.toggleStyle(view, TextStyle.UnderScoreStyle);
                return;
            }
            case 3: {
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                int initialIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Case 3: the home fragment runs the projects navigation action.
                homeFragment.performAction(new ProjectsNavigationAction(homeFragment));
                return;
            }
            case 4: {
                PickImageFragment pickImageFragment = (PickImageFragment) this.fragment;
                Intrinsics.checkNotNullParameter(pickImageFragment, "this$0");
                ItemAdapter<SelectedImageItem> itemAdapter = pickImageFragment.getSelectedAdapter();
                // A missing adapter counts as zero selected images.
                int itemCount = itemAdapter != null ? itemAdapter.getItemCount() : 0;
                // Counts above the max or below the min are rejected; with limits 2 and 9, one
                // selected image does nothing while three are confirmed.
                int minCount = pickImageFragment.getViewModel().getSelectionLimit().getMin();
                // Confirm only when the selection count lies within the allowed range
                if (!(itemCount > pickImageFragment.getViewModel().getSelectionLimit().getMax() || minCount > itemCount)) {
                    ItemAdapter<SelectedImageItem> itemAdapter2 = pickImageFragment.getSelectedAdapter();
                    Iterable items;
                    List list;
                    if (itemAdapter2 != null && (items = itemAdapter2.getItems()) != null) {
                        // The list is presized to the collection's size, or 10 when the size is
                        // unknown, and filled with each selected item's URI string in adapter
                        // order.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (SelectedImageItem selectedImageItem : (Iterable<SelectedImageItem>) items) {
                            arrayList.add(selectedImageItem.getData().getUriString());
                        }
                        list = arrayList;
                    } else {
                        // With no adapter items an empty list is confirmed, which can only pass
                        // the check above when the minimum is 0 or less.
                        list = CollectionUtils.EMPTY;
                    }
                    pickImageFragment.performAction(new ConfirmSelectionLambda(pickImageFragment, list));
                }
                return;
            }
            case 5: {
                PipBaseFragment drawFragment = (DrawFeatureFragment) this.fragment;
                int defaultIndex = DrawFeatureFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // Case 5: ends drawing mode by setting the pip view model's flag to false.
                drawFragment.getPipViewModel().getDrawingActive().setValue(Boolean.FALSE);
                return;
            }
            case 6: {
                SaveResultFragment saveResultFragment = (SaveResultFragment) this.fragment;
                int defaultValue = SaveResultFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(saveResultFragment, "this$0");
                StateFlow<List<Uri>> resultUris = saveResultFragment.getActivityViewModel().getResultUris();
                Intrinsics.checkNotNullParameter(resultUris, "<this>");
                // Case 6: only the first saved URI is previewed, passed under the key
                // extrasTransitionData; with no results the click does nothing.
                Uri uri = (Uri) CollectionUtils.firstOrNull(resultUris.getValue());
                if (uri != null) {
                    AppUtils.safeNavigateWithArgs(CommonUtils.findNavController(saveResultFragment), R.id.toPreview,
                            CollageUtils.bundleOf(new Pair<>("extrasTransitionData", uri)));
                }
                return;
            }
            case 7: {
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                int noId = SettingsFragment.NO_ID;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = settingsFragment.getActivityResultLauncher();
                SelectLanguageActivity.Companion companion = SelectLanguageActivity.Companion;
                Context context = settingsFragment.requireContext();
                // Case 7: opens language selection with EXTRAS_RESULT set to true, through the
                // fragment's result launcher so the result comes back to it.
                Intent intent = new Intent(context, SelectLanguageActivity.class);
                intent.putExtra("EXTRAS_RESULT", true);
                launcher.launch(intent);
                return;
            }
            default: {
                CustomSizeDialog dialog = (CustomSizeDialog) this.fragment;
                CustomSizeDialog.Companion companion = CustomSizeDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Every action outside 0 to 7 lands here and marks the custom size as selected.
                dialog.setCustomSelected(true);
                return;
            }
        }
    }
}
