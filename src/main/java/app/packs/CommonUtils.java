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
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.AppContextHolder;

import app.photo.na_2;
import app.photo.oa_2;
import app.photo.u4_2;
import app.photo.y4_2;
import app.photo.z3_2;

import com.allelix.foto.collagemaker.R;
import com.skydoves.colorpickerview.ColorPickerView;

import app.packs.h0_2;

import sticker.entity.ColorData;
import sticker.entity.FillColor;
import sticker.entity.SpanInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class CommonUtils implements y8.f_2, h7.c2_2 {
    public static final CommonUtils INSTANCE= new CommonUtils();
    public static final CommonUtils ALT_INSTANCE= new CommonUtils();
    public static h0_2 helper;
    public static u4_2 dataSource;
    /**
     * Walks the indices from g(), skipping any where m(i) is false, and calls callback with
     * (value, index as a double, the whole collection). A result equal to booleanz stops the walk
     * and returns only what was kept so far; with booleanz2 null every other result is kept at its
     * index, otherwise only results equal to booleanz2.
     */
    public static c7.f_2 filterEntries(c7.f_2 filterentries, z3_2 classaccess,
                                    c7.j_2 callback, Boolean booleanz, Boolean booleanz2) {

        c7.f_2 filteredentries= new c7.f_2();
        Iterator iterator= filterentries.g();
        while (iterator.hasNext()) {
            int i= (Integer) iterator.next();
            if (filterentries.m(i)) {
                c7.q invoke= callback.a(classaccess, Arrays.asList(new c7.q[]{filterentries.e(i),
                        new c7.i_2((double) i), filterentries}));

                if (invoke.v().equals(booleanz)) {
                    return filteredentries;
                }
                if (booleanz2 == null || invoke.v().equals(booleanz2)) {
                    filteredentries.l(i, invoke);
                }
            }
        }
        return filteredentries;
    }

    /**
     * Double and Long keep their type under key "value"; every other type, Integer and Boolean
     * included, is stored as its toString() text, and a null value throws NullPointerException.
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
     * Folds the collection with the callback in list.get(0); when the list has exactly two
     * elements, list.get(1) is the initial accumulator. fromStart false walks from the last index
     * down to 0.
     */
    public static c7.q reduce( c7.f_2 classaccess,
                                     z3_2 scope,
                                     List list, boolean fromStart) {
        y4_2.i("reduce", 1, list);
        y4_2.j("reduce", 2, list);
        c7.q callbackvalue= scope.b((c7.q) list.get(0));
        if (!(callbackvalue instanceof c7.j_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        c7.q accumulator= null;
        if (list.size() == 2) {
            accumulator= scope.b((c7.q) list.get(1));
            if (accumulator instanceof c7.h_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (!(classaccess.d() != 0)) {
            throw new IllegalStateException("Empty array with no initial value error");
        }
        c7.j_2 callback= (c7.j_2) callbackvalue;
        int size= classaccess.d();
        int start= fromStart ? 0 : (size - 1);
        int end= fromStart ? (size - 1) : 0;
        int step= fromStart ? 1 : -1;
        // With no initial value the element at start seeds the accumulator and is never passed to
        // the callback; for size 3 walking backwards, index 2 seeds and the callback sees indices
        // 1 then 0.
        if (accumulator == null) {
            c7.q startingValue = classaccess.e(start);
            start += step;
            accumulator= startingValue;
        }

        int i= start;
        while (true) {
            int last= end;
            int direction= step;
            // The product turns negative only once i has passed end in the walking direction, so
            // end itself is still visited.
            if ((last - i) * direction < 0) {
                break;
            }
            if (classaccess.m(i)) {
                accumulator= callback.a(scope, Arrays.asList(new c7.q[]{accumulator, classaccess.e(i), new c7.i_2((double) i),
                        classaccess}));

                // A c7.h_2 result aborts the whole fold instead of being carried into the next
                // step.
                if (accumulator instanceof c7.h_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
            i += step;
            step= direction;
            end= last;
        }
        return accumulator;
    }
    public static final void logMessage(vp.a_2 task, vp.c_2 queue, String str) {
        vp.d_2.j.getClass();
        // %-22s pads str on the right to 22 characters so the text after the colon starts in the
        // same column; longer strings are not cut.
        vp.d_2.i.fine(queue.f + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1)) + ": " + task.c);
    }
    /**
     * Bisects between currentpoint and currentcenter, halving the gap on each call: a 100 px gap
     * shrinks through 50, 25, 12, 6 and 3, so it stops after about six calls. When the picker's
     * b() is zero at the midpoint, the midpoint replaces currentpoint; otherwise it becomes the
     * new center.
     */
    public static Point findBoundaryPoint(ColorPickerView currentpicker, Point currentpoint, Point currentcenter) {
        int distancex= Math.abs(currentcenter.x - currentpoint.x) * Math.abs(currentcenter.x - currentpoint.x);
        double displacement= Math.sqrt(distancex + Math.abs(currentcenter.y - currentpoint.y) * Math.abs(currentcenter.y - currentpoint.y));
        // The cast truncates, so any distance below 4 px ends the search.
        if ((int) displacement <= 3) {//if the two points are within 3 px of each other
            return currentcenter;

        } else {
            Point midpoint= new Point((currentcenter.x + currentpoint.x)/2, (currentcenter.y + currentpoint.y)/2);
            if (currentpicker.b(midpoint.x, midpoint.y)==0) {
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
     * Only when kp.k_2.J(categoryId, MODALITY_LOCAL) holds are path and name joined to the asset
     * prefix; in every other case WEB_URL comes back unchanged and path and name are ignored.
     */
    public static final String buildAssetUrl(String categoryId, String path, String name) {
        return kp.k_2.J(categoryId, MODALITY_LOCAL) ? d0.b_2.a(LOCAL_URL, path, name) : WEB_URL;

    }

    // bytes above -65 are not UTF-8 continuation bytes
    public static boolean isUtf8CharStart(byte b) {
        // Java bytes are signed: continuation bytes 0x80 to 0xBF read as -128 to -65, so ASCII (0
        // to 127) and lead bytes (0xC0 and up, -64 to -1) return true.
        return b > -65;

    }



    /**
     * Rounds to the nearest whole unit, halves away from zero; the half-unit is added for positive
     * values and subtracted for negative ones because integer division truncates toward zero.
     * 1_499 ns gives "1 µs", 1_500 ns gives "2 µs", -1_500 ns gives "-2 µs".
     */
    public static final String formatDuration(long nanos) {
        String formattimestring;

        // Thresholds sit at 999.5 of the smaller unit so nothing prints as 1000: 999_499 ns is
        // "999 µs" but 999_500 ns is "1 ms".
        if (nanos<= -999_500_000) {
            // The trailing space after "s" keeps the unit two characters wide like "ms" and "µs".
            formattimestring= ((nanos - 500_000_000) / 1_000_000_000)+ " s ";
        } else if (nanos<= -999_500) {
            formattimestring= ((nanos - 500_000) / 1_000_000)+ " ms";
        } else if (nanos<= 0) {
            formattimestring= ((nanos- 500) / 1_000)+ " \u00B5s";
        } else if (nanos< 999_500) {
            formattimestring= ((nanos+ 500) / 1_000) +" \u00B5s";
        } else if (nanos< 999_500_000) {
            formattimestring= ((nanos+ 500_000) / 1_000_000)+ " ms";
        } else {
            formattimestring= ((nanos+ 500_000_000) / 1_000_000_000)+ " s ";
        }
        // %6s right-aligns into six columns, so "1 ms" becomes "  1 ms"; longer results are not
        // shortened.
        String formattedstring= String.format("%6s", Arrays.copyOf(new Object[]{String.valueOf(formattimestring)}, 1));
        return formattedstring;
    }


    /**
     * Display height in pixels minus the theme's action bar height and the value
     * androidx.activity.q.o gives for R.dimen._170sdp. Nothing clamps it, so it goes negative when
     * those exceed the display height.
     */
    public static final int getAvailableHeight() {
        TypedValue typedValue= new TypedValue();
        int actionBarHeight= 0;
        // AppContextHolder.context is read and null-checked before each use; a null context ends
        // the method with an exception instead of a height.
        Context context = AppContextHolder.context;
        if (context == null) {
            dp.i_2.n("context");
            throw null;
        }

        Resources.Theme theme= context.getTheme();
        // A theme with no actionBarSize counts the action bar as 0 px.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight= TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }

        Context context2 = AppContextHolder.context;
        if (context2 == null) {
            dp.i_2.n("context");
            throw null;
        }
        int feathureheight= androidx.activity.q.o(context2, R.dimen._170sdp);
        Context context1 = AppContextHolder.context;
        if (context1 == null) {
            dp.i_2.n("context");
            throw null;
        }

        return context1.getResources().getDisplayMetrics().heightPixels - actionBarHeight - feathureheight;
    }
    /**
     * Same as getAvailableHeight, but subtracts navigator_min_height and feature_height instead of
     * _170sdp; also unclamped.
     */
    public static final int getAvailableHeightWithNavigator() {
        TypedValue typedValue= new TypedValue();
        int actionbarheight= 0;
        Context context= AppContextHolder.context;
        if (context == null) {
            dp.i_2.n("context");
            throw null;
        }
       boolean resultz= context.getTheme().resolveAttribute(android.R.attr.actionBarSize,typedValue,true);
        if (resultz) {
            actionbarheight= TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        int navigatorheight;
        Context context2= AppContextHolder.context;
        if (context2 == null) {
            dp.i_2.n("context");
            throw null;
        }
        navigatorheight= androidx.activity.q.o(context2, R.dimen.navigator_min_height);

        int feathureheight;
        Context context3= AppContextHolder.context;
        if (context3 == null) {
            dp.i_2.n("context");
            throw null;
        }
        feathureheight= androidx.activity.q.o(context3, R.dimen.feature_height);
        Context context4= AppContextHolder.context;
        if (context4 == null) {
            dp.i_2.n("context");
            throw null;
        }
        return context4.getResources().getDisplayMetrics().heightPixels - actionbarheight - navigatorheight - feathureheight;
    }
    /**
     * Bounding box of the PointF elements, found in four separate passes for min x, min y, max x
     * and max y. Points (3,5), (1,8), (4,2) give left 1, top 2, right 4, bottom 8. An empty list
     * gives RectF(0, 0, 0, 0); a non-PointF element throws ClassCastException.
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
                    // Strict comparison keeps the first of equal values; Float.compare orders NaN
                    // above every number and -0.0 below 0.0.
                    if (Float.compare(minx, candidatex) > 0) {
                        next= candidate;
                        minx= candidatex;
                    }
                } while (iterator.hasNext());
            }
        }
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
        // This pass has no else branch: on an empty list next is still null from the max-x pass,
        // which is what makes bottom 0.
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

        return new RectF(left, top, right, bottom);
    }
    /**
     * When f_4's drawable is a dg.c_2, the point is pulled along its ray from the view center onto
     * the circle of radius min(width, height) / 2, and points already inside stay put. Any other
     * drawable uses the bisection search from the measured center.
     */
    public static Point clampPointToPicker(ColorPickerView colorpickerview, Point newpoint) {

        float xlocation;
        float ylocation;
        Point scalepoint;
        Point currentpoint;
        currentpoint= newpoint;
        Point centerpoint= new Point(colorpickerview.getMeasuredWidth() / 2, colorpickerview.getMeasuredHeight() / 2);
        int iscircle = 0;
        if ((colorpickerview.f_4.getDrawable() != null) && (colorpickerview.f_4.getDrawable() instanceof dg.c_2)) {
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
            if (sqrt > min) {
                // A 200 x 100 view has center (100, 50) and radius 50; (200, 50) lies 100 away,
                // ratio 0.5, so it maps to (150, 50). The int casts truncate, moving results up to
                // a pixel toward smaller coordinates.
                double ratio= min / sqrt;
                scaledx= (float) (x * ratio);
                scaledy= (float) (y * ratio);
            }

            scalepoint= new Point((int) (scaledx + xlocation), (int) (scaledy + ylocation));
            return scalepoint;
        }
        return findBoundaryPoint(colorpickerview, newpoint, centerpoint);
    }

    /**
     * Get-or-create of the lifecycle's coroutine scope without locking: a cached scope is returned
     * at once; otherwise a new one is built and published with compareAndSet.
     */
    public static final androidx.lifecycle.n_2 getLifecycleScope(androidx.lifecycle.s_2 lifecycleowner) {
        dp.i_2.f(lifecycleowner, "<this>");
        androidx.lifecycle.k_2 lifecycle= lifecycleowner.a();

        dp.i_2.e(lifecycle, "lifecycle");

        LifecycleCoroutineScopeImpl value;
        lp.z0_2 dispatcher;
        do {
            value= (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (value != null) {
                return value;
            }

            // A fresh job and context are built on every attempt; if another thread publishes
            // first, compareAndSet fails, this scope is dropped and the next pass returns the
            // published one.
            lp.f1 job= new lp.f1(null);
            rp.c_2 defaultdispatcher= lp.e0_2.a;
            dispatcher= qp.j_2.a;
            vo.f_2 scopecontext= vo.f_2.a_2.a_3.c(job, dispatcher.v0());
            value= new LifecycleCoroutineScopeImpl(lifecycle, scopecontext);

        } while (!lifecycle.a_5.compareAndSet(null, value));



        // Only the thread whose compareAndSet succeeded gets here, so concurrent callers do not
        // launch this twice.
        launchCoroutine( value, dispatcher.v0(), new androidx.lifecycle.o(value, null), 2);
        return value;
    }
    // last element of the progression from start to end with the given step
    public static final int coerceStepAligned(int start, int end, int step) {
        // Java % can return negatives, so each remainder is shifted into 0..step-1. start 1, end
        // 10, step 4 gives 10 - ((2 - 1) mod 4) = 9, the last of 1, 5, 9.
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

                return end - offset;
            }
        } else {
            // Step 0 throws; a negative step runs the same math with -step: start 10, end 1, step
            // -4 gives 1 + ((2 - 1) mod 4) = 2, the last of 10, 6, 2.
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

                return end + offset;
            }
        }

        // An empty progression, with start not before end in the step's direction, returns end
        // unchanged.
        return end;
    }

    /**
     * Bit 1 of mask replaces context with vo.h_2.c; bit 2 selects start mode 1. The merged context
     * gets the default dispatcher only when it has no entry under vo.e_2.a_2.c and is not that
     * dispatcher itself.
     */
    public static lp.t0_2 launchCoroutine(lp.v_2 coroutinescope, vo.f_2 context,
                                          cp.p_2 function2, int mask) {
        int startmode = 0;
        if ((mask & 1) != 0) {
            context = vo.h_2.c;
        }
        if ((mask & 2) != 0) {
            startmode = 1;
        }
        vo.f_2 newcontext= lp.r_2.a(coroutinescope.U(), context, true);
        rp.c_2 defaultDispatcher = lp.e0_2.a;

        if (newcontext != defaultDispatcher && newcontext.get(vo.e_2.a_2.c) == null) {
            newcontext= newcontext.plus(defaultDispatcher);
        }
        if (startmode == 0) {
            throw null;
        }

        lp.a_2 coroutine;
        if (startmode == 2) {
            coroutine= new lp.y0_2(newcontext, function2);
        } else {
            coroutine= new lp.e1_2(newcontext, true);
        }

        int b= t.g_2.b(startmode);
        if (b == 0) {
            startCoroutine(function2, coroutine, coroutine);
        } else if (b == 1) {
            // nothing to start here
        } else if (b == 2) {
            e.x_2.l(e.x_2.e(function2, coroutine, coroutine)).resumeWith(ro.l_2.a);
        } else if (b == 3) {
            // Runs the block on the calling thread with the coroutine's thread context installed,
            // restoring it in finally even when the block throws. A thrown exception completes the
            // coroutine as a failure; a result other than COROUTINE_SUSPENDED completes it at
            // once.
            Object invoke;
            try {
                vo.f_2 context2 = coroutine.d;
                Object updatethreadcontext = qp.p_2.b(context2, null);
                try {
                    invoke = function2.invoke(coroutine, coroutine);
                } finally {
                    qp.p_2.a(context2, updatethreadcontext);
                }
            } catch (Throwable throwable) {
                coroutine.resumeWith(wrapFailure(throwable));
                return coroutine;
            }

            if (invoke != wo.a_2.COROUTINE_SUSPENDED) {
                coroutine.resumeWith(invoke);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return coroutine;
    }

    // hands the task's result or failure to the delegate, in the delegate's thread context when undispatched
    public static final void resume(lp.d0_2 task, vo.d_2 delegate, boolean undispatched) {
        Object state= task.f();
        Throwable exception= task.c(state);
        Object result;
        if (exception != null) {
            result= wrapFailure(exception);
        } else {
            result= task.d(state);
        }
        // Undispatched, the inner continuation resumes on this thread under its own thread
        // context; delegate must then be a qp.c_2 or the cast throws.
        if (undispatched) {
            qp.c_2 continuation= (qp.c_2) delegate;
            vo.d_2 inner= continuation.g;
            Object threadstate= continuation.i;
            vo.f_2 context= inner.getContext();
            Object previousstate= qp.p_2.b(context, threadstate);
            lp.j1_2 completion;
            // A previous state equal to qp.p_2.a_5 leaves completion null, so the finally block
            // always restores the context.
            if (previousstate != qp.p_2.a_5) {
                completion= lp.r_2.c(inner, context, previousstate);
            } else {
                completion= null;
            }
            try {
                continuation.g.resumeWith(result);
            } finally {
                if (completion == null || completion.K()) {
                    qp.p_2.a(context, previousstate);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    /**
     * If starting throws, completion, which must be an lp.a_2, first receives the wrapped failure,
     * then the same throwable propagates to the caller.
     */
    public static void startCoroutine(cp.p_2 function2, Object receiver, vo.d_2 completion) {
        try {
            lp.x_2.m(e.x_2.l(e.x_2.e(function2, receiver, completion)), ro.l_2.a, null);
            return;
        } catch (Throwable throwable) {
            Object failure= wrapFailure(throwable);
            ((lp.a_2) completion).resumeWith(failure);
            throw throwable;
        }
    }

    /**
     * Three paths: an unchanged context runs the block inline in a qp.n_2 scope; a changed context
     * whose vo.e_2.a_2.c entry matches the old one runs undispatched, with the thread context
     * swapped and restored in finally; any other change starts an lp.c0_2 and returns what its K()
     * yields.
     */
    public static final Object withContext(vo.f_2 context, cp.p_2 function2, vo.d_2 completion) {
        vo.f_2 oldcontext= completion.getContext();
        vo.f_2 newcontext;
        if (!lp.r_2.b(context)) {
            newcontext= oldcontext.plus(context);
        } else {
            newcontext= lp.r_2.a(oldcontext, context, false);
        }
        lp.t0_2 job= newcontext.get(lp.t0_2.b_2.c);
        if (job != null) {
            e.x_2.f(job);
        }
        Object result;
        if (newcontext == oldcontext) {
            qp.n_2 scope= new qp.n_2<>(newcontext, completion);
            result= d.a_2.x(scope, scope, function2);
        } else {
            vo.e_2.a_2 key= vo.e_2.a_2.c;
            if (dp.i_2.a(newcontext.get(key), oldcontext.get(key))) {
                lp.j1_2 coroutine= new lp.j1_2<>(newcontext, completion);
                Object updatethreadcontext= qp.p_2.b(newcontext, null);
                try {
                    result= d.a_2.x(coroutine, coroutine, function2);
                } finally {
                    qp.p_2.a(newcontext, updatethreadcontext);
                }
            } else {
                lp.c0_2 coroutine= new lp.c0_2<>(newcontext, completion);
                startCoroutine(function2, coroutine, coroutine);
                result= coroutine.K();
            }
        }
        return result;
    }

    /**
     * Every color goes through withOpacity with opacity. Solid colors span the whole text,
     * palettes span one character each, and word colors span each SpanInfo range whose color is
     * non-zero.
     */
    public static final SpannableString  buildColoredText(FillColor fillcolor, String text, int opacity) {
        final int alpha= opacity;
        SpannableString spannablestring;

        dp.i_2.f(fillcolor, "<this>");
        dp.i_2.f(text, "text");
        spannablestring= new SpannableString(text);
        if (fillcolor instanceof FillColor.SolidColor) {
            spannablestring.setSpan(new ForegroundColorSpan(withOpacity(((FillColor.SolidColor) fillcolor).getColor(), alpha)), 0, spannablestring.length(), 33);
        } else {
            if (fillcolor instanceof FillColor.Palette) {
                List<ColorData> paletteDataList  = ((FillColor.Palette) fillcolor).getColorDataPalette();
                int listsize= paletteDataList.size();
                int paletteindex= 0;
                int i= 0;
                while (true) {
                    if (i < spannablestring.length() == false) {
                        break;
                    }

                    int nextindex= i + 1;
                    // paletteindex % listsize repeats the palette every listsize characters; an
                    // empty palette with non-empty text throws ArithmeticException, and a null
                    // entry throws NullPointerException.
                    Objects.requireNonNull(paletteDataList.get(paletteindex % listsize));
                    int color= 0;

                    ForegroundColorSpan spannable= new ForegroundColorSpan(withOpacity(color, alpha));
                    spannablestring.setSpan(spannable, i, nextindex, 33);
                    paletteindex += 1;
                    i= nextindex;
                }
            } else if (fillcolor instanceof FillColor.WordColor) {
                ArrayList<SpanInfo> coloredspans= new ArrayList<>();
                for (Object objectz : ((FillColor.WordColor) fillcolor).getSpansInfo()) {
                    SpanInfo element= (SpanInfo) objectz;
                    if (element.getColor() != 0) {
                        coloredspans.add(element);
                    }
                }

                for (SpanInfo spaninfo : coloredspans)  {
                    int start = i8.e_2.c(spaninfo.getStartInclusive(), spannablestring.length());
                    int end = i8.e_2.c(spaninfo.getEndExclusive(), spannablestring.length());
                    spannablestring.setSpan(new ForegroundColorSpan(withOpacity(spaninfo.getColor(), alpha)), start, end, 33);

                }
            }
        }

        return spannablestring;

    }

    /**
     * A missing key or stored null yields defaultvalue; subclasses of type are accepted. Bundles
     * hold boxed values, so type must be a wrapper such as Long.class; long.class never matches
     * and throws.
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
     * Wrapping lets a failure travel as an ordinary result value; throwIfFailure unwraps and
     * rethrows it.
     */
    public static final Object wrapFailure(Throwable throwable) {
        dp.i_2.f(throwable, "exception");
        return new ro.h_2.a_2(throwable);

    }


    public static final NavController findNavController(Fragment fragment) {
        dp.i_2.g(fragment, "$this$findNavController");
        NavController navController= NavHostFragment.D0(fragment);

        dp.i_2.b(navController, "NavHostFragment.findNavController(this)");

        return navController;
    }
    /**
     * Only a BitmapDrawable is accepted; any other Drawable throws ClassCastException.
     */
    public static final Bitmap toBitmap(Drawable drawable) {

        dp.i_2.f(drawable, "drawable");

        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Opacity 255 returns color untouched without calling g0.a_2.e.
     */
    public static final int withOpacity(int color, int opacity) {
        if (opacity == 255) {
            return color;
        }

        return g0.a_2.e(color, opacity);
    }

    public static final boolean isSupportedMode(int imagemode) {

        boolean check;
        check = imagemode == 1 || imagemode == 2;
        return check ;
    }

    /**
     * True only when every bit of source is set in the event's source; source 0 always matches.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        int expectedevent= source;
        return (event.getSource() & expectedevent) == expectedevent ;
    }

    public static final RectF createRect(int width, int height) {
        float origin = 0;

        return new RectF(origin, origin, width, height);
    }
    /**
     * The same reference, both null included, is equal; a null oldItem against a non-null newItem
     * is unequal; otherwise oldItem.equals decides.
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
     * Values that are not wrapped failures, null included, pass through without effect.
     */
    public static final void throwIfFailure(Object objectz) {
        if (objectz instanceof ro.h_2.a_2) {
            throw rethrow(((ro.h_2.a_2) objectz).c);
        }
    }

    /**
     * The cast is erased, so checked throwables escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e); it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e)
            throws T {
        throw (T) e;
    }

    @Override
    public Object D_2() {
        h7.d2_2 instance= h7.e2_2.b;
        return (int) ((oa_2) na_2.d_4.c.D()).D();

    }


    @Override
    public void a(y8.e_2 formerror) {
        Log.e("UserMessagingPlatform" ,"Failed to load and cache a form, error=" + formerror.b );
    }

}
