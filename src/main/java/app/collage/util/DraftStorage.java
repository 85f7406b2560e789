package app.collage.util;

import android.content.Context;

import app.context.AppContextHolder;
import app.editor.handlers.ResultHandler;
import app.text.layout.CompletionAction;

import app.photo.ka_2;

import com.google.gson.internal.ObjectConstructor;
import com.allelix.foto.collagemaker.R;

import h7.c2_2;
import h7.d2_2;
import h7.e2_2;

import java.io.File;
import java.util.ArrayDeque;

public final class DraftStorage implements ObjectConstructor, c2_2, q3.m_2 {

    public static final CollageUtils factory = new CollageUtils();

    /**
     * These are attribute arrays for obtainStyledAttributes. The index of each attribute in a
     * TypedArray follows its position in the array, so reordering shifts every lookup.
     */
    public static final DraftStorage instance = new DraftStorage();

    public static final int[] styleablePermission = {R.attr.permissionName};
    public static final int[] styleableIcons = {
            android.R.attr.icon,
            android.R.attr.progress,
            android.R.attr.minWidth,
            android.R.attr.text,
            R.attr.show_value};

    public static final vo.d_2[] EMPTY_ITEMS = new vo.d_2[0];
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

    /**
     * Fails when AppContextHolder.context was never set. The directory is created on demand under
     * the app files dir.
     */
    public static final File getEditingDir() {

        Context context = AppContextHolder.context;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File file = new File(context.getFilesDir(),"CurrentEditing");

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Returns a fresh file path inside Frames, not the directory itself. The same applies to
     * Drafts and Layers below.
     */
    public static final File getFramesDir() {

        File file = new File(DraftStorage.getEditingDir(), "Frames");

        if (!file.exists()) {
            file.mkdirs();
        }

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
     * With a time T, this tries draft_frame_T, then draft_frame_T_1, draft_frame_T_2, and so on.
     * An existing empty file is returned for reuse. The file itself is never created here.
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
    public Object D_2() {

        d2_2 flags = e2_2.b;
        return ka_2.d_4.D().J();
    }


    /**
     * Returns a new ArrayDeque on each call, so deserialized collections never share state.
     */
    @Override
    public Object construct() {
        return new ArrayDeque();
    }


    public ym.p_2 buildObservable(ym.l_2 source) {

        // The same async object is handed to both the result handler and the completion action.
        dp.y_2 async = new dp.y_2();

        return new kn.i_2<>(
                new kn.f_2<>(
                        source,
                        new ResultHandler(
                                async,
                                4
                        )
                ),
                new CompletionAction(
                        async,
                        this
                )
        );
    }
}
