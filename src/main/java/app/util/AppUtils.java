/*
 * Gathers static helpers for the editor, plus an object that serves as a sticker touch listener
 * and an injector supplier. The static side covers several jobs: pinning constraint widgets into a
 * linear solver, finding views and navigation controllers, colouring text with spans, picking flip
 * coordinates for a rotation, and storing values as strings in the "editor" shared preferences.
 * The instance side copies files into the media store and deletes them from it, forwards sticker
 * touches, and maps background and rotation models into other model types. The preference helpers
 * read the static AppContextHolder.context, so that field must be set before any of them is
 * called.
 */
package app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.compat.ActivityCompatHelper;
import app.constraint.Anchor;
import app.constraint.Widget;
import app.constraint.WidgetContainer;
import app.editor.effects.Background;
import app.editor.effects.StateBackgroundRotation;
import kotlin.io.FilesKt;
import app.gl.Rotation;
import app.model.ColorData;
import app.model.RotationData;
import app.model.data.ColorRange;
import app.model.data.StateColor;
import app.model2.Backdrop;
import app.solver.LinearSolver;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.core.graphics.ColorUtils;

import com.allelix.foto.collagemaker.R;

import core.AppContextHolder;


import injection.Injector;
import injection.InjectorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;

import providers.InjectorHolder;
import providers.InjectorRegistry;
import providers.InjectorSupplier;

import kotlin.ranges.RangesKt;


import touch.TouchEvent;

import kotlin.io.CloseableKt;
import util.MathUtil;

import supplier.SuppliedValue;
import supplier.ValueSupplier;


import kotlin.text.StringsKt;

import touch.StickerListener;

public final class AppUtils implements StickerListener, InjectorSupplier {

