/*
 * One click listener class serving several screens, where the integer given at construction picks
 * which branch onClick runs and the stored fragment is cast to that branch's type. Branch 0
 * confirms an ExportSizeDialog: it works out a Size from either the custom width and height boxes
 * or the selected preset, reports it with JPEG or PNG to the dialog's callback, then dismisses.
 * Other branches run a ratio refresh or free-style rotation through the fragment's showAdThen,
 * navigate back from the fonts screen, set left alignment, or report a wallpaper selection and
 * dismiss.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio.RatioFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment;

import android.util.Size;

import app.adapter.flex.ItemAdapter;
import app.adapter.flex.ItemAdapter;
import app.collage.data.ExportFormat;
import app.model2.ResolutionPreset;
import app.ratio.RatioRefreshAction;
import app.wallpaper.WallpaperFragment;
import editor.callbacks.FragmentNav;
import freestyle.actions.RotateAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import sticker.entity.TextAlignment;
import collections.CollectionUtils;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 export size, 1 ratio, 2 fonts, 3 free-style rotate, 4 text align, and any
     * other value the wallpaper branch.
     */
    public final int $r8$classId;
    /**
     * Must be an instance of the class the chosen branch casts to, or onClick throws
     * ClassCastException.
     */
    public final Fragment f$0;

    public FragmentClickListener(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        Fragment fragment = this.f$0;
        switch (i) {
            case 0:
                ExportSizeDialog dialog = (ExportSizeDialog) fragment;
                int defaultIndex = ExportSizeDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Size size;
                if (((LinearLayout) dialog.findViewCached(R.id.llCustomContainer)).isSelected()) {
                    // toIntOrNull gives null for empty or non-numeric text, which is then treated
                    // as 0.
                    Integer parsedWidth = StringsKt.toIntOrNull(((EditText) dialog.findViewCached(R.id.edtCustomWidth)).getText().toString());
                    int width = parsedWidth != null ? parsedWidth.intValue() : 0;
                    Integer parsedHeight = StringsKt.toIntOrNull(((EditText) dialog.findViewCached(R.id.edtCustomHeight)).getText().toString());
                    int height = parsedHeight != null ? parsedHeight.intValue() : 0;
                    // A zero or negative side falls back to scaleToWidth(-1, defaultSize): width
                    // "800" with height "" gives height 0 and the fallback, while "800" and "600"
                    // give Size(800, 600).
                    if (width <= 0 || height <= 0) {
                        size = dialog.getCalculator().scaleToWidth(-1, dialog.defaultSize);
                    } else {
                        size = new Size(width, height);
                    }
                } else {
                    // Any missing adapter, selection, item or preset returns early, so neither the
                    // callback nor dismiss runs and the dialog stays open.
                    ItemAdapter<ExportSizeItem> baseItemAdapter = dialog.adapter;
                    if (baseItemAdapter == null) {
                        return;
                    }
                    // Only the first selected position is used.
                    Integer selectedPosition = CollectionUtils.firstOrNull(baseItemAdapter.getSelectedPositions());
                    if (selectedPosition == null) {
                        return;
                    }
                    int position = selectedPosition.intValue();
                    ItemAdapter<ExportSizeItem> itemAdapter = dialog.adapter;
                    if (itemAdapter == null) {
                        return;
                    }
                    ExportSizeItem item = itemAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    ResolutionPreset resolutionPreset = item.getExportSize();
                    if (resolutionPreset == null) {
                        return;
                    }
                    // The preset's max height is passed where the custom fallback passes -1,
                    // alongside the same default size.
                    size = dialog.getCalculator().scaleToWidth(resolutionPreset.getMaxHeight(), dialog.defaultSize);
                }
                ExportSizeDialog.SizeSelectionListener sizeSelectionListener = dialog.getCallback();
                if (sizeSelectionListener != null) {
                    // rdJpg maps to JPEG; any other checked id, including -1 when none is checked,
                    // maps to PNG.
                    sizeSelectionListener.onSizeSelected(size, ((RadioGroup) dialog.findViewCached(R.id.radioGroupMimeType)).getCheckedRadioButtonId() == R.id.rdJpg ? ExportFormat.JPEG : ExportFormat.PNG);
                }
                // Reached only once a size was found; dismiss runs whether or not a callback is
                // set.
                dialog.dismiss();
                return;
            case 1:
                RatioFeatureFragment ratioFragment = (RatioFeatureFragment) fragment;
                int ratioDefault = RatioFeatureFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ratioFragment, "this$0");
                // The refresh is handed to showAdThen wrapped in RatioRefreshAction rather than
                // run here.
                ratioFragment.showAdThen(new RatioRefreshAction(ratioFragment));
                return;
            case 2:
                TextFontsFragment fontsFragment = (TextFontsFragment) fragment;
                int fontsDefault = TextFontsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fontsFragment, "this$0");
                FragmentNav.navigateBack(fontsFragment);
                return;
            case 3:
                SelectedFreeStyleFragment freeStyleFragment = (SelectedFreeStyleFragment) fragment;
                int freeStyleInitial = SelectedFreeStyleFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(freeStyleFragment, "this$0");
                freeStyleFragment.showAdThen(new RotateAction(freeStyleFragment));
                return;
            case 4:
                FreeStyleTextAlignFragment alignFragment = (FreeStyleTextAlignFragment) fragment;
                int alignInitial = FreeStyleTextAlignFragment.INITIAL_ALIGN;
                Intrinsics.checkNotNullParameter(alignFragment, "this$0");
                // The view is checked non-null even though this branch does not use it.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                alignFragment.setAlignment(TextAlignment.ALIGN_LEFT);
                return;
            default:
                WallpaperFragment wallpaperFragment = (WallpaperFragment) fragment;
                int wallpaperDefault = WallpaperFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
                // The callback is optional; the fragment is dismissed either way.
                WallpaperFragment.WallpaperCallback wallpaperCallback = wallpaperFragment.callback;
                if (wallpaperCallback != null) {
                    wallpaperCallback.onSelected();
                }
                wallpaperFragment.dismiss();
                return;
        }
    }
}
