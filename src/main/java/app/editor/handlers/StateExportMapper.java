/*
 * Maps a rendered image file to an export result. It writes the editor's current state to a fixed
 * file in the app's files directory, then either copies the image to a given output file or hands
 * its path to a saver function. The resulting Uri is paired with the state file.
 */
package app.editor.handlers;

import android.content.Context;
import android.net.Uri;

import app.util.StreamUtil;

import app.model2.ExportFormat;

import core.AppContextHolder;

import editstate.EditStateJson;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.functions.Function3;

import io.reactivex.functions.Function;

public final class StateExportMapper implements Function {
    public final EditorSessionHelper exporter;

    /**
     * When this is null, the image is not copied but goes to the saver function with the format's
     * MIME type and extension.
     */
    public final File outputFile;

    public final ExportFormat mimeType;

    public StateExportMapper(EditorSessionHelper exporter, File outputFile, ExportFormat mimeType) {
        this.exporter = exporter;
        this.outputFile = outputFile;
        this.mimeType = mimeType;
    }

    @Override
    public final Object apply(Object file) {
        try {
            EditorSessionHelper exporter = this.exporter;
            File outputFile = this.outputFile;
            ExportFormat mimeType = this.mimeType;
            File imageFile = (File) file;
            Context context = AppContextHolder.context;
            File filesDir = context.getFilesDir();
            // The same name is used on every call, so every export writes to this one state file.
            File stateFile = new File(filesDir, "temp_state_export");
            EditStateJson.INSTANCE.writeState(exporter.stateProvider.getState(), stateFile, false);
            EditorSessionHelper.Result result;
            if (outputFile != null) {
                StreamUtil.copyToFile(new FileInputStream(imageFile), outputFile);
                Uri uri = Uri.fromFile(outputFile);
                result = new EditorSessionHelper.Result(uri, stateFile);
            } else {
                Function3<String, String, String, Uri> imageSaver = exporter.imageSaver;
                String absolutePath = imageFile.getAbsolutePath();
                Uri uri = imageSaver.invoke(absolutePath, mimeType.getMimeType(), mimeType.getExtension());
                result = new EditorSessionHelper.Result(uri, stateFile);
            }
            return result;
        } catch (Throwable thrown) {
            // Exceptions, including checked ones such as a missing image file, reach the RxJava
            // stream as their own type instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchanged, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
