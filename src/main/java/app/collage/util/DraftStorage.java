/*
 * Manages on-disk draft files under a "CurrentEditing" folder in the app's files directory, with
 * Frames, Drafts and Layers subfolders. getFramesDir, getDraftsDir and getLayersDir create their
 * folder if it is missing and return a fresh file path inside it from createUniqueFile.
 * getEditingDir requires AppContextHolder.context to be set before any of these is called. The
 * class also holds shared styleable attribute arrays, an empty item array, an ObjectConstructor
 * that yields ArrayDeque instances, and buildObservable, which records a Single's subscribe time
 * before handing it to CompletionAction.
 */
package app.collage.util;

import android.content.Context;

import core.AppContextHolder;
import kotlin.jvm.internal.Ref;
import app.text.layout.CompletionAction;

import io.reactivex.Single;

import com.google.gson.internal.ObjectConstructor;
import com.allelix.foto.collagemaker.R;

import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.io.File;
import java.util.ArrayDeque;

public final class DraftStorage implements ObjectConstructor {

    public static final CollageUtils factory = new CollageUtils();

    public static final DraftStorage instance = new DraftStorage();

    public static final int[] styleablePermission = {R.attr.permissionName};
    public static final int[] styleableIcons = {
            android.R.attr.icon,
            android.R.attr.progress,
            android.R.attr.minWidth,
            android.R.attr.text,
            R.attr.show_value};

    public static final Object[] EMPTY_ITEMS = new Object[0];
    /**
     * Position in this array follows the listed attribute order, so index-based reads rely on that
     * order staying as it is.
     */
    public static final int[] styleablePager = {
            R.attr.piv_animationDuration,
            R.attr.piv_animationType,
            R.attr.piv_autoVisibility,
            R.attr.piv_count,
            R.attr.piv_dynamicCount,
            R.attr.piv_fadeOnIdle,
            R.attr.piv_idleDuration,
            R.attr.piv_interactiveAnimation,
            R.attr.piv_orientation,
            R.attr.piv_padding,
            R.attr.piv_radius,
            R.attr.piv_rtl_mode,
            R.attr.piv_scaleFactor,
            R.attr.piv_select,
            R.attr.piv_selectedColor,
            R.attr.piv_strokeWidth,
            R.attr.piv_unselectedColor,
            R.attr.piv_viewPager};

    public static final File getEditingDir() {

        Context context = AppContextHolder.context;
        // An unset context makes Intrinsics throw UninitializedPropertyAccessException; the throw
        // null after it is never reached.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File file = new File(context.getFilesDir(),"CurrentEditing");

        // The result of mkdirs is ignored, so if creation fails the returned path points into a
        // missing folder.
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public static final File getFramesDir() {

        File file = new File(DraftStorage.getEditingDir(), "Frames");

        if (!file.exists()) {
            file.mkdirs();
        }

        // The result is a file path such as draft_frame_T inside Frames, not the folder, and the
        // file itself is not created here.
        return createUniqueFile(file, "draft_frame");
    }

    public static final File getDraftsDir() {

        File file = new File(DraftStorage.getEditingDir(), "Drafts");

        if (!file.exists()) {
            file.mkdirs();
        }

        return createUniqueFile(file, "draft_image");
    }

    public static final File getLayersDir() {

        File file = new File(DraftStorage.getEditingDir(), "Layers");

        if (!file.exists()) {
            file.mkdirs();
        }

        return createUniqueFile(file, "draft_layer");
    }

    /**
     * Timestamp T is read once so every attempt shares it: names go draft_layer_T, then
     * draft_layer_T_1, draft_layer_T_2 and so on, and an existing file of length 0 is returned for
     * reuse rather than skipped.
     */
    public static final File createUniqueFile(File dir, String baseName) {

        long currentTime = System.currentTimeMillis();

        int attempt = 0;

        File result;

        // Adds a counter suffix until the name is free or names an empty file.
        do {

            String fileName =
                    baseName
                            + '_'
                            + currentTime
                            + (
                                    attempt == 0 ?
                            "" :
                            '_' + String.valueOf(attempt)
                            );

            result = new File(dir, fileName);

            attempt++;

        } while (result.exists() && result.length() > 0);

        return result;
    }


    @Override
    public Object construct() {
        // Each call returns a new empty ArrayDeque, so separate callers never share one
        // collection.
        return new ArrayDeque();
    }


    /**
     * Each call gets its own LongRef, which CompletionAction receives together with this, but
     * subscribing the returned Single more than once overwrites that same ref with the latest
     * subscribe time.
     */
    public Single buildObservable(Single source) {

        Ref.LongRef async = new Ref.LongRef();

        return new SingleFlatMap<>(
                new SingleDoOnSubscribe<>(
                        source,
                        // Stamps the subscribe time into async.
                        disposable -> async.element = System.currentTimeMillis()
                ),
                new CompletionAction(
                        async,
                        this
                )
        );
    }
}
