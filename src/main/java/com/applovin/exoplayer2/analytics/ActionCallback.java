package com.applovin.exoplayer2.analytics;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.ContextUtils;
import androidx.appcompat.widget.Toolbar;

import app.adapter.flex.ItemAdapter;
import app.billing.BillingManager;
import billing.ProcessPurchasesTask;
import breadcrumbs.Breadcrumb;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.DisabledBreadcrumbHandler;
import ads.consent.ConsentManager;
import ads.consent.ConsentResultCallback;
import configstore.ConfigContainer;
import crashreport.BreadcrumbCollector;
import app.adapter.click.CollageLayout2Item;
import purchases.PurchaseQueryListener;
import ump.ConsentInformation;

import com.android.billingclient.api.BillingResult;
import com.applovin.exoplayer2.extractor.BinarySearchSeeker;
import com.applovin.exoplayer2.extractor.FlacStreamMetadata;
import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutActivity;

import helpers.MathUtil;

import dp.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import collections.CollectionUtils;
import collections.EmptyList;

/**
 * target holds a different type depending on which interface is invoked. Each method casts it to
 * the type it expects.
 */
public final class ActionCallback implements ListenerSet.Event, Toolbar.OnMenuItemClickListener, PurchaseQueryListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, BinarySearchSeeker.SeekTimestampConverter, BreadcrumbHandler,
        SuccessContinuation {

    public final Object target;

    public ActionCallback(Object obj) {
        this.target = obj;
    }


    @Override
    public final void invoke(Object obj) {
        AnalyticsCollector.notifySeekProcessed((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }


    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer container = (ConfigContainer) obj;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // The container passed in is not read. The task resolves with the response captured in
        // target.
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Converts a time in microseconds into a sample number from the stream metadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) this.target;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        int status = consentManager.getConsentInformation().getConsentStatus();
        // Statuses 2 and 3 load the consent form. Every other status runs the pending callbacks at
        // once.
        if (status == 2 || status == 3) {
            consentManager.loadConsentForm(new ConsentResultCallback(consentManager));
        } else {
            consentManager.runCallbacks();
        }
    }

    @Override
    public final void onQueryPurchaseResult(BillingResult result, List list) {
        List inAppPurchased = (List) this.target;
        BillingManager instance = BillingManager.instance;
        Intrinsics.checkNotNullParameter(inAppPurchased, "$inAppPurchasedList");
        Intrinsics.checkNotNullParameter(result, "subResult");
        Intrinsics.checkNotNullParameter(list, "subPurchases");
        // A failed subscription query contributes no purchases but does not hold back the in-app
        // ones. For example, 2 in-app purchases with a failed query yield 2 items to process.
        List subPurchases = !MathUtil.isSuccessful(result) ? EmptyList.INSTANCE : list;
        ArrayList toProcess = new ArrayList();
        toProcess.addAll(inAppPurchased);
        toProcess.addAll(subPurchases);
        ((ExecutorService) BillingManager.executor.getValue()).execute(new ProcessPurchasesTask(toProcess, true));
    }

    @Override
    public final void handleBreadcrumb(Breadcrumb breadcrumb) {
        BreadcrumbCollector collector = (BreadcrumbCollector) this.target;
        // The disabled check and the forwarding happen together under the collector's lock.
        synchronized (collector) {
            // breadcrumbs are also kept while the handler is the disabled placeholder
            if (collector.handler instanceof DisabledBreadcrumbHandler) {
                collector.pendingBreadcrumbs.add(breadcrumb);
            }
            collector.handler.handleBreadcrumb(breadcrumb);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CollageLayout2Item selectedItem;
        SelectLayoutActivity selectLayoutActivity = (SelectLayoutActivity) this.target;
        int i = SelectLayoutActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(selectLayoutActivity, "this$0");
        ItemAdapter<CollageLayout2Item> itemAdapter = selectLayoutActivity.layoutAdapter;
        // With no adapter or no selected item, a message is shown and the screen stays open.
        if (itemAdapter != null) {
            selectedItem = CollectionUtils.firstOrNull(itemAdapter.getSelectedItems());
        } else {
            selectedItem = null;
        }
        if (selectedItem == null) {
            String string = selectLayoutActivity.getString(R.string.text_empty_select_Layout);
            Intrinsics.checkNotNullExpressionValue(string, "getString(text)");
            ContextUtils.showMessage(selectLayoutActivity, string);
        } else {
            // -1 is RESULT_OK. The chosen layout id goes back as an extra, and passing 0, 0
            // suppresses the transition animation.
            selectLayoutActivity.setResult(-1, new Intent().putExtra("extrasTransitionData", selectedItem.data.getId()));
            selectLayoutActivity.finish();
            selectLayoutActivity.overridePendingTransition(0, 0);
        }
        // Returning false leaves the click unconsumed in every branch.
        return false;
    }


}
