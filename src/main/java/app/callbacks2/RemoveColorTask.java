/*
 * Removes one palette from the shared pending palette list and saves the remaining list as JSON
 * under the same preference key that SaveColorTask writes.
 */
package app.callbacks2;

import app.model.ColorPalette;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import json.GsonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.functions.Action;

public final class RemoveColorTask implements Action {

    public final ColorPalette item;

    public RemoveColorTask(ColorPalette colorPalette) {
        this.item = colorPalette;
    }

    @Override // Action
    public final void run() {
        ColorPalette colorPalette = this.item;
        Intrinsics.checkNotNullParameter(colorPalette, "$item");
        Iterator it = ColorPaletteCache.pendingPalettes.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            // Palettes match by the string form of their color lists, so a different object with
            // the same colors counts as equal; only the first match is removed.
            if (Intrinsics.areEqual(((ColorPalette) it.next()).getColors().toString(), colorPalette.getColors().toString())) {
                break;
            }
            index++;
        }
        // When nothing matches, index is -1 and the preference is left unwritten.
        if (index != -1) {
            ArrayList arrayList = ColorPaletteCache.pendingPalettes;
            arrayList.remove(index);
            AppUtils.putPreference("prefSaveColorPalette", GsonHelper.toJson(arrayList));
        }
    }
}
