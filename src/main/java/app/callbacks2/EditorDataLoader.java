/*
 * Loads four kinds of editor data behind one Callable, and the type code picks the branch.
 * Resource colors are parsed from a string array, decoration categories and shape cut-outs are
 * fetched once into shared caches, and a font list is parsed from a JSON asset. The two cached
 * branches block the calling thread on an Rx Single only while their shared list is empty, then
 * return that same list. Branches that touch resources or assets need AppContextHolder.context to
 * be set first.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Color;

import app.util.StreamUtil;
import core.AppContextHolder;
import app.data.JsonParser;
import app.fonts.FontListType;
import app.model.ColorData;
import com.allelix.foto.collagemaker.R;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class EditorDataLoader implements Callable<Object> {
    public static final EditorDataLoader RESOURCE_COLORS = new EditorDataLoader(0);
    public static final EditorDataLoader DECORATIONS = new EditorDataLoader(1);
    public static final EditorDataLoader SHAPE_CUTOUT_LIST = new EditorDataLoader(2);
    public static final EditorDataLoader LOCAL_FONTS = new EditorDataLoader(3);
    public final int type;

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                final Context context = AppContextHolder.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                final String[] stringArray = context.getResources().getStringArray(R.array.colors);
                Intrinsics.checkNotNullExpressionValue(stringArray, "EditorApp.context.resour\u2026ringArray(R.array.colors)");
                // Sized to the array so it never has to grow; each hex string becomes one
                // ColorData in the same order, and a malformed entry makes Color.parseColor throw
                // IllegalArgumentException.
                List<ColorData> colors = new ArrayList<>(stringArray.length);
                for (final String s : stringArray) {
                    colors.add(new ColorData(Color.parseColor(s)));
                }
                return colors;
            }
            case 1: {
                final List categories = ItemCategoryCache.categories;
                if (categories.isEmpty()) {
                    categories.clear();
                    // blockingGet waits on the calling thread for the category source to emit.
                    // DECORATION_COLLECTOR runs on the emitted value before that value is
                    // returned, and an error from the source surfaces as an exception here.
                    final Object blockingGet = new SingleDoOnSuccess<>(ItemCategoryCache.categoryDataSource.getValue().observe(),
                            AssetFunction.DECORATION_COLLECTOR).blockingGet();
                    Intrinsics.checkNotNullExpressionValue(blockingGet, "decorationsCategoryDataR\u2026           .blockingGet()");
                    categories.addAll((Collection) blockingGet);
                }
                return categories;
            }
            case 2: {
                final List shapeCutOuts = TemplateCache.templates;
                // Fetched only while the shared list is empty, so later calls return the cached
                // items without touching the data source.
                if (shapeCutOuts.isEmpty()) {
                    final Object blockingGet = TemplateCache.templateDataSource.getValue().getData().blockingGet();
                    Intrinsics.checkNotNullExpressionValue(blockingGet, "gardaRoLocalDataRetr\u2026r.getData().blockingGet()");
                    shapeCutOuts.addAll((Collection) blockingGet);
                }
                return shapeCutOuts;
            }
            // Reached for LOCAL_FONTS and any code other than 0, 1 or 2; it re-reads and re-parses
            // the asset on every call.
            default: {
                final JsonParser jsonparser = JsonParser.INSTANCE;
                final Context context = AppContextHolder.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                final String json = StreamUtil.readAsset(context, "json/local_fonts.json");
                final Type type = new FontListType().getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
                return (List) jsonparser.fromJson(json, type);
            }
        }
    }

    public EditorDataLoader(int type) {
        this.type = type;
    }
}
