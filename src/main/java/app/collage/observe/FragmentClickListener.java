/*
 * Shares click handling for fragment screens in the same way as the other listener classes. The
 * owner is held as a Fragment and cast to a concrete type chosen by kind. Kinds 0 to 5 map to
 * fixed fragment types, and any other kind is treated as SettingsFragment. Each branch checks the
 * owner for null and then makes one call, or a short sequence of calls, on it.
 */
package app.collage.observe;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.collage.util.CollageUtils;
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align.PipTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.rate.RateDialogViewModel;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import editor.callbacks.FragmentNav;
import sticker.entity.TextAlignment;
import sticker.entity.TextStyle;
import app.collage.selected.SetPieceRotation90;
import app.fragment.base.RateDialog;

import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {

    public final Fragment owner;
    /**
     * Branch selector for onClick. A value that is not 0 to 5 lands in the SettingsFragment
     * branch, so its owner must be a SettingsFragment.
     */
    public final int kind;

    public FragmentClickListener(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                CollageFragment this$0 = (CollageFragment) owner;
                int nothing = CollageFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showExitDialog();
                break;
            }

            case 1: {
                SelectedPieceFragment this$0 = (SelectedPieceFragment) owner;
                int x = SelectedPieceFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Wraps the fragment in a SetPieceRotation90 action and hands it to
                // applyPieceAction, which decides how the selected piece is rotated.
                this$0.applyPieceAction(new SetPieceRotation90(this$0));
                break;
            }

            case 2: {
                TextAlignFragment this$0 = (TextAlignFragment) owner;
                int y = TextAlignFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Toggles underline style for the clicked view; a null view throws before any
                // toggle.
                this$0.toggleItemSelection(it, TextStyle.UnderScoreStyle);
                break;
            }

            case 3: {
                FreeStyleTextFontsFragment this$0 = (FreeStyleTextFontsFragment) owner;
                int z = FreeStyleTextFontsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Navigation is delegated to FragmentNav with this fragment, and the destination
                // is decided there.
                FragmentNav.navigate(this$0);
                break;
            }

            case 4: {
                PipTextAlignFragment this$0 = (PipTextAlignFragment) owner;
                int ignored = PipTextAlignFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                this$0.setAlignment(TextAlignment.ALIGN_CENTER);
                break;
            }

            case 5: {
                RateDialog this$0 = (RateDialog) owner;
                int ignored = RateDialog.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stores the current time as the last prompt time before leaving the app.
                // requireNonNull throws if the view model is missing, so no market page opens in
                // that case.
                RateDialogViewModel vm = this$0.getRateViewModel();
                Objects.requireNonNull(vm);
                vm.setLastPromptTime(System.currentTimeMillis());
                Context ctx = this$0.requireContext();
                Context load = this$0.requireContext();
                // The market page is opened for the app's own package name, read from the
                // fragment's context.
                String test = load.getPackageName();
                Intrinsics.checkNotNullExpressionValue(test, "requireContext().packageName");
                CollageUtils.openMarketPage(ctx, test);
                // The dialog is flagged for later dismissal rather than dismissed here, while the
                // market page is opening.
                this$0.setDismissPending(true);
                break;
            }
            default: {
                SettingsFragment this$0 = (SettingsFragment) owner;
                int ignored = SettingsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentNav.navigate(this$0);
                break;
            }
        }
    }
}