    /**
     * Attribute id arrays mixing platform and app attributes; if one is passed to
     * obtainStyledAttributes, the index of each value in the result follows this order, so
     * inserting or reordering entries shifts every later index.
     */
    public static final int[] summaryAttrs = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff,
            android.R.attr.disableDependentsState, R.attr.disableDependentsState,
            R.attr.summaryOff, R.attr.summaryOn};

    public static final int[] dialogPreferenceAttrs = new int[]{android.R.attr.dialogTitle,
            android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText,
            android.R.attr.negativeButtonText, android.R.attr.dialogLayout,
            R.attr.dialogIcon, R.attr.dialogLayout, R.attr.dialogMessage, R.attr.dialogTitle,
            R.attr.negativeButtonText, R.attr.positiveButtonText};

    public static final int[] simpleSummaryAttrs = new int[]{
            R.attr.useSimpleSummaryProvider};

    public static final int[] listPreferenceAttrs = new int[]{android.R.attr.entries,
            android.R.attr.entryValues, R.attr.entries, R.attr.entryValues,
            R.attr.useSimpleSummaryProvider};

    public static final int[] multiSelectAttrs = new int[]{android.R.attr.entries,
            android.R.attr.entryValues, R.attr.entries, R.attr.entryValues};

    public static final int[] preferenceAttrs = new int[]{android.R.attr.icon,
            android.R.attr.persistent, android.R.attr.enabled,
            android.R.attr.layout, android.R.attr.title,
            android.R.attr.selectable, android.R.attr.key,
            android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout,
            android.R.attr.dependency, android.R.attr.defaultValue,
            android.R.attr.shouldDisableView, android.R.attr.fragment,
            android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved,
            R.attr.allowDividerAbove, R.attr.allowDividerBelow,
            R.attr.defaultValue, R.attr.dependency, R.attr.enableCopying, R.attr.enabled,
            R.attr.fragment, R.attr.icon, R.attr.iconSpaceReserved,
            R.attr.isPreferenceVisible, R.attr.key, R.attr.layout,
            R.attr.order, R.attr.persistent, R.attr.selectable, R.attr.shouldDisableView,
            R.attr.singleLineTitle, R.attr.summary, R.attr.title,
            R.attr.widgetLayout
    };

    public static final int[] preferenceGroupAttrs = new int[]{
            android.R.attr.orderingFromXml,
            R.attr.initialExpandedChildrenCount,
            R.attr.orderingFromXml};

    public static final int[] sizeAttrs = new int[]{android.R.attr.maxWidth,
            android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth};

    public static final int[] seekBarAttrs = new int[]{
            android.R.attr.layout, android.R.attr.max,
            R.attr.adjustable, R.attr.min, R.attr.seekBarIncrement,
            R.attr.showSeekBarValue, R.attr.updatesContinuously};

    public static final int[] switchAttrs = new int[]{android.R.attr.summaryOn,
            android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn, android.R.attr.switchTextOff,
            R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn,
            R.attr.switchTextOff, R.attr.switchTextOn};

    public static final int[] switchCompatAttrs = new int[]{android.R.attr.summaryOn,
            android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn, android.R.attr.switchTextOff,
            R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn,
            R.attr.switchTextOff, R.attr.switchTextOn};

    /**
     * Two separate instances; code holding one does not see the same object as code holding the
     * other.
     */
    public static final AppUtils instance = new AppUtils();

    public static final AppUtils defaultInstance = new AppUtils();

    /**
     * Public, mutable and static, so a write from anywhere is seen by every reader of these three
     * flags.
     */
    public static boolean[] visitedFlags = new boolean[3];


    /**
     * Each flip table holds eight floats, read as four pairs; getFlipMatrix treats even indices as
     * the first coordinate and odd indices as the second, and each value is 0 or 1.
     */
    public static final float[] identityFlipMatrix = new float[]{
            0.0F, 1.0F, 1.0F,
            1.0F, 0.0F, 0.0F,
            1.0F, 0.0F
    };
    public static final float[] flipHorizontalMatrix = new float[]{
            1.0F, 1.0F, 1.0F,
            0.0F, 0.0F, 1.0F,
            0.0F, 0.0F
    };
    public static final float[] flipVerticalMatrix = new float[]{
            1.0F, 0.0F, 0.0F,
            0.0F, 1.0F, 1.0F,
            0.0F, 1.0F
    };
    public static final float[] flipBothMatrix = new float[]{
            0.0F, 0.0F, 0.0F,
            1.0F, 1.0F, 0.0F,
            1.0F, 1.0F
    };


    /**
     * Writes the simple class name, an opening brace and the identity hash in hex, for example
     * "Foo{1b6d3586"; nothing is appended after the hash.
     */
    public static void appendIdentity(Object obj, StringBuilder builder) {
        if (obj == null) {
            builder.append("null");
            return;
        }
        String className = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name is trimmed after its
        // last dot instead, e.g. "a.b.Outer$1" becomes "Outer$1".
        if (className.length() <= 0) {
            className = obj.getClass().getName();
            int ind = className.lastIndexOf('.');
            if (ind > 0) {
                className = className.substring(ind + 1);
            }
        }
        builder.append(className);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    // Pins a widget that matches its parent to the parent's edges (behaviour codes: 2 and 4).
    public static void applyMatchConstraints(WidgetContainer container,
            LinearSolver system,
            Widget widget) {
        // Both resolutions start at -1 and become 2 only for an axis that is pinned below, so the
        // caller can tell which axes were handled here.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        // Only applies when the container's horizontal behaviour is not 2 and the widget's is 4;
        // otherwise the horizontal anchors are left untouched.
        if (container.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int left = widget.leftAnchor.margin;
            // With container width 500, left margin 10 and right margin 20, left is 10 and right
            // is 480, so x becomes 10 and width becomes 470.
            int right = container.getWidth() - widget.rightAnchor.margin;
            Anchor cL = widget.leftAnchor;
            // Each anchor needs its solver variable before addEquality uses it, so these
            // assignments must come first.
            cL.solverVariable = system.createObjectVariable(cL);
            Anchor cR = widget.rightAnchor;
            cR.solverVariable = system.createObjectVariable(cR);
            system.addEquality(widget.leftAnchor.solverVariable, left);
            system.addEquality(widget.rightAnchor.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            widget.width = right - left;
            // Min width takes precedence over the margins, so the stored width can exceed right
            // minus left even though the solver equalities still use the margin positions.
            if (widget.width < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int top = widget.topAnchor.margin;
            int bottom = container.getHeight() - widget.bottomAnchor.margin;
            Anchor cT = widget.topAnchor;
            cT.solverVariable = system.createObjectVariable(cT);
            Anchor cB = widget.bottomAnchor;
            cB.solverVariable = system.createObjectVariable(cB);
            system.addEquality(widget.topAnchor.solverVariable, top);
            system.addEquality(widget.bottomAnchor.solverVariable, bottom);
            // A baseline equality is added when the widget has a positive baseline distance or a
            // visibility of 8, placing the baseline at top plus that distance.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor cBaseline = widget.baselineAnchor;
                cBaseline.solverVariable = system.createObjectVariable(cBaseline);
                system.addEquality(widget.baselineAnchor.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = bottom - top;
            if (widget.height < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }
    }

    /**
     * Searches the subtree of each child in order and returns the first hit; the parent itself is
     * never matched, and a non-ViewGroup parent yields null.
     */
    public static View findDescendantView(View parentView, int descendantId) {
        if (parentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                View matchedView = child.findViewById(descendantId);
                if (matchedView != null) {
                    return matchedView;
                }
            }
        }
        return null;
    }

    public static final NavController findNavControllerOfActivity(Activity activity, int viewId) {
        View row;
        // Reads the field so that the helper class is initialized first.
        int compatValue = ActivityCompatHelper.BASE_VERSION;
        // From API 28 the platform requireViewById throws when the id is missing, so only the
        // older branch needs its own check.
        if (Build.VERSION.SDK_INT >= 28) {
            row = (View) ActivityCompatHelper.Api28Impl.requireViewById(
                    activity,
                    viewId
            );
        } else {
            row = activity.findViewById(viewId);
            if (row == null) {
                throw new IllegalArgumentException(
                        "ID does not reference a View inside this Activity");
            }
        }
        // The controller is looked up from the found view, so the id must point at a view inside
        // the navigation host.
        NavController navController = Navigation.findNavController(row);
        if (navController != null) {
            return navController;
        } else {
            throw new IllegalStateException("Activity " +
                    activity +
                    " does not have a NavController set on " +
                    viewId);
        }
    }

    public static final NavController findNavControllerInFragment(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet, so this must be called after the
        // fragment's view exists.
        View row = fragment.requireView().findViewById(id);
        Objects.requireNonNull(row, "Fragment is null view");
        return Navigation.findNavController(row);
    }

    /**
     * Unwraps ValueSupplier layers recursively until it reaches a SuppliedValue, then casts that
     * with Class.cast, which throws ClassCastException on a type mismatch.
     */
    public static Object castComponent(Object componentHolder, Class componentClass) {
        // An object that is both kinds is cast directly, because this check comes first.
        if (componentHolder instanceof SuppliedValue) {
            Object comp = componentClass.cast(componentHolder);
            return comp;
        }
        if (componentHolder instanceof ValueSupplier) {
            return castComponent(((ValueSupplier) componentHolder).get(), componentClass);
        }
        // A null holder reaches this line and throws NullPointerException from getClass before the
        // message is built.
        throw new IllegalStateException(String.format(
                "Given component holder %s does not implement %s or %s",
                componentHolder.getClass(),
                SuppliedValue.class,
                ValueSupplier.class
        ));
    }


    public static final SharedPreferences getEditorPreferences() {
        // Zero is the value of Context.MODE_PRIVATE.
        int mode = 0;
        Context context = AppContextHolder.context;
        return context.getSharedPreferences("editor", mode);
    }

    public static float[] getFlipMatrix(Rotation rotation, boolean flipHorizontal,
            boolean flipVertical) {
        // The choice depends on the enum declaration order of Rotation: ordinal 1, 2 and 3 pick
        // the named tables, and any other ordinal uses identityFlipMatrix.
        int ind = rotation.ordinal();

        float[] baseMatrix =
                ind == 1
                        ? flipHorizontalMatrix :
                        ind == 2 ? flipVerticalMatrix : ind == 3 ? flipBothMatrix :
                                identityFlipMatrix;
        // A horizontal flip toggles every even index between 0 and 1; from the identity table
        // {0,1,1,1,0,0,1,0} it produces {1,1,0,1,1,0,0,0}.
        if (flipHorizontal) {
            baseMatrix =
                    new float[]{
                            zeroToOne(baseMatrix[0]),
                            baseMatrix[1],
                            zeroToOne(baseMatrix[2]),
                            baseMatrix[3],
                            zeroToOne(baseMatrix[4]),
                            baseMatrix[5],
                            zeroToOne(baseMatrix[6]),
                            baseMatrix[7]
                    };
        }

        // A vertical flip toggles the odd indices and is applied after any horizontal flip, so
        // both flags together toggle all eight values.
        if (flipVertical) {
            baseMatrix =
                    new float[]{
                            baseMatrix[0],
                            zeroToOne(baseMatrix[1]),
                            baseMatrix[2],
                            zeroToOne(baseMatrix[3]),
                            baseMatrix[4],
                            zeroToOne(baseMatrix[5]),
                            baseMatrix[6],
                            zeroToOne(baseMatrix[7])
                    };
        }

        return baseMatrix;
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static final SpannableString createStyledText(StateColor stateColor,
            String content, int layerAlpha) {
        // Span flag 33 used below is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span
        // edge does not take that span's colour.
        SpannableString ssb = new SpannableString(content);
        // A state colour that is none of the three handled subtypes returns the text with no
        // spans.
        if (stateColor instanceof StateColor.StateColorSolid) {
            int color = ((StateColor.StateColorSolid) stateColor).getColor();
            ForegroundColorSpan styleSpan =
                    new ForegroundColorSpan(applyOptionalAlpha(color, layerAlpha));
            ssb.setSpan(styleSpan, 0, ssb.length(), 33);
        } else if (stateColor instanceof StateColor.StateColorPalette) {
            List<Integer> colors = ((StateColor.StateColorPalette) stateColor).getColors();
            int size = colors.size();
            int colorIndex = 0;
            int end;
            // One span per character, cycling through the palette.
            for (int start = 0; start < ssb.length(); start = end) {
                int color = applyOptionalAlpha(colors.get(colorIndex % size), layerAlpha);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                end = start + 1;
                ssb.setSpan(span, start, end, 33);
                colorIndex++;
            }
        } else if (stateColor instanceof StateColor.Ranges) {
            Iterable ranges = ((StateColor.Ranges) stateColor).getRanges();
            List<ColorRange> coloredRanges = new ArrayList<>();
            for (Object element : ranges) {
                ColorRange range = (ColorRange) element;
                // Ranges with colour 0 are dropped, so a fully transparent black range never gets
                // a span.
                if (range.getColor() != 0) {
                    coloredRanges.add(range);
                }
            }

            for (ColorRange range : coloredRanges) {
                // Both ends are clamped to the text length, so a range that runs past the end is
                // cut short rather than rejected.
                int start = RangesKt.coerceAtMost(range.getStartInclusive(), ssb.length());
                int end = RangesKt.coerceAtMost(range.getEndExclusive(), ssb.length());
                ForegroundColorSpan span =
                        new ForegroundColorSpan(applyOptionalAlpha(range.getColor(), layerAlpha));
                ssb.setSpan(span, start, end, 33);
            }
        }

        return ssb;
    }

    public static InputConnection setHintFromParent(InputConnection ic, EditorInfo outAttrs,
            View view) {
        // A hint already set on the editor info, or a null connection, leaves everything
        // unchanged; otherwise the nearest ancestor that offers a hint wins.
        if (ic != null && outAttrs.hintText == null) {
            // The walk stops at the first parent that is not a View, such as the view root.
            for (ViewParent parent = view.getParent();
                    parent instanceof View;
                    parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    outAttrs.hintText = ((WithHint) parent).getHint();
                    break;
                }
            }
        }
        return ic;
    }

    public static final void putPreference(String key, Object value) {
        SharedPreferences preferences = getEditorPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // Every value is stored as its String.valueOf text, and apply writes to disk
        // asynchronously, so readers in this process see the new value straight away.
        editor.putString(key, String.valueOf(value)).apply();
    }

    /**
     * Stores a time or count under key, read back by getLongPreference.
     */
    public static final void putLong(String key, long value) {
        // The long is boxed and stored as decimal text, e.g. 42 becomes "42".
        putPreference(key, value);
    }

    /**
     * Returns false only when navigate throws IllegalArgumentException; any other exception
     * reaches the caller.
     */
    public static final boolean safeNavigate(NavController controller, int resId) {
        boolean result = true;
        try {
            controller.navigate(resId, null, null);
        } catch (IllegalArgumentException e) {
            Logger.log("Error safeNavigate to " + resId);
            result = false;
        }
        return result;
    }

    /**
     * Same as safeNavigate, except that the bundle is passed on as the destination's arguments.
     */
    public static final boolean safeNavigateWithArgs(NavController controller, int resId, Bundle args) {
        boolean result = true;
        try {
            controller.navigate(resId, args, null);
        } catch (IllegalArgumentException e) {
            Logger.log("Error safeNavigate to " + resId);
            result = false;
        }
        return result;
    }

    @Override
    public Object getInjector() {
        // Reads the field so that the registry is initialized first.
        InjectorHolder holder = InjectorRegistry.holder;
        // The supplied object must be an Injector, or the cast throws ClassCastException.
        return ((Injector) InjectorFactory.instance.supplier.get()).provide();
    }

    public void deleteMedia(Context context, Uri uri) {
        String[] colDatas;
        // Below Android Q the file path is read from the DATA column and the file is removed
        // directly; from Q on, only the resolver delete below runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            colDatas = new String[]{MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(uri, colDatas, null, null, null);
            if (cursor != null) {
                Throwable error = null;

                try {
                    // Only the first row is used, and an empty cursor deletes no file.
                    if (cursor.moveToFirst()) {
                        String fPath = cursor.getString(0);
                        new File(fPath).delete();
                    }
                } catch (Throwable e) {
                    error = e;
                    throw e;
                } finally {
                    // closeFinally closes the cursor and, when an error is in flight, attaches any
                    // close failure to it instead of replacing it.
                    CloseableKt.closeFinally(cursor, error);
                }

            }
        }
        // The resolver delete runs on every version, and the number of rows it removed is logged.
        Logger.log("deleteMedia: " + context.getContentResolver().delete(uri, null, null));
    }

    @Override
    public void onTouchCancel(TouchEvent stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchDown(TouchEvent stickerView, MotionEvent event) {
        stickerView.handleTouchDown(event);

    }

    @Override
    public void onTouchUp(TouchEvent stickerView, MotionEvent event) {
        // The sticker listener is told only when both a listener and a selected sticker are
        // present.
        if (stickerView.getOnStickerOperationListener() != null) {
            if (stickerView.getSelectedSticker() != null) {
                stickerView.getOnStickerOperationListener().onStickerTouchUp(stickerView.getSelectedSticker());
            }
        }
    }

    public Uri copyToMediaStore(Context context, String fromPath, String toRelativePath) {
        try {
            File destFile;
            File fromFile = new File(fromPath);
            // From Q on, the destination is only a relative path that the media store resolves, so
            // nothing is created on disk here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                destFile = new File(toRelativePath);
            } else {
                // Below Q the destination lives under external storage, and its parent folders are
                // created before any name is chosen.
                destFile = new File(Environment.getExternalStorageDirectory(), toRelativePath);

                File destPath = destFile.getParentFile();
                String extensionSuffix;
                // A blank extension leaves the suffix empty, so "notes" collides into "notes (1)"
                // rather than "notes (1).".
                if (StringsKt.isBlank(FilesKt.getExtension(destFile))) {
                    extensionSuffix = "";
                } else {
                    extensionSuffix = new StringBuilder().append('.').append(
                            FilesKt.getExtension(destFile)).toString();
                }
                String destName = FilesKt.getNameWithoutExtension(destFile);
                if (destPath != null) {
                    destPath.mkdirs();
                }

                // Appends " (n)" to the name until it no longer collides with an existing file.
                int count = 0;
                // If "a.jpg" exists the loop tries "a (1).jpg", then "a (2).jpg", and so on, and
                // createNewFile then claims the first free name.
                while (destFile.exists()) {
                    count++;
                    destFile = new File(destPath, destName + " (" + count + ")" + extensionSuffix);
                }
                destFile.createNewFile();
            }

            // The MIME type comes from the destination's extension; only when that fails does the
            // source's extension decide, and only exact lowercase "jpg", "jpeg" and "png" match.
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(FilesKt.getExtension(destFile));
            if (mimeType == null) {
                switch (FilesKt.getExtension(fromFile)) {
                    case "jpg":
                    case "jpeg":
                        mimeType = "image/jpeg";
                        break;
                    case "png":
                        mimeType = "image/png";
                        break;
                    default:
                        mimeType = null;
                }
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, destFile.getName());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, destFile.getName());
            // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by
            // 1000.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.SIZE, fromFile.length());
            if (mimeType != null && !StringsKt.isBlank(mimeType)) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            }

            // On API 29 and up the row is marked pending and placed by relative path, which keeps
            // other apps from reading it before the copy finishes; older versions point the row at
            // the absolute file path instead.
            if (Build.VERSION.SDK_INT >= 29) {
                String parent = destFile.getParent();
                if (parent != null && !StringsKt.isBlank(parent)) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, parent);
                }
                values.put(MediaStore.MediaColumns.IS_PENDING, true);
            } else {
                values.put(MediaStore.MediaColumns.DATA, destFile.getAbsolutePath());
            }

            Uri uri;
            try {
                // The row is always inserted into the external images collection, whatever the
                // MIME type.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IllegalStateException("Failed when create URI");
                }
            } catch (Throwable e) {
                // On an insert failure below Q, the empty placeholder file made above is removed
                // before the error is rethrown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    destFile.delete();
                }
                throw e;
            }

            try {
                OutputStream output = context.getContentResolver().openOutputStream(uri);
                if (output == null) {
                    throw new IllegalStateException("Can not open OutputStream");
                }
                // If the input file cannot be opened, the output stream is closed with that error
                // attached before it is rethrown.
                FileInputStream input;
                try {
                    input = new FileInputStream(fromFile);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(output, e);
                    throw e;
                }
                Throwable inputError = null;
                try {
                    Throwable outputError = null;
                    try {
                        // The output is closed in the inner finally and the input in the outer
                        // one, so both are closed whether or not the copy succeeds.
                        MathUtil.copy(input, output);
                    } catch (Throwable e) {
                        outputError = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(output, outputError);
                    }
                } catch (Throwable e) {
                    inputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, inputError);
                }

                // Clearing the pending flag is what makes the finished item visible; it must run
                // only after the data has been fully written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, false);
                    context.getContentResolver().update(uri, values, null, null);
                }
                return uri;
            } catch (Throwable e) {
                context.getContentResolver().delete(uri, null, null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    destFile.delete();
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as IOException pass out unchanged, even
            // though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Image backgrounds keep their file path, colour 0 maps to the shared default backdrop, any
     * other colour maps to a colour backdrop, and any other subtype throws
     * NoWhenBranchMatchedException.
     */
    public Backdrop mapFillType(Background background) {
        Background background1 = background;
        if (background instanceof Background.ImageBackground) {
            return new Backdrop.Image(((Background.ImageBackground) background1).getImageFilePath());
        }

        if (!(background instanceof Background.ColorBackground)) {
            throw new NoWhenBranchMatchedException();
        }
        int color = ((Background.ColorBackground) background1).getColor();
        return (color == 0 ? Backdrop.DefaultBackdrop.INSTANCE : new Backdrop.Color(color));
    }

    /**
     * The byte is compared as signed, so values 0x80 through 0xBF (-128 through -65) return false
     * and every other byte returns true.
     */
    public static boolean isUtf8Continuation(byte value) {
        return value > -65;
    }

    /**
     * True only when every bit of flag is set in value: 0b0110 with flag 0b0100 is true, with
     * 0b0101 it is false, and a zero flag always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * Maps 0 to 1 and every other value to 0, which toggles the 0/1 entries of the flip tables.
     */
    public static float zeroToOne(float value) {
        if (value == 0.0F) {
            return 1.0F;
        }
        return 0.0F;
    }

    /**
     * An alpha of 255 returns the colour untouched, keeping whatever alpha it already has; any
     * other value replaces the alpha byte, e.g. 0x80FF0000 with 64 becomes 0x40FF0000.
     */
    public static final int applyOptionalAlpha(int color, int alpha) {
        return alpha != 255 ? ColorUtils.setAlphaComponent(color, alpha) : color;
    }

    /**
     * Reads the decimal text written by putPreference; a missing key or text that does not parse
     * as a long returns 0.
     */
    public static final long getLongPreference(String key) {
        SharedPreferences preferences = getEditorPreferences();
        long result = 0L;
        String stored = preferences.getString(key, String.valueOf(0L));
        if (stored != null) {
            Long parsed = StringsKt.toLongOrNull(stored);
            if (parsed != null) {
                result = parsed;
            }
        }
        return result;
    }

    /**
     * Nothing is popped: this returns true when the back stack has an entry for the id, and false
     * when the lookup throws.
     */
    public static final boolean safePopBackStack(NavController controller, int to) {
        try {
            controller.getBackStackEntry(to);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * RotationData receives the vertical flip before the horizontal one, so the order of these
     * arguments must match its constructor; a null rotation gives null.
     */
    public RotationData toRotationData(StateBackgroundRotation rotation) {
        return rotation != null
                ? new RotationData(rotation.getRotation(), rotation.getFlipV(), rotation.getFlipH())
                : null;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the throwable is thrown as is; the
        // declared return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
