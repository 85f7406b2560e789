/*
 * Resolves a font item to an absolute path under a Fonts directory in the app's external files
 * area. A non-empty file already at the item's relative path is reused as is. Otherwise the file
 * is downloaded by a Single whose CallbackAdapter kind 0 step writes the body to it, and call
 * blocks on blockingGet until that finishes or throws. A failed download therefore surfaces as an
 * exception from call rather than as a return value.
 */
package app.callbacks;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import core.AppContextHolder;
import app.data.RemoteApi;
import kotlin.jvm.internal.Intrinsics;
import app.model.FontResponse;
import jh.TemplateRepository;
import io.reactivex.internal.operators.single.SingleMap;
import app.helper.FontFileHelper;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FontFileLoader implements Callable {

    public final FontResponse.FontItem data;

    public FontFileLoader(FontResponse.FontItem fontItem) {
        this.data = fontItem;
    }

    @Override
    public final Object call() {
        FontResponse.FontItem fontItem = this.data;
        Intrinsics.checkNotNullParameter(fontItem, "$data");
        FontFileHelper fontStore = TemplateRepository.fontStore;
        Context context = AppContextHolder.context;
        if (context != null) {
            // The directory is created on demand. AppContextHolder's context must be set before
            // call, or the branch at the end throws.
            File file2 = new File(context.getExternalFilesDir(null), "Fonts");
            if (!file2.exists()) {
                file2.mkdirs();
            }
            Objects.requireNonNull(fontStore);
            File file3 = new File(file2, fontItem.getPath());
            // Rejects item paths that resolve outside Fonts, such as one beginning with ../,
            // before any file is read or written.
            if (!isInsideDirectory(file2, file3)) {
                throw new IllegalStateException("Invalid font path");
            }
            String absolutePath;
            // A zero-length file counts as missing and is downloaded again.
            if (file3.exists() && file3.length() > 0) {
                absolutePath = file3.getAbsolutePath();
            } else {
                // CallbackAdapter kind 0 turns the response into file3 or throws, and pathMapper then
                // maps that to the returned path string.
                Single downloadFile = RemoteApi.INSTANCE.getService().downloadFile("fonts/files/" + fontItem.getPath());
                CallbackAdapter callbackAdapter = new CallbackAdapter(file3, 0);
                Objects.requireNonNull(downloadFile);
                SingleMap savedFile = new SingleMap(downloadFile, callbackAdapter);
                Function<File, String> pathMapper = File::getAbsolutePath;
                absolutePath = (String) new SingleMap(savedFile, pathMapper).blockingGet();
            }
            return absolutePath;
        }
        // This always throws for an unset context, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String directoryPath = directory.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Canonical paths resolve .. segments and symbolic links. Appending the separator
            // means the file must lie strictly below the directory, so the directory itself and a
            // sibling such as Fonts2/a.ttf both fail. An IOException also counts as outside.
            return filePath.startsWith(directoryPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
