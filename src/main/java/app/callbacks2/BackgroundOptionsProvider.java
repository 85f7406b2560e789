/*
 * Builds the option list for a background picker. The list starts with a white color entry and a
 * black color entry, each titled from a string resource, followed by one group entry per
 * BackgroundType constant in declaration order. The class keeps no state, so the one shared
 * instance can be called repeatedly, and each call returns a new list.
 */
package app.callbacks2;

import android.content.Context;

import app.collage.item.ElriTecColorItem2;
import app.collage.item.ElriTecGroupItem;
import app.model.ColorData;
import app.model2.BackgroundType;

import core.AppContextHolder;

import com.allelix.foto.collagemaker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BackgroundOptionsProvider
    implements Callable {
    
    public static final BackgroundOptionsProvider instance = new BackgroundOptionsProvider();

    @Override
    public final Object call() {
        ArrayList list = new ArrayList();
        Context context = AppContextHolder.context;
        // The application context must be set before call runs. A null context throws an
        // uninitialized-property exception, so the throw null after it is never reached.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String title = context.getString(R.string.white);
        Intrinsics.checkNotNullExpressionValue(title, "EditorApp.context.getString(title)");
        // -1 is 0xFFFFFFFF in 32-bit two's complement, and it is paired here with the white title.
        ColorData colorData = new ColorData(-1);
        list.add(new ElriTecColorItem2(title, colorData));
        context = AppContextHolder.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        title = context.getString(R.string.black);
        Intrinsics.checkNotNullExpressionValue(title, "EditorApp.context.getString(title)");
        // -16777216 is 0xFF000000 in 32-bit two's complement, and it is paired here with the black
        // title.
        colorData = new ColorData(-16777216);
        list.add(new ElriTecColorItem2(title, colorData));
        BackgroundType[] values = BackgroundType.values();
        ArrayList arrayList = new ArrayList(values.length);
        int i = 0;
        int count = values.length;
        while (i < count) {
            BackgroundType backgroundGroup = values[i];
            Intrinsics.checkNotNullParameter(backgroundGroup, "backgroundGroup");
            arrayList.add(new ElriTecGroupItem(backgroundGroup));
            i++;
        }
        // With N BackgroundType constants the returned list has N + 2 entries, and the two colors
        // always come first.
        list.addAll(arrayList);
        return list;
    }
}
