/*
 * Routes two unrelated callbacks through one stored object. As a consent-update listener, target
 * is cast to a ConsentManager, and the listener either loads a consent form with a result callback
 * or runs the manager's callbacks. As a toolbar click listener, target is cast to a
 * SelectLayoutActivity, and the listener returns the first selected layout's id to the caller, or
 * shows a toast when nothing is selected. Each instance can serve only the callback whose cast
 * matches what was passed in.
 */
package com.applovin.exoplayer2.analytics;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.adapter.flex.ItemAdapter;
import app.photo.AppUtils;
import ads.consent.ConsentManager;
import ads.consent.ConsentResultCallback;
import app.adapter.click.CollageLayout2Item;
import com.google.android.ump.ConsentInformation;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutActivity;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

public final class ActionCallback implements Toolbar.OnMenuItemClickListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * The runtime type of this object decides which of the two callbacks can run without a
     * ClassCastException.
     */
    public final Object target;

    public ActionCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) this.target;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        int status = consentManager.getConsentInformation().getConsentStatus();
        // A status of 2 or 3 leads to loading the form; any other status skips the form and goes
        // straight to the manager's callbacks.
        if (status == 2 || status == 3) {
            consentManager.loadConsentForm(new ConsentResultCallback(consentManager));
        } else {
            consentManager.runCallbacks();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CollageLayout2Item selectedItem;
        SelectLayoutActivity selectLayoutActivity = (SelectLayoutActivity) this.target;
        int i = SelectLayoutActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(selectLayoutActivity, "this$0");
        ItemAdapter<CollageLayout2Item> itemAdapter = selectLayoutActivity.layoutAdapter;
        // With no adapter yet, or with an empty selection, selectedItem stays null and the toast
        // branch runs instead of finishing.
        if (itemAdapter != null) {
            selectedItem = CollectionUtils.firstOrNull(itemAdapter.getSelectedItems());
        } else {
            selectedItem = null;
        }
        if (selectedItem == null) {
            String string = selectLayoutActivity.getString(R.string.text_empty_select_Layout);
            Intrinsics.checkNotNullExpressionValue(string, "getString(text)");
            AppUtils.showToast(selectLayoutActivity, string);
        } else {
            // Result code -1 is Activity.RESULT_OK, and the caller reads the chosen layout id
            // under the key extrasTransitionData.
            selectLayoutActivity.setResult(-1, new Intent().putExtra("extrasTransitionData", selectedItem.data.getId()));
            selectLayoutActivity.finish();
            // Passing 0, 0 suppresses the exit animation, so the activity closes at once.
            selectLayoutActivity.overridePendingTransition(0, 0);
        }
        // Returning false reports the click as not consumed, in both branches.
        return false;
    }


}
