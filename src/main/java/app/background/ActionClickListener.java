/*
 * One click listener serves many screens. The constructor stores a target object and an integer
 * id, and onClick switches on the id, casts the target to the type that id expects, and runs that
 * screen's action. The actions are: navigating back, finishing the activity, opening the store
 * page, running an action behind an ad step, asking for image permission before picking a file, or
 * opening network settings from the offline dialog. The target and id must be paired correctly
 * when the listener is built, because a mismatched pair throws ClassCastException on the first
 * click.
 */
package app.background;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.BackgroundFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.DrawFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsFragment;
import com.allelix.foto.collagemaker.ui.feature.result.save.SaveResultFragment;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.startup.AdController;

import go.app.sdk.dialog.OfflineDialog;

import java.util.Arrays;

import app.home.navigation.EditorGateCheck;
import app.home.navigation.FreeStyleNavigationAction;

import app.dialog2.ConfirmDialogFragment;

import app.velvetec.DrawFeatureResetAction;

import editor.callbacks.FragmentNav;

import freestyle.actions.ReplacePieceAction;

import media.PickFileAction;

import app.permission.PermissionRequest;

import sticker.entity.TextStyle;

import app.collage.util.CollageUtils;

import vc.EmptyListLambda;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the switch branch: 0 to 11 each have their own case, and any other value falls to the
    * default branch.
    */
   public final int id;
   /**
    * Held as Object and cast inside each branch, so its runtime type must be the one the id's
    * branch expects.
    */
   public final Object target;

   @Override
   public final void onClick(View it) {
      // Every branch ends in return, so cases never fall through into one another.
      switch (this.id) {
         case 0:
            {
               BackgroundFeatureFragment fragment = (BackgroundFeatureFragment) this.target;
               int flag = BackgroundFeatureFragment.DEFAULT_STATE;
               // Fails fast if the target is null, before any ad, navigation or refresh is
               // started.
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // The refresh is not called directly but wrapped and handed to showAdThen, so it
               // runs through the fragment's ad step.
               fragment.showAdThen(new RefreshBackgroundAction(fragment));
               return;
            }
         case 1:
            {
               StickerFeatureFragment fragment = (StickerFeatureFragment) this.target;
               int flag = StickerFeatureFragment.INITIAL_STATE;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // Cases 1, 2 and 8 share this behaviour: the button only pops back out of the
               // current feature screen.
               FragmentNav.navigateBack(fragment);
               return;
            }
         case 2:
            {
               TextColorsFragment fragment = (TextColorsFragment) this.target;
               int flag = TextColorsFragment.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               FragmentNav.navigateBack(fragment);
               return;
            }
         case 3:
            {
               SelectedFreeStyleFragment fragment = (SelectedFreeStyleFragment) this.target;
               int flag = SelectedFreeStyleFragment.INITIAL_VALUE;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               fragment.showAdThen(new ReplacePieceAction(fragment));
               return;
            }
         case 4:
            {
               FreeStyleTextAlignFragment fragment = (FreeStyleTextAlignFragment) this.target;
               int flag = FreeStyleTextAlignFragment.INITIAL_ALIGN;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // The clicked view is checked because it is passed to toggleStyle together with
               // TextStyle.BoldStyle.
               Intrinsics.checkNotNullExpressionValue(it, "it");
               fragment.toggleStyle(it, TextStyle.BoldStyle);
               return;
            }
         case 5:
            {
               HomeFragment fragment = (HomeFragment) this.target;
               int flag = HomeFragment.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               AdController adController = AdController.INSTANCE;
               // getActivity() returns null while the fragment is detached, and in that case the
               // click does nothing.
               FragmentActivity activity = fragment.getActivity();
               if (activity != null) {
                  // The activity, the gate check and the free-style navigation action all go to
                  // the ad controller, which decides between showing an ad and running the action.
                  adController.showAdOrRun(activity, EditorGateCheck.instance, new FreeStyleNavigationAction(fragment));
               }
               return;
            }
         case 6:
            {
               BgPIPBlurFragment fragment = (BgPIPBlurFragment) this.target;
               int flag = BgPIPBlurFragment.DEFAULT_FLAG;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // The shared EmptyListLambda instance is passed as the callback for denied
               // permissions.
               EmptyListLambda onDeny = EmptyListLambda.INSTANCE;
               Intrinsics.checkNotNullParameter(onDeny, "onDeny");
               // The request code 110 travels with the fragment into the action that is run once
               // permission is granted.
               PickFileAction pickFileAction = new PickFileAction(fragment, 110);
               PermissionRequest permissionRequest = new PermissionRequest<>(fragment, null);
               String[] permissions;
               // From API level 33, images need READ_MEDIA_IMAGES. Below that the request asks for
               // WRITE_EXTERNAL_STORAGE instead.
               if (Build.VERSION.SDK_INT >= 33) {
                  permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
               } else {
                  permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
               }
               // setPermissions is given a copy of the array, not the array itself.
               permissionRequest.setPermissions(Arrays.copyOf(permissions, permissions.length));
               // Both callbacks are assigned before launch() below, so they are already set when
               // the request starts.
               permissionRequest.onGranted = pickFileAction;
               permissionRequest.onDeniedList = onDeny;
               permissionRequest.launch();
               return;
            }
         case 7:
            {
               DrawFeatureFragment fragment = (DrawFeatureFragment) this.target;
               int flag = DrawFeatureFragment.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               fragment.showAdThen(new DrawFeatureResetAction(fragment));
               return;
            }
         case 8:
            {
               PipTextFontsFragment fragment = (PipTextFontsFragment) this.target;
               int flag = PipTextFontsFragment.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               FragmentNav.navigateBack(fragment);
               return;
            }
         case 9:
            {
               Fragment fragment = (SaveResultFragment) this.target;
               int flag = SaveResultFragment.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // requireActivity() throws if the fragment is not attached. finish() closes the
               // whole host activity, not just this fragment.
               fragment.requireActivity().finish();
               return;
            }
         case 10:
            {
               Fragment fragment = (SettingsFragment) this.target;
               int flag = SettingsFragment.NO_ID;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               Context context = fragment.requireContext();
               // The package name of the running app picks which store page is opened, so the link
               // always points at this app.
               String packageName = fragment.requireContext().getPackageName();
               Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
               CollageUtils.openMarketPage(context, packageName);
               return;
            }
         case 11:
            {
               OfflineDialog dialog = (OfflineDialog) this.target;
               int noValue = OfflineDialog.NO_VALUE;
               Intrinsics.checkNotNullParameter(dialog, "this$0");
               // If the dialog has no activity, no settings screen is opened, but the toast and
               // the analytics event below still run.
               Context hostContext = dialog.activity;
               if (hostContext != null) {
                  try {
                     // The first attempt catches any Throwable. The two fallbacks, the explicit
                     // settings component and then the general settings screen, catch only
                     // ActivityNotFoundException.
                     hostContext.startActivity(new Intent("android.settings.DATA_USAGE_SETTINGS"));
                  } catch (Throwable dataUsageError) {
                     try {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.Settings$DataUsageSummaryActivity"));
                        hostContext.startActivity(intent);
                     } catch (ActivityNotFoundException summaryError) {
                        try {
                           // This is the last resort, and if even general settings cannot be
                           // opened the failure is ignored.
                           hostContext.startActivity(new Intent("android.settings.SETTINGS"));
                        } catch (ActivityNotFoundException settingsError) {
                        }
                     }
                  }
               }
               // The toast is built on the application context rather than the dialog's context.
               Context applicationContext = dialog.getContext().getApplicationContext();
               Context context = dialog.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "context");
               // The global airplane_mode_on value defaults to 0 when it is missing. A stored 1
               // selects the message about turning off Airplane mode, and 0 selects the
               // mobile-data message. A duration of 1 is Toast.LENGTH_LONG.
               Toast.makeText(applicationContext,
                       (Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0 ? 1 : 0)
                       != 0 ? "Turn off Airplane mode  & switch Mobile data on to restore connection"
                       : "Switch Mobile data on to restore connection", 1).show();
               Context analyticsContext = dialog.getContext();
               Intrinsics.checkNotNullExpressionValue(analyticsContext, "context");
               // Any failure while logging is swallowed, so analytics can never break the click.
               try {
                  FirebaseAnalytics.getInstance(analyticsContext.getApplicationContext())
                          .logEvent("sdk_offline_prevention_turn_on", null);
               } catch (Throwable analyticsError) {
               }
               return;
            }
         default:
            {
               // Any id not matched above lands here and treats the target as a
               // ConfirmDialogFragment.
               ConfirmDialogFragment fragment = (ConfirmDialogFragment) this.target;
               ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.COMPANION;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               fragment.dismissSafely();
               ConfirmDialogFragment.Listener listener = fragment.getListener();
               return;
            }
      }
   }

   /**
    * The parameter order is target first and then id, the reverse of the field order, so callers
    * must match it.
    */
   public ActionClickListener(Object target, int id) {
      this.id = id;
      this.target = target;
   }
}
