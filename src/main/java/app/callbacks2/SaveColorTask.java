/*
 * Appends a palette to the shared pending list and rewrites the whole list as JSON under
 * "prefSaveColorPalette"; no duplicate check is made, so saving the same palette twice stores it
 * twice.
 */
package app.callbacks2;

import app.model.ColorPalette;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import json.GsonHelper;
import io.reactivex.functions.Action;

public final class SaveColorTask implements Action {

    public final ColorPalette data;

    public SaveColorTask(ColorPalette colorPalette) {
        this.data = colorPalette;
    }

    @Override
    public final void run() {
        ColorPalette colorPalette = this.data;
        Intrinsics.checkNotNullParameter(colorPalette, "$data");
        ColorPaletteCache.pendingPalettes.add(colorPalette);
        AppUtils.putPreference("prefSaveColorPalette", GsonHelper.toJson(ColorPaletteCache.pendingPalettes));
    }
}
