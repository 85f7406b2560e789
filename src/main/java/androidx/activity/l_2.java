/*
 * Runnable whose kind code c selects what to do with target d. Kind 0 notifies an
 * OnBackPressedDispatcher, kind 1 recreates an Activity, and kind 2 deactivates a BaseFragment.
 * Any other kind posts a PipAction onto a fragment's view. Below API level 28 the Activity case
 * first tries a restart through fields held by c0.f_2, and it falls back to a plain recreate
 * whenever that route is skipped or fails.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.FrameLayout;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment;

import java.lang.reflect.Method;

import app.ads.BaseFragment;
import app.compat.ActivityCompatHelper;
import app.compat.StartTask;
import app.compat.StopTask;
import app.ui2.PipAction;

public final class l_2 implements Runnable {
  public final int c;
  public final Object d;

  public l_2(Object target, int kind) {
    super();
    this.c = kind;
    this.d = target;
  }

  @Override
  public final void run() {
    // Set only once the activity has already been recreated, so the fallback below does not
    // recreate it a second time.
    boolean dispatch = false;
    switch (this.c) {
      case 0: {
        ((OnBackPressedDispatcher) this.d).b();
        return;
      }
      case 1: {
        Activity activity = (Activity) this.d;
        final int base = ActivityCompatHelper.BASE_VERSION;
        // A finishing activity is left alone.
        if (!activity.isFinishing()) {
          Class<?> activityClass = c0.f_2.a;
          // From API level 28 the platform recreate is used directly.
          if (Build.VERSION.SDK_INT >= 28) {
            activity.recreate();
            dispatch = true;
          } else if ((c0.f_2.a() && c0.f_2.f == null)
              || (c0.f_2.e == null
                  && c0.f_2.d == null)) {
            // Reflective restart unavailable; handled by the plain recreate below
          } else {
            try {
              Object obj = c0.f_2.c.get(activity);
              if (obj != null) {
                Object obj2 = c0.f_2.b.get(activity);
                if (obj2 != null) {
                  final Application application = activity.getApplication();
                  final c0.f_2.a_2 activityLifecycleCallbacks =
                      new c0.f_2.a_2(activity);
                  // The callbacks are registered before the restart so that the posted StartTask
                  // and StopTask can act on them.
                  application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                  Handler handler = c0.f_2.g;
                  handler.post(new StartTask(activityLifecycleCallbacks, obj));
                  try {
                    if (c0.f_2.a()) {
                      Method restartMethod = c0.f_2.f;
                      restartMethod.invoke(obj2, new Object[] { obj, null, null, 0, false,
                        null, null, false, false });
                    } else {
                      activity.recreate();
                    }
                  } catch (Throwable failure) {
                    c0.f_2.g.post(
                        new StopTask(application, activityLifecycleCallbacks));
                    throw failure;
                  }
                  handler.post(
                      new StopTask(application, activityLifecycleCallbacks));
                  dispatch = true;
                }
              }
            } catch (Throwable th) {
              // Any failure falls through to the plain recreate below
            }
          }
          // Fall back to a plain recreate when the activity was not restarted above
          if (!dispatch) {
            activity.recreate();
            return;
          }
          return;
        }
        return;
      }
      case 2: {
        BaseFragment baseFragment = (BaseFragment) this.d;
        Object marker = BaseFragment.marker;
        baseFragment.setActive(false);
        return;
      }
      default: {
        PipFragment pipFragment = (PipFragment) this.d;
        final int defaultIndex = PipFragment.defaultIndex;
        dp.i_2.f(pipFragment, "this$0");
        // The view is looked up by id and cast, and the action is posted to it, so it runs from
        // that view's message queue after the current work.
        FrameLayout frameLayout = (FrameLayout) pipFragment.findViewCached(R.id.flGroup);
        frameLayout.post(new PipAction(pipFragment, 2));
        return;
      }
    }
  }
}
