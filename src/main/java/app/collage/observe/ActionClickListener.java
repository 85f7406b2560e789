/*
 * Routes click events from several screens through one View.OnClickListener class. The constructor
 * stores an owner object and an integer kind. onClick switches on kind, casts owner to the type
 * that branch expects, and calls one action on it. Kinds 0 to 5 each name a fixed owner type, and
 * any other value falls to the StateNetworkView branch. The pairing of kind and owner is checked
 * only by the cast when a click happens.
 */
package app.collage.observe;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment;
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align.PipTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;
import kotlin.jvm.internal.Intrinsics;
import billing.PremiumBilling;
import sticker.entity.TextAlignment;
import sticker.entity.TextStyle;
import app.packs.CommonUtils;
import app.fragment.base.RateDialog;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values outside 0 to 5, including negatives, all take the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch chosen by kind, or onClick throws
     * ClassCastException on the first click.
     */
    public final Object owner;

    public ActionClickListener(Object owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                CollageFragment this$0 = (CollageFragment) owner;
                int ignored = CollageFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // On API 33 and later the fragment continues at once. Below 33 the click first
                // goes through PermissionActivity's launcher, with a ReloadAction built around the
                // fragment.
                boolean NOTIFICATION = Build.VERSION.SDK_INT >= 33;
                if (!NOTIFICATION) {
                    PermissionActivity.Launcher nApp = PermissionActivity.LAUNCHER;
                    PermissionActivity.Launcher.request(this$0, new ReloadAction(this$0));
                } else {
                    CollageFragment.continueAfterPermission(this$0);
                }
                break;
            }

            case 1: {
                TextAlignFragment this$0 = (TextAlignFragment) owner;
                int r = TextAlignFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Fails with an exception if the clicked view is null. The view itself is passed
                // on as the item whose strike style is toggled.
                Intrinsics.checkNotNullExpressionValue(v, "it");
                this$0.toggleItemSelection(v, TextStyle.StrikeStyle);
                break;
            }

            case 2: {
                FreeStyleFragment this$0 = (FreeStyleFragment) owner;
                int t = FreeStyleFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showExitDialog();
                break;
            }

            case 3: {
                PipTextAlignFragment this$0 = (PipTextAlignFragment) owner;
                int ignored = PipTextAlignFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(v, "it");
                // Sets right alignment on the text; the clicked view is checked for null but not
                // otherwise used.
                this$0.setAlignment(TextAlignment.ALIGN_RIGHT);
                break;
            }

            case 4: {
                RateDialog this$0 = (RateDialog) owner;
                int u = RateDialog.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            }
            case 5: {
                SettingsFragment this$0 = (SettingsFragment) owner;
                int ignored = SettingsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A user who already bought premium gets a long toast and no navigation. Anyone
                // else goes to the toPremium destination through safeNavigate.
                boolean purchased = PremiumBilling.isPremiumPurchased();
                if (purchased) {
                    Context context = this$0.requireContext();
                    Toast.makeText(context, R.string.you_already_purchased, Toast.LENGTH_LONG).show();
                } else {
                    int saleDestId = R.id.toPremium;
                    AppUtils.safeNavigate(CommonUtils.findNavController(this$0), saleDestId);
                }
                break;
            }
            default: {
                StateNetworkView this$0 = (StateNetworkView) owner;
                int ignored = StateNetworkView.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Switches the view to LOADING before calling the refresh listener. The loading
                // state is therefore shown even when no listener is set, because a null listener
                // is skipped.
                this$0.showNetworkState(StateNetworkView.NetworkState.LOADING);
                kotlin.jvm.functions.Function0<kotlin.Unit> lv = this$0.getOnRefreshListener();
                if (lv != null) {
                    lv.invoke();
                }
                break;
            }

        }
    }
}
