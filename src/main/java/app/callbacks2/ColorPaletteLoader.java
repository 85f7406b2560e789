/*
 * Builds the item list for a color panel. The first entry comes from ItemFactory, keyed "colors",
 * with the localized colors label and an android.resource URI for the ic_fit_color drawable. Every
 * item that comes from running EditorItemLoader.LAYERS and mapping its result through
 * MultiActionCallback follows it. The call blocks its thread on blockingGet until that mapping
 * finishes, and AppContextHolder.context must be set beforehand or the Kotlin
 * uninitialized-property exception is thrown.
 */
package app.callbacks2;

import android.content.Context;

import com.allelix.foto.collagemaker.R;

import androidx.activity.f_2;

import kotlin.jvm.internal.Intrinsics;

import core.AppContextHolder;

import app.mapper.ItemFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Single;

public final class ColorPaletteLoader implements Callable {
    public static final ColorPaletteLoader instance = new ColorPaletteLoader();

    @Override
    public final Object call() {
        ItemFactory factory = new ItemFactory();
        ArrayList arrayList = new ArrayList<>();
        Object[] args = new Object[0];
        Context context = AppContextHolder.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String string = context.getString(R.string.colors, Arrays.copyOf(args, 0));
        Intrinsics.checkNotNullExpressionValue(string, "EditorApp.context.getString(stringRes, *data)");
        StringBuilder builder = f_2.g("android.resource://");
        Context packageContext = AppContextHolder.context;
        if (packageContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        arrayList.add(factory.create("colors", string,
                builder.append(packageContext.getPackageName()).append('/').append(R.drawable.ic_fit_color).toString(), null));
        // loads the repository object before its data is read
        StickerCache repository = StickerCache.INSTANCE;
        Object layers = Single.fromCallable(EditorItemLoader.LAYERS).map(new MultiActionCallback(factory, 0)).blockingGet();
        Intrinsics.checkNotNullExpressionValue(layers, "LayerRepository.getData(\u2026           .blockingGet()");
        // The mapped result is cast to Collection, so it must be a collection or this line throws.
        arrayList.addAll((Collection) layers);
        return arrayList;
    }
}
