/*
 * Routes one click to one of nine actions, picked by an integer code fixed at construction, and
 * casts the stored target to the class that code expects. Codes 1, 2, 3 and 5 navigate back from a
 * fragment. Code 0 clears a collage selection, 4 hands home navigation to an ad controller, 6
 * opens a web page, and 7 opens system settings, shows a toast and logs an analytics event. Any
 * other code confirms a dialog. If the target's class does not match the code, onClick throws
 * ClassCastException.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.BaseCollage;
import app.dialog2.ConfirmDialogFragment;
import app.home.navigation.PipGateCheck;
import app.startup.AdController;
import app.home.navigation.SelectPipNavigationAction;
import app.web.WebUtils;

import com.telvivo.view.CollageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment;
import com.allelix.foto.collagemaker.ui.feature.result.preview.PreviewFragment;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;

import go.app.sdk.dialog.OfflineDialog;

import editor.callbacks.FragmentNav;

/**
 * Click listener shared by several screens; the type selects which action
 * runs on the target.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Codes 0 to 7 select a branch; any other value, including negatives, falls to the
     * confirm-dialog branch.
     */
    public final int type;
    /**
     * Held as Object, so the class must match the type; for example, type 4 needs a HomeFragment.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CollageView collageView = (CollageView) target;
                // The selection is cleared before the listener is called, so the listener runs
                // after the clear; with no listener, only the clear happens.
                collageView.clearSelection();
                BaseCollage.PieceUnSelectedListener unSelectedListener = collageView.getUnSelectedListener();
                if (unSelectedListener != null) {
                    unSelectedListener.onPieceUnSelected();
                }
                break;
            }
            case 1:
                FragmentNav.navigateBack((LayoutFeatureFragment) target);
                break;
            case 2:
                FragmentNav.navigateBack((TextColorsFragment) target);
                break;
            case 3:
                FragmentNav.navigateBack((FreeStyleTextAlignFragment) target);
                break;
            case 4: {
                HomeFragment homeFragment = (HomeFragment) target;
                PipGateCheck gateCheck = PipGateCheck.INSTANCE;
                // getActivity returns null when the fragment is not attached; the click then does
                // nothing, with no ad and no navigation.
                FragmentActivity host = homeFragment.getActivity();
                if (host != null) {
                    // Navigation is passed in as an action object instead of being performed here.
                    AdController.INSTANCE.showAdOrRun(host, gateCheck, new SelectPipNavigationAction(homeFragment));
                }
                break;
            }
            case 5:
                FragmentNav.navigateBack((PreviewFragment) target);
                break;
            case 6: {
                Fragment settingsFragment = (SettingsFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached.
                WebUtils.openUrl(settingsFragment.requireContext(), "https://developer.example/home");
                break;
            }
            case 7: {
                OfflineDialog offlineDialog = (OfflineDialog) target;
                Context hostContext = offlineDialog.getHostContext();
                // With a null host context no settings screen is tried, but the toast and logging
                // below still run.
                if (hostContext != null) {
                    // Fall back to more general settings screens when a specific one is missing
                    try {
                        hostContext.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                        try {
                            hostContext.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                        } catch (ActivityNotFoundException e1) {
                            try {
                                hostContext.startActivity(new Intent("android.settings.SETTINGS"));
                            } catch (ActivityNotFoundException e2) {
                            }
                        }
                    }
                }
                Toast.makeText(offlineDialog.getContext().getApplicationContext(),
                        "Switch Wi-fi on to restore connection", Toast.LENGTH_LONG).show();
                Context context = offlineDialog.getContext();
                // Any Throwable from analytics is swallowed, so a logging failure cannot break the
                // click.
                try {
                    FirebaseAnalytics.getInstance(context.getApplicationContext())
                            .logEvent("sdk_offline_prevention_turn_on", null);
                } catch (Throwable e) {
                }
                break;
            }
            default: {
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) target;
                // The confirmed flag is set before dismissal, and the listener is called only
                // after dismiss.
                dialog.setConfirmed(true);
                dialog.dismiss();
                ConfirmDialogFragment.Listener listener = dialog.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
        }
    }

}
