/*
 * Maps a list of FileItem records to LocalFontItem entries, pairing each file with a title that
 * AppUtils.formatTitleFromFile derives from it.
 */
package app.callbacks2;

import app.collage.item.LocalFontItem;
import app.model.FileItem;
import app.photo.AppUtils;
import kotlin.collections.CollectionsKt;
import pricing.TierItemMapper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class FileItemMapper implements Function {
    public final TierItemMapper mapper;

    public FileItemMapper(TierItemMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) {
        Iterable files = (List) o;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
        // Order is kept one-to-one; an element that is not a FileItem throws ClassCastException
        // during iteration.
        for (FileItem fileItem : (Iterable<FileItem>) files) {
            String title = AppUtils.formatTitleFromFile(fileItem);
            list.add(new LocalFontItem(title, fileItem));
        }
        return list;
    }
}
