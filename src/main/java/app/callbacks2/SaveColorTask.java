package app.callbacks2;

import app.model.ColorPalette;
import app.util.AppUtils;
import dp.i_2;
import json.GsonHelper;

public final class SaveColorTask implements bn.a_2 {

    public final ColorPalette data;

    public SaveColorTask(ColorPalette colorPalette) {
        this.data = colorPalette;
    }

    @Override
    public final void run() {
        ColorPalette colorPalette = this.data;
        i_2.f(colorPalette, "$data");
        // Duplicates are not checked. The whole list is rewritten to prefSaveColorPalette as JSON
        // on every save.
        ColorPaletteCache.pendingPalettes.add(colorPalette);
        AppUtils.putPreference("prefSaveColorPalette", GsonHelper.toJson(ColorPaletteCache.pendingPalettes));
    }
}
