/*
 * Static helpers with no per-instance state, used across the app for Bundle values, colour-picker
 * geometry, text colouring, screen-height budgeting and Kotlin interop. clampPointToPicker keeps a
 * touch point on the picker: for the hue palette it works this out directly, and for any other
 * drawable it hands off to findBoundaryPoint, which in turn samples pixels through colorAt.
 * buildColoredText builds colour spans and runs every colour through withOpacity. Both height
 * helpers read the global AppContextHolder.context, so that field must be set before either is
 * called. wrapFailure and throwIfFailure are a matched pair over Kotlin's Result failure object.
 */
package app.packs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import core.AppContextHolder;


import com.allelix.foto.collagemaker.R;
import com.skydoves.colorpickerview.ColorPickerView;


import app.model.ColorData;
import sticker.entity.FillColor;
import sticker.entity.SpanInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class CommonUtils {
    public static final CommonUtils INSTANCE= new CommonUtils();
    public static final CommonUtils ALT_INSTANCE= new CommonUtils();

    /**
     * Only Double and Long keep their type under the key "value"; everything else is stored via
     * toString(), so an Integer 5 is stored as the String "5", and a null input throws
     * NullPointerException.
     */
    public static void putValueInBundle(Bundle outputbundle, Object inputvalue) {
        if (inputvalue instanceof Double) {
            outputbundle.putDouble("value", ((Double) inputvalue).doubleValue());
        } else if (inputvalue instanceof Long) {
            outputbundle.putLong("value", ((Long) inputvalue).longValue());
        } else {
            outputbundle.putString("value", inputvalue.toString());
        }

    }
    /**
     * Bisects between currentpoint and currentcenter, halving the gap on each call: a 100 px gap
     * shrinks through 50, 25, 12, 6 and 3, so it stops after about six calls. When the picker's
     * colour is zero at the midpoint, the midpoint replaces currentpoint; otherwise it becomes the
     * new center.
     */
    /** The palette colour under (x, y); 0 (transparent) outside the palette. */
    private static int colorAt(ColorPickerView picker, int x, int y) {
        // The private getColorFromBitmap is reached by reflection. Any reflective failure also
        // yields 0, which findBoundaryPoint reads the same as a point outside the palette.
        try {
            java.lang.reflect.Method method = ColorPickerView.class.getDeclaredMethod("getColorFromBitmap", float.class, float.class);
            method.setAccessible(true);
            return (Integer) method.invoke(picker, (float) x, (float) y);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * A zero-colour midpoint always replaces currentpoint and any other midpoint replaces
     * currentcenter. The returned point is therefore the last midpoint found on the non-zero side,
     * or the starting center when the first gap is already 3 px or less.
     */
    public static Point findBoundaryPoint(ColorPickerView currentpicker, Point currentpoint, Point currentcenter) {
        int distancex= Math.abs(currentcenter.x - currentpoint.x) * Math.abs(currentcenter.x - currentpoint.x);
        double displacement= Math.sqrt(distancex + Math.abs(currentcenter.y - currentpoint.y) * Math.abs(currentcenter.y - currentpoint.y));
        // The distance is truncated before the test, so a gap of 3.9 px counts as 3 and ends the
        // recursion.
        if ((int) displacement <= 3) {//if the two points are within 3 px of each other
            return currentcenter;

        } else {
            // Integer division truncates toward zero, so the midpoint of x 3 and 8 is 5.
            Point midpoint= new Point((currentcenter.x + currentpoint.x)/2, (currentcenter.y + currentpoint.y)/2);
            if (colorAt(currentpicker, midpoint.x, midpoint.y)==0) {
                return findBoundaryPoint(currentpicker, midpoint,currentcenter);
            } else {
                return findBoundaryPoint(currentpicker, currentpoint, midpoint);
            }
        }
    }
   static String MODALITY_LOCAL= "Local";
    private static String LOCAL_URL= "file:///android_asset/";
    private static String WEB_URL= "url here";

    /**
     * Only when categoryId contains MODALITY_LOCAL are path and name joined to the asset
     * prefix; in every other case WEB_URL comes back unchanged and path and name are ignored.
     */
    public static final String buildAssetUrl(String categoryId, String path, String name) {
        // The test is a case-sensitive substring match, so any id containing "Local" takes the
        // asset branch. A null categoryId throws NullPointerException.
        return categoryId.contains(MODALITY_LOCAL) ? LOCAL_URL + path + name : WEB_URL;

    }

    // bytes above -65 are not UTF-8 continuation bytes
    public static boolean isUtf8CharStart(byte b) {
        // Java bytes are signed, so 0x80..0xBF map to -128..-65 and fail this test, while ASCII
        // (0..127) and lead bytes 0xC0..0xFF (-64..-1) pass.
        return b > -65;

    }



    /**
     * Picks seconds, milliseconds or microseconds by magnitude and rounds half away from zero in
     * that unit. Negative values use mirrored thresholds and subtract the half unit instead of
     * adding it.
     */
    public static final String formatDuration(long nanos) {
        String formattimestring;

        // The cut-offs sit at 999.5 of the smaller unit, so a value that would round up to 1000
        // moves to the larger unit instead. For example, 999_500 ns goes to the ms branch as
        // (999_500 + 500_000) / 1_000_000 = 1, giving "1 ms".
        if (nanos<= -999_500_000) {
            formattimestring= ((nanos - 500_000_000) / 1_000_000_000)+ " s ";
        } else if (nanos<= -999_500) {
            formattimestring= ((nanos - 500_000) / 1_000_000)+ " ms";
        } else if (nanos<= 0) {
            formattimestring= ((nanos- 500) / 1_000)+ " \u00B5s";
        } else if (nanos< 999_500) {
            // Example: 1_499 ns gives (1_499 + 500) / 1_000 = 1, so "1 µs".
            formattimestring= ((nanos+ 500) / 1_000) +" \u00B5s";
        } else if (nanos< 999_500_000) {
            formattimestring= ((nanos+ 500_000) / 1_000_000)+ " ms";
        } else {
            formattimestring= ((nanos+ 500_000_000) / 1_000_000_000)+ " s ";
        }
        // Left-pads to at least six characters, so "1 ms" becomes "  1 ms". The seconds strings
        // carry a trailing space, so they fill one more column.
        String formattedstring= String.format("%6s", Arrays.copyOf(new Object[]{String.valueOf(formattimestring)}, 1));
        return formattedstring;
    }


    /**
     * Screen height in pixels minus the theme's action-bar size and the _170sdp dimension. The
     * action-bar part is 0 when the theme does not resolve actionBarSize.
     */
    public static final int getAvailableHeight() {
        TypedValue typedValue= new TypedValue();
        int actionBarHeight= 0;
        Context context = AppContextHolder.context;
        // An unset AppContextHolder.context throws UninitializedPropertyAccessException here,
        // before any measuring is done.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        Resources.Theme theme= context.getTheme();
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight= TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }

        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        int feathureheight= context2.getResources().getDimensionPixelSize(R.dimen._170sdp);
        Context context1 = AppContextHolder.context;
        if (context1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        // Example: heightPixels 2000, action bar 168 and dimension 510 give 2000 - 168 - 510 =
        // 1322. The result can go negative on a short screen.
        return context1.getResources().getDisplayMetrics().heightPixels - actionBarHeight - feathureheight;
    }
    /**
     * Same budget as getAvailableHeight, but it subtracts navigator_min_height as well as
     * feature_height instead of _170sdp.
     */
    public static final int getAvailableHeightWithNavigator() {
        TypedValue typedValue= new TypedValue();
        int actionbarheight= 0;
        Context context= AppContextHolder.context;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
       boolean resultz= context.getTheme().resolveAttribute(android.R.attr.actionBarSize,typedValue,true);
        if (resultz) {
            actionbarheight= TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        int navigatorheight;
        Context context2= AppContextHolder.context;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        navigatorheight= context2.getResources().getDimensionPixelSize(R.dimen.navigator_min_height);

        int feathureheight;
        Context context3= AppContextHolder.context;
        if (context3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        feathureheight= context3.getResources().getDimensionPixelSize(R.dimen.feature_height);
        Context context4= AppContextHolder.context;
        if (context4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context4.getResources().getDisplayMetrics().heightPixels - actionbarheight - navigatorheight - feathureheight;
    }
    /**
     * Makes four passes over the list to find the smallest x, smallest y, largest x and largest y.
     * Every element must be a PointF, or a ClassCastException is thrown.
     */
    public static final RectF computeBoundingRect(List list) {

        Iterator iterator= list.iterator();
        Object next;

        if (!iterator.hasNext()) {
            next= null;
        } else {

            next= iterator.next();

            if (iterator.hasNext()) {
                float minx= ((PointF) next).x;
                do {
                    Object candidate;
                    Object current= candidate= iterator.next();
                    float candidatex= ((PointF) current).x;
                    // The comparison is strict, so on a tie the earlier point is kept.
                    if (Float.compare(minx, candidatex) > 0) {
                        next= candidate;
                        minx= candidatex;
                    }
                } while (iterator.hasNext());
            }
        }
        // An empty list leaves every edge at 0, giving RectF(0, 0, 0, 0). A single point gives a
        // zero-size rect at that point.
        float left= (next != null) ? ((PointF) next).x : 0.0F;
        Iterator iterator2= list.iterator();

        if (!iterator2.hasNext()) {
            next= null;
        } else {

            next= iterator2.next();

            if (iterator2.hasNext()) {
                float miny= ((PointF) next).y;
                do {
                    Object candidate;
                    Object current= candidate = iterator2.next();
                    float candidatey= ((PointF) current).y;
                    if (Float.compare(miny, candidatey) > 0) {
                        next= candidate;
                        miny= candidatey;
                    }
                } while (iterator2.hasNext());
            }
        }
        float top= (next != null) ? ((PointF) next).y : 0.0F;
        Iterator iterator1= list.iterator();
        if (!iterator1.hasNext()) {
            next= null;
        } else {

            next= iterator1.next();

            if (iterator1.hasNext()) {
                float maxx= ((PointF) next).x;
                do {
                    Object candidate;
                    Object current= candidate= iterator1.next();
                    float candidatex= ((PointF) current).x;
                    if (Float.compare(maxx, candidatex) < 0) {
                        next= candidate;
                        maxx= candidatex;
                    }
                } while (iterator1.hasNext());
            }
        }
        float right= (next != null) ? ((PointF) next).x : 0.0F;
        Iterator iterator12= list.iterator();
        if (iterator12.hasNext()) {
            next= iterator12.next();
            if (iterator12.hasNext()) {
                float maxy= ((PointF) next).y;
                do {
                    Object candidate;
                    Object current= candidate= iterator12.next();
                    float candidatey= ((PointF) current).y;
                    if (Float.compare(maxy, candidatey) < 0) {
                        next= candidate;
                        maxy= candidatey;
                    }
                } while (iterator12.hasNext());
            }
        }
        float bottom;
        PointF bottompoint= (PointF) next;
        if (bottompoint != null) {
            bottom = bottompoint.y;
        } else {
            bottom = 0.0F;
        }

        // Example: points (1, 5) and (4, 2) give left 1, top 2, right 4, bottom 5.
        return new RectF(left, top, right, bottom);
    }
    /**
     * When the picker shows its hue palette, the point is pulled along its ray from the view center onto
     * the circle of radius min(width, height) / 2, and points already inside stay put. Any other
     * drawable uses the bisection search from the measured center.
     */
    public static Point clampPointToPicker(ColorPickerView colorpickerview, Point newpoint) {

        float xlocation;
        float ylocation;
        Point scalepoint;
        Point currentpoint;
        currentpoint= newpoint;
        // This center uses the measured size and is used only by the bisection path. The circle
        // branch uses getWidth()/getHeight() instead.
        Point centerpoint= new Point(colorpickerview.getMeasuredWidth() / 2, colorpickerview.getMeasuredHeight() / 2);
        int iscircle = 0;
        if (colorpickerview.isHuePalette()) {
            iscircle=1;
        }
        if (iscircle != 0) {
            // keep the point inside the circle inscribed in the view
            xlocation= colorpickerview.getWidth() * 0.5F;
            ylocation= colorpickerview.getHeight() * 0.5F;
            float x= currentpoint.x - xlocation;
            float y= currentpoint.y - ylocation;
            float min= Math.min(xlocation, ylocation);
            double sqrt= Math.sqrt((y * y) + (x * x));
            float scaledx= x;
            float scaledy= y;
            // Example: in a 400x300 view, the point (400, 150) is offset (200, 0) with radius 150.
            // The ratio 0.75 scales the offset to (150, 0), giving (350, 150).
            if (sqrt > min) {
                double ratio= min / sqrt;
                scaledx= (float) (x * ratio);
                scaledy= (float) (y * ratio);
            }

            // Casting to int truncates the clamped coordinates toward zero.
            scalepoint= new Point((int) (scaledx + xlocation), (int) (scaledy + ylocation));
            return scalepoint;
        }
        // The search starts with newpoint as the outer end and the view center as the inner end.
        return findBoundaryPoint(colorpickerview, newpoint, centerpoint);
    }

    // last element of the progression from start to end with the given step
    public static final int coerceStepAligned(int start, int end, int step) {
        // Java's % keeps the sign of the dividend, so both remainders are lifted into [0, step)
        // before they are compared. For example, -1 % 3 is -1, which becomes 2.
        if (step > 0) {
            if (start < end) {
                int endmod = end % step;

                if (endmod < 0) {
                    endmod += step;
                }

                int startmod = start % step;

                if (startmod < 0) {
                    startmod += step;
                }

                int diff = (endmod - startmod) % step;
                int offset = diff;
                if (diff < 0) {
                    offset = diff + step;
                }

                // Example: start 0, end 10, step 3 gives endmod 1, startmod 0 and offset 1, so the
                // result is 9 (0, 3, 6, 9).
                return end - offset;
            }
        } else {
            // Reached only when step <= 0, so this test rejects exactly zero.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            if (start > end) {
                int absstep = -step;
                int startmod = start % absstep;

                if (startmod < 0) {
                    startmod += absstep;
                }

                int endmod = end % absstep;

                if (endmod < 0) {
                    endmod += absstep;
                }

                int diff = (startmod - endmod) % absstep;
                int offset = diff;
                if (diff < 0) {
                    offset = diff + absstep;
                }

                // Example: start 10, end 0, step -3 gives startmod 1, endmod 0 and offset 1, so
                // the result is 1 (10, 7, 4, 1).
                return end + offset;
            }
        }

        // When the progression runs away from end (start >= end with a positive step, or start <=
        // end with a negative step), end is returned unchanged.
        return end;
    }





    /**
     * Colours the text according to the FillColor variant, applying opacity to every span colour.
     * Any other FillColor subtype returns the text with no spans.
     */
    public static final SpannableString  buildColoredText(FillColor fillcolor, String text, int opacity) {
        final int alpha= opacity;
        SpannableString spannablestring;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fillcolor, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        spannablestring= new SpannableString(text);
        if (fillcolor instanceof FillColor.SolidColor) {
            spannablestring.setSpan(new ForegroundColorSpan(withOpacity(((FillColor.SolidColor) fillcolor).getColor(), alpha)), 0, spannablestring.length(), 33);
        } else {
            if (fillcolor instanceof FillColor.Palette) {
                List<ColorData> paletteDataList  = ((FillColor.Palette) fillcolor).getColorDataPalette();
                // Each UTF-16 char gets its own span, and the palette repeats cyclically. With 3
                // colours, "hello" uses colours 0, 1, 2, 0, 1. An empty palette with non-empty
                // text throws ArithmeticException from % 0.
                int listsize= paletteDataList.size();
                int paletteindex= 0;
                int i= 0;
                while (true) {
                    if (i < spannablestring.length() == false) {
                        break;
                    }

                    int nextindex= i + 1;
                    ColorData colordata= Objects.requireNonNull(paletteDataList.get(paletteindex % listsize));
                    int color= colordata.getValue();

                    ForegroundColorSpan spannable= new ForegroundColorSpan(withOpacity(color, alpha));
                    spannablestring.setSpan(spannable, i, nextindex, 33);
                    paletteindex += 1;
                    i= nextindex;
                }
            } else if (fillcolor instanceof FillColor.WordColor) {
                // Spans whose colour is 0 are dropped and leave that range uncoloured.
                ArrayList<SpanInfo> coloredspans= new ArrayList<>();
                for (Object objectz : ((FillColor.WordColor) fillcolor).getSpansInfo()) {
                    SpanInfo element= (SpanInfo) objectz;
                    if (element.getColor() != 0) {
                        coloredspans.add(element);
                    }
                }

                for (SpanInfo spaninfo : coloredspans)  {
                    // Both bounds are clamped to the text length, so a span past the end is cut
                    // short rather than rejected.
                    int start = Math.min(spaninfo.getStartInclusive(), spannablestring.length());
                    int end = Math.min(spaninfo.getEndExclusive(), spannablestring.length());
                    spannablestring.setSpan(new ForegroundColorSpan(withOpacity(spaninfo.getColor(), alpha)), start, end, 33);

                }
            }
        }

        return spannablestring;

    }

    /**
     * A missing key or a null value returns defaultvalue. Subclasses are accepted, so an Integer
     * passes for type Number, while a String stored where Integer is expected throws
     * IllegalStateException.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultvalue) {
        Object value= bundle.get(key);
        if (value == null) {
            return defaultvalue;
        }
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    /**
     * Produces Kotlin's internal Result failure object. throwIfFailure rethrows the wrapped
     * throwable when given this object.
     */
    public static final Object wrapFailure(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "exception");
        return kotlin.ResultKt.createFailure(throwable);

    }


    /**
     * A thin wrapper around NavHostFragment.findNavController that adds a non-null check on the
     * fragment.
     */
    public static final NavController findNavController(Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        NavController navController= NavHostFragment.findNavController(fragment);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");

        return navController;
    }
    /**
     * The cast accepts only BitmapDrawable; other drawables throw ClassCastException.
     */
    public static final Bitmap toBitmap(Drawable drawable) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "drawable");

        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Opacity 255 returns color untouched without calling setAlphaComponent.
     */
    public static final int withOpacity(int color, int opacity) {
        if (opacity == 255) {
            return color;
        }

        // Replaces only the alpha byte and keeps RGB. For example, 0xFF112233 with opacity 128
        // becomes 0x80112233.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, opacity);
    }

    /**
     * Only modes 1 and 2 are accepted.
     */
    public static final boolean isSupportedMode(int imagemode) {

        boolean check;
        check = imagemode == 1 || imagemode == 2;
        return check ;
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        int expectedevent= source;
        // Every bit of source must be set on the event; a mask with two bits set fails when the
        // event carries only one of them.
        return (event.getSource() & expectedevent) == expectedevent ;
    }

    /**
     * The rect always starts at the origin, so width and height become right and bottom.
     */
    public static final RectF createRect(int width, int height) {
        float origin = 0;

        return new RectF(origin, origin, width, height);
    }
    /**
     * The same reference, including both null, is equal. A null oldItem with a non-null newItem is
     * not. Otherwise oldItem.equals(newItem) decides, including when newItem is null.
     */
    public static boolean equalsNullSafe(Object oldItem, Object newItem) {
        boolean check;
        if (oldItem != newItem) {
            if (oldItem != null) {
                check = oldItem.equals(newItem);
                if (!check) {
                    return false;
                }

                return check;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns normally for any value that is not a Result failure.
     */
    public static final void throwIfFailure(Object objectz) {
        kotlin.ResultKt.throwOnFailure(objectz);
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause at the call
     * site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e)
            throws T {
        throw (T) e;
    }




}
