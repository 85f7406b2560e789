/*
 * Groups thin static wrappers around Activity calls, with each nested class forwarding straight to
 * one platform method, plus two callback interfaces for permission results and completion. No
 * wrapper checks the running API level. finishAffinity, requestPermissions and requireViewById
 * exist only from API 16, 23 and 28, so callers must check the version before using a nested
 * class.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class ActivityCompatHelper extends ContextCompat {
    public static final int BASE_VERSION;

    public static final class Api16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResultWithOptions(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSenderForResultWithOptions(Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    public static final class Api23Impl {
        /**
         * The argument must be a SharedElementCallback.OnSharedElementsReadyListener; any other
         * object fails with ClassCastException.
         */
        public static void notifySharedElementsReady(Object obj) {
            ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    public static final class Api28Impl {
        /**
         * The cast is unchecked, so T is whatever the caller assigns to. A view of another type
         * fails with ClassCastException at the caller, and a missing id throws from
         * requireViewById itself.
         */
        public static <T extends View> T requireViewById(Activity activity, int id) {
            return (T)activity.requireViewById(id);
        }
    }

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface RequestCallback {
        void onCompleted();
    }

    static {
        BASE_VERSION = 0;
    }
}
