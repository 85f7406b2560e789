package app.callbacks2;

import app.model.ColorPalette;
import app.util.AppUtils;
import dp.i_2;
import json.GsonHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoveColorTask implements bn.a_2 {

    public final ColorPalette item;

    public RemoveColorTask(ColorPalette colorPalette) {
        this.item = colorPalette;
    }

    @Override // bn.a_2
    public final void run() {
        ColorPalette colorPalette = this.item;
        i_2.f(colorPalette, "$item");
        Iterator it = ColorPaletteCache.pendingPalettes.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            // Palettes match by the string form of their colors, not by identity. Only the first
            // match is removed.
            if (i_2.a(((ColorPalette) it.next()).getColors().toString(), colorPalette.getColors().toString())) {
                break;
            }
            index++;
        }
        // When nothing matched, the stored preference is left untouched.
        if (index != -1) {
            ArrayList arrayList = ColorPaletteCache.pendingPalettes;
            arrayList.remove(index);
            AppUtils.putPreference("prefSaveColorPalette", GsonHelper.toJson(arrayList));
        }
    }
}
