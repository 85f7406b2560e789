/*
 * Routes click events from several editor, premium and feedback screens to small static handlers,
 * choosing the handler by the integer kind given at construction and casting the stored target to
 * the type that handler expects. Kinds 0 to 7 each map to one screen action, and any other value
 * treats the target as a ClickHandler. Kind 6 builds billing-flow parameters for the first listed
 * product and runs capability checks on the static BillingManager client. It then waits up to five
 * seconds for a buy bundle, starts ProxyBillingActivity with it, and marks the purchase failed
 * when no OK launch result comes back. Kind 7 sends typed feedback through an email intent.
 */
package app.click.listener;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.q;
import androidx.appcompat.widget.AppCompatEditText;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import billing2.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.border.BorderFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureFragment;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align.PipTextAlignFragment;
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog;
import com.allelix.foto.collagemaker.ui.feature.settings.FeedbackDialog;

import app.billing.BillingManager;
import billinglogs.LogEvents;
import billingtasks.BillingLogger;
import billingtasks.BuyIntentCall;
import billingtasks.LaunchBillingFlowCall;
import click.ClickHandler;
import app.adapter.click.BaseItem;
import app.adapter.click.PurchaseItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import editor.callbacks.FragmentNav;
import playbilling.BillingLog;
import playbilling.Checks;
import playbilling.ReadOnlyList;
import playbilling.ReadOnlyListIterator;
import billing.PremiumBilling;
import product.PremiumProduct;
import results.BillingResults;
import app.collage.selected.SetPieceOptionEVisible;
import sticker.entity.TextStyle;
import collections.CollectionUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds no mutable state: kind and target are fixed at construction, and the same instance serves
 * every click it receives. A mismatch between kind and the target's runtime type surfaces as a
 * ClassCastException on click, not when the listener is created.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 7 have dedicated handlers and every other
     * value, negatives included, falls to the ClickHandler branch.
     */
    public final int kind;
    /**
     * Passed to the chosen handler; its required runtime type depends on kind, for example kind 6
     * needs a PremiumDialog and kind 7 a FeedbackDialog.
     */
    public final Object target;

    @Override
    public final void onClick(View v5) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                onBorderFeatureBack((BorderFeatureFragment) this.target);
                return;
            case 1:
                onSelectedPieceClick((SelectedPieceFragment) this.target);
                return;
            case 2:
                onTextAlignBold((TextAlignFragment) this.target, v5);
                return;
            case 3:
                onPipCategoryBack((PipCategoryFeatureFragment) this.target);
                return;
            case 4:
                onPipLayoutBack((PipLayoutFeatureFragment) this.target);
                return;
            case 5:
                onPipTextAlignStrike((PipTextAlignFragment) this.target, v5);
                return;
            case 6:
                onPremiumPurchase((PremiumDialog) this.target);
                return;
            case 7:
                onFeedbackSend((FeedbackDialog) this.target);
                return;
            default:
                // Catch-all branch: any kind outside 0 to 7 expects a ClickHandler target and
                // forwards the clicked view to it.
                onHandlerClick((ClickHandler) this.target, v5);
                return;
        }
    }

    /**
     * Takes the target first and the kind second; nothing ties the two together here, so a wrong
     * pairing is only detected by the cast in onClick.
     */
    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Throws if the clicked view is null, then delegates the whole click to the handler.
     */
    private static final void onHandlerClick(ClickHandler clickHandler, View view) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        clickHandler.handle(view);
    }

    /**
     * Kinds 0, 3 and 4 all reduce to the same FragmentNav.navigateBack call on their own fragment.
     */
    private static final void onBorderFeatureBack(BorderFeatureFragment borderFeatureFragment) {
        Intrinsics.checkNotNullParameter(borderFeatureFragment, "this$0");
        FragmentNav.navigateBack(borderFeatureFragment);
    }

    /**
     * Passes the clicked view along with TextStyle.BoldStyle; kind 5 makes the same call on the
     * PiP text fragment with StrikeStyle.
     */
    private static final void onTextAlignBold(TextAlignFragment textAlignFragment, View view) {
        Intrinsics.checkNotNullParameter(textAlignFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        textAlignFragment.toggleStyle(view, TextStyle.BoldStyle);
    }

    private static final void onSelectedPieceClick(SelectedPieceFragment selectedPieceFragment) {
        Intrinsics.checkNotNullParameter(selectedPieceFragment, "this$0");
        // The piece-option action is wrapped in a SetPieceOptionEVisible built from the same
        // fragment and handed to showAdThen rather than run directly here.
        selectedPieceFragment.showAdThen(new SetPieceOptionEVisible(selectedPieceFragment));
    }

    private static final void onPipCategoryBack(PipCategoryFeatureFragment pipCategoryFeatureFragment) {
        Intrinsics.checkNotNullParameter(pipCategoryFeatureFragment, "this$0");
        FragmentNav.navigateBack(pipCategoryFeatureFragment);
    }

    private static final void onPipLayoutBack(PipLayoutFeatureFragment pipLayoutFeatureFragment) {
        Intrinsics.checkNotNullParameter(pipLayoutFeatureFragment, "this$0");
        FragmentNav.navigateBack(pipLayoutFeatureFragment);
    }

    private static final void onPipTextAlignStrike(PipTextAlignFragment pipTextAlignFragment, View view) {
        Intrinsics.checkNotNullParameter(pipTextAlignFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        pipTextAlignFragment.toggleStyle(view, TextStyle.StrikeStyle);
    }

    /**
     * Tries to start a purchase for the first product shown by the dialog's view model; the whole
     * billing call chain runs inline on the clicking thread and only its immediate launch result
     * is checked here.
     */
    private static final void onPremiumPurchase(PremiumDialog premiumDialog) {
        Intrinsics.checkNotNullParameter(premiumDialog, "this$0");
        // When firstOrNull yields null, nothing else in this handler runs, including the
        // purchase-callback check at the end.
        BaseItem selectedItem = CollectionUtils.firstOrNull(premiumDialog.getViewModel().getProducts());
        if (selectedItem != null) {
            // Items that are not PurchaseItem skip the billing work but still reach the callback
            // check below.
            if (selectedItem instanceof PurchaseItem) {
                PremiumProduct product = ((PurchaseItem) selectedItem).product;
                Activity activity = premiumDialog.r0();
                String productId = product.productId;
                Intrinsics.checkNotNullParameter(productId, "productId");
                // A product already marked purchased in the premium state starts no flow and is
                // not reported as failed.
                if (!PremiumBilling.getState().isPurchased(productId)) {
                    // Details come from the static BillingManager.productDetailsMap keyed by
                    // product id; a missing entry leaves launched false, so the failure report
                    // below runs.
                    ProductDetails productDetails = (ProductDetails) BillingManager.productDetailsMap.get(productId);
                    boolean launched = false;
                    if (productDetails != null) {
                        // Picks the first subscription offer that has a non-empty token.
                        Iterable offers = productDetails.i;
                        String offerToken;
                        // When productDetails.i is null no element is searched and offerToken
                        // stays null.
                        if (offers != null) {
                            Iterator iterator = offers.iterator();
                            Object offer;
                            String token;
                            // The do-while reads field a of each element and keeps looping while
                            // it is empty; running out of elements sets offer to null. For example
                            // values "", "", "x" stop at the third element, while three empty
                            // values end with offer null.
                            do {
                                if (!iterator.hasNext()) {
                                    offer = null;
                                    break;
                                }
                                offer = iterator.next();
                                token = ((ProductDetails.SubscriptionOfferDetails) offer).a;
                                // A null a on any element visited throws here instead of being
                                // skipped.
                                Intrinsics.checkNotNullExpressionValue(token, "it.offerToken");
                            } while (token.length() == 0);
                            ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) offer;
                            if (offerDetails != null) {
                                offerToken = offerDetails.a;
                            } else {
                                offerToken = null;
                            }
                        } else {
                            offerToken = null;
                        }
                        // Field b is set from offerToken only when one was found, then overwritten
                        // by productDetails.a().d whenever productDetails.a() is non-null, so the
                        // latter wins when both exist.
                        BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                        if (offerToken != null) {
                            builder.b = offerToken;
                        }
                        builder.a = productDetails;
                        if (productDetails.a() != null) {
                            Objects.requireNonNull(productDetails.a());
                            builder.b = productDetails.a().d;
                        }
                        // Both checks run after that override, so a product with no matching
                        // element and a null productDetails.a() reaches them with a null b.
                        Checks.checkNotNull(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                        Checks.checkNotNull(builder.b, "offerToken is required for constructing ProductDetailsParams.");
                        // Wraps the single params object in a list so the multi-product validation
                        // below applies; with one element the type and package loops only compare
                        // it with itself.
                        List paramsSource = CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(builder));
                        ArrayList paramsList = new ArrayList<>(paramsSource);
                        // Rejects an empty product list before get(0) is read.
                        boolean hasParams = !paramsList.isEmpty();
                        if (!hasParams) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) paramsList.get(0);
                        for (int index = 0; index < paramsList.size(); index++) {
                            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) paramsList.get(index);
                            if (params == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            // Every element after the first must have the same type field d as the
                            // first, unless its own d is "play_pass_subs", which is exempt.
                            if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        // packageName comes from the first element's b(); an element is exempt
                        // from the match when either the first or that element has type
                        // "play_pass_subs".
                        String packageName = firstParams.a.b();
                        for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) paramsList) {
                            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                    && !packageName.equals(params.a.b())) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        BillingFlowParams flowParams = new BillingFlowParams();
                        // Set when the first product's b() is non-empty; this flag later counts as
                        // an extra parameter, so such a product needs billingClient.l in the
                        // checks below.
                        flowParams.a = hasParams
                                && !((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).a.b().isEmpty();
                        flowParams.b = null;
                        flowParams.c = null;
                        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && hasExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // A subscription update with every field null or zero is attached, so none
                        // of the update-related bundle keys below get written for this purchase.
                        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                        updateParams.a = null;
                        updateParams.c = 0;
                        updateParams.d = 0;
                        updateParams.b = null;
                        flowParams.d = updateParams;
                        // f starts empty, so the SkuDetails list built below is empty and the
                        // ProductDetails branch builds the bundle.
                        flowParams.f = new ArrayList<>();
                        flowParams.g = false;
                        // e holds a ReadOnlyList copy of the validated params; this is the list
                        // read when the buy bundle is built.
                        flowParams.e = ReadOnlyList.copyOf(paramsList);
                        // A null static client skips the launch entirely and counts as a failed
                        // purchase.
                        a_2 billingClient = BillingManager.billingClient;
                        if (billingClient != null) {
                            BillingResult result;
                            // Every branch that leaves this labelled block assigns result, and
                            // each failure branch also logs it and passes it to billingClient.r;
                            // the path that starts the activity ends by assigning f_2.i.
                            launch: {
                                // When billingClient.n() is false nothing is attempted. Each
                                // failure branch logs LogEvents.failure with its own first
                                // argument (2 here, then 9, 18, 19, 20, 21, 3, 4, 5) and second
                                // argument 2, which keeps the causes apart in the log.
                                if (!billingClient.n()) {
                                    BillingLogger logger = billingClient.g;
                                    result = f_2.j;
                                    logger.log(LogEvents.failure(2, 2, result));
                                    billingClient.r(result);
                                } else {
                                    ArrayList skuDetailsList = new ArrayList<>();
                                    skuDetailsList.addAll(flowParams.f);
                                    ReadOnlyList productParams = flowParams.e;
                                    Iterator skuIterator = skuDetailsList.iterator();
                                    // Only the first SkuDetails and the first params object are
                                    // taken; details is null here because f was left empty.
                                    SkuDetails details = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next()
                                            : null);
                                    ReadOnlyListIterator paramsIterator = (ReadOnlyListIterator) productParams.listIterator(0);
                                    BillingFlowParams.ProductDetailsParams launchParams = (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext()
                                            ? paramsIterator.next() : null);
                                    if (details != null) {
                                        throw null;
                                    }
                                    // skuId and skuType are the first product's fields c and d,
                                    // and they are passed to whichever call below is used.
                                    ProductDetails launchDetails = launchParams.a;
                                    String skuId = launchDetails.c;
                                    String skuType = launchDetails.d;
                                    // A product whose type is "subs" needs billingClient.j set;
                                    // otherwise the flow stops with f_2.l.
                                    if (skuType.equals("subs") && !billingClient.j) {
                                        BillingLog.warn("BillingClient",
                                                "Current client doesn't support subscriptions.");
                                        BillingLogger logger = billingClient.g;
                                        result = f_2.l;
                                        logger.log(LogEvents.failure(9, 2, result));
                                        billingClient.r(result);
                                    } else {
                                        BillingFlowParams.SubscriptionUpdateParams currentUpdate;
                                        int hasExtraParams;
                                        // hasExtraParams is 1 if any of b, c, the update's b, c or
                                        // d, a or g is set; with the values built above only
                                        // flowParams.a can make it 1, for example a first product
                                        // whose b() is non-empty.
                                        if (flowParams.b == null && flowParams.c == null && (currentUpdate = flowParams.d).b == null
                                                && currentUpdate.c == 0 && currentUpdate.d == 0 && !flowParams.a && !flowParams.g) {
                                            hasExtraParams = 0;
                                        } else {
                                            hasExtraParams = 1;
                                        }
                                        if (hasExtraParams != 0 && !billingClient.l) {
                                            BillingLog.warn("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            BillingLogger logger = billingClient.g;
                                            result = f_2.f;
                                            logger.log(LogEvents.failure(18, 2, result));
                                            billingClient.r(result);
                                        } else if (skuDetailsList.size() > 1 && !billingClient.p) {
                                            BillingLog.warn("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            BillingLogger logger = billingClient.g;
                                            result = f_2.m;
                                            logger.log(LogEvents.failure(19, 2, result));
                                            billingClient.r(result);
                                        } else if (!productParams.isEmpty() && !billingClient.q) {
                                            BillingLog.warn("BillingClient",
                                                    "Current client doesn't support purchases with ProductDetails.");
                                            BillingLogger logger = billingClient.g;
                                            result = f_2.o;
                                            logger.log(LogEvents.failure(20, 2, result));
                                            billingClient.r(result);
                                        } else {
                                            Future future;
                                            // billingClient.l picks between LaunchBillingFlowCall
                                            // with a full extras bundle and BuyIntentCall with
                                            // only id and type; either one goes through
                                            // billingClient.u with 5000L and billingClient.d.
                                            if (billingClient.l) {
                                                boolean enablePendingPurchases = billingClient.m;
                                                boolean enableAlternativeBilling = billingClient.t;
                                                String libraryVersion = billingClient.c;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                BillingFlowParams.SubscriptionUpdateParams subscriptionUpdate = flowParams.d;
                                                // A non-zero d takes precedence over c for the
                                                // "prorationMode" key; with both zero, as set above,
                                                // the key is not written.
                                                int replacementMode = subscriptionUpdate.d;
                                                if (replacementMode != 0) {
                                                    bundle.putInt("prorationMode", replacementMode);
                                                } else {
                                                    int prorationMode = subscriptionUpdate.c;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                                }
                                                if (flowParams.g) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper",
                                                            true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                                    bundle.putString("originalExternalTransactionId",
                                                            flowParams.d.b);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // Client flags are copied only when true, so an
                                                // absent key stands for false.
                                                if (enablePendingPurchases) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (enableAlternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator tokenIterator = skuDetailsList.iterator();
                                                    if (tokenIterator.hasNext()) {
                                                        Objects.requireNonNull((SkuDetails) tokenIterator.next());
                                                        throw null;
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size()
                                                                - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size()
                                                                - 1);
                                                        if (1 < skuDetailsList.size()) {
                                                            Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                            throw null;
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes",
                                                                additionalSkuTypes);
                                                    }
                                                } else {
                                                    // Builds lists in product order: an offer token for
                                                    // every element, skuDetailsTokens and doc ids only
                                                    // for non-empty values, and extra id and type only
                                                    // for elements after the first. The capacity size
                                                    // minus one is never negative because the list was
                                                    // checked to be non-empty.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    for (int index = 0; index < productParams.size(); index++) {
                                                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParams.get(index);
                                                        ProductDetails paramsDetails = params.a;
                                                        if (!paramsDetails.g.isEmpty()) {
                                                            skuDetailsTokens.add(paramsDetails.g);
                                                        }
                                                        // Added even when null, so the offer-token list
                                                        // holds exactly one entry per product and its
                                                        // indexes line up with the product order.
                                                        offerTokens.add(params.b);
                                                        if (!TextUtils.isEmpty(paramsDetails.h)) {
                                                            serializedDocIds.add(paramsDetails.h);
                                                        }
                                                        if (index > 0) {
                                                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParams.get(index)).a.c);
                                                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParams.get(index)).a.d);
                                                        }
                                                    }
                                                    // This key is always written on the ProductDetails
                                                    // branch, so the check below then requires
                                                    // billingClient.n.
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST",
                                                            offerTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                serializedDocIds);
                                                    }
                                                    // With a single product additionalSkus stays empty,
                                                    // and neither extra-item key is written.
                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes",
                                                                additionalSkuTypes);
                                                    }
                                                }
                                                // Stops with f_2.n and log argument 21 when the
                                                // offer-token list is present but billingClient.n is
                                                // false; the break leaves the labelled block with
                                                // result set.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                                    BillingLogger logger = billingClient.g;
                                                    result = f_2.n;
                                                    logger.log(LogEvents.failure(21, 2, result));
                                                    billingClient.r(result);
                                                    break launch;
                                                }
                                                if (details != null) {
                                                    throw null;
                                                }
                                                int hasSkuPackage;
                                                // hasSkuPackage records whether skuPackageName was
                                                // written; it feeds the apiVersion choice below.
                                                if (!TextUtils.isEmpty(launchParams.a.b())) {
                                                    bundle.putString("skuPackageName", launchParams.a.b());
                                                    hasSkuPackage = 1;
                                                } else {
                                                    hasSkuPackage = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // Proxy details are copied only when the launching
                                                // activity's intent carries a non-empty
                                                // PROXY_PACKAGE extra; a null intent is only logged
                                                // and the flow continues.
                                                Intent activityIntent = activity.getIntent();
                                                if (activityIntent == null) {
                                                    BillingLog.warn("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String stringExtra = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", stringExtra);
                                                    // The version lookup uses the package manager of
                                                    // billingClient.f; a proxy package that is not
                                                    // installed records the text "package not found"
                                                    // instead of failing the launch.
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                billingClient.f.getPackageManager()
                                                                .getPackageInfo(stringExtra, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e1) {
                                                        bundle.putString("proxyPackageVersion",
                                                                "package not found");
                                                    }
                                                }
                                                // Conditions are tried in order: 17 when q is set
                                                // and products exist, else 15 when o is set and a
                                                // package name was written, else 9 when m is set,
                                                // else 6. For example q false, o true and
                                                // hasSkuPackage 1 give 15; on this path q true
                                                // always gives 17.
                                                int apiVersion = billingClient.q && !productParams.isEmpty() ? 17
                                                        : billingClient.o && hasSkuPackage != 0 ? 15 : billingClient.m ? 9 : 6;
                                                future = billingClient.u(new LaunchBillingFlowCall(billingClient, apiVersion, skuId, skuType, flowParams, bundle), 5000L,
                                                        null, billingClient.d);
                                            } else {
                                                future = billingClient.u(new BuyIntentCall(billingClient, skuId, skuType), 5000L, null, billingClient.d);
                                            }
                                            try {
                                                // Blocks the UI thread that delivered the click for
                                                // up to 5000 ms while the bundle is fetched.
                                                Bundle resultBundle = (Bundle) future.get(5000L,
                                                        TimeUnit.MILLISECONDS);
                                                // A non-zero response code becomes a new
                                                // BillingResult carrying that code and the debug
                                                // message, is logged with argument 3, and ends the
                                                // flow without starting an activity.
                                                int responseCode = BillingLog.getResponseCode(resultBundle, "BillingClient");
                                                String debugMessage = BillingLog.getDebugMessage(resultBundle, "BillingClient");
                                                if (responseCode != 0) {
                                                    BillingLog.warn("BillingClient",
                                                            "Unable to buy item, Error response code: " + responseCode);
                                                    result = new BillingResult();
                                                    result.a = responseCode;
                                                    result.b = debugMessage;
                                                    billingClient.g.log(LogEvents.failure(3, 2, result));
                                                    billingClient.r(result);
                                                    break launch;
                                                }
                                                // The PendingIntent from the bundle's BUY_INTENT
                                                // entry is forwarded to ProxyBillingActivity,
                                                // started from the dialog's activity; the purchase
                                                // outcome is not known at this point.
                                                Intent proxyIntent = new Intent(activity,
                                                        ProxyBillingActivity.class);
                                                proxyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                                                activity.startActivity(proxyIntent);
                                            } catch (TimeoutException | CancellationException e1) {
                                                BillingLog.warn("BillingClient",
                                                        "Time out while launching billing flow. Try to reconnect",
                                                        e1);
                                                BillingLogger logger = billingClient.g;
                                                result = f_2.k;
                                                logger.log(LogEvents.failure(4, 2, result));
                                                billingClient.r(result);
                                                break launch;
                                            } catch (Exception e1) {
                                                BillingLog.warn("BillingClient",
                                                        "Exception while launching billing flow. Try to reconnect",
                                                        e1);
                                                BillingLogger logger = billingClient.g;
                                                result = f_2.j;
                                                logger.log(LogEvents.failure(5, 2, result));
                                                billingClient.r(result);
                                                break launch;
                                            }
                                            // Reached only after startActivity returned, so f_2.i
                                            // marks a flow that was handed off rather than a
                                            // finished purchase.
                                            result = f_2.i;
                                        }
                                    }
                                }
                            }
                            // launched is the BillingResults.isOk verdict on whichever result the
                            // block above left.
                            if (result != null) {
                                launched = BillingResults.isOk(result);
                            } else {
                                launched = false;
                            }
                        } else {
                            launched = false;
                        }
                    }
                    // A purchase flow that could not be started is reported back to the premium state.
                    if (!launched) {
                        PremiumBilling.getState().onPurchaseFailed();
                    }
                }
            }
            // Runs for every non-null selected item whatever the billing outcome, and throws
            // NullPointerException if the dialog has no purchase callback; the callback itself is
            // not invoked here.
            Objects.requireNonNull(premiumDialog.getPurchaseCallback());
        }
    }

    /**
     * Reads the editName text. If it has non-whitespace content, it hands the text to an email app
     * addressed to the support address and closes the dialog. Blank input only shows a long toast
     * and leaves the dialog open.
     */
    private static final void onFeedbackSend(FeedbackDialog feedbackDialog) {
        Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
        String text = String.valueOf(((AppCompatEditText) feedbackDialog._$_findCachedViewById(R.id.editName)).getText());
        // Kotlin's isBlank is true for empty or whitespace-only text, so "   " takes the toast
        // branch.
        if (!StringsKt.isBlank(text)) {
            Context context = feedbackDialog.s0();
            String string = feedbackDialog.getString(R.string.support_subject);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.support_subject)");
            String string2 = feedbackDialog.getString(R.string.support_email);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.support_email)");
            try {
                // A SENDTO intent with a mailto: URI targets apps that handle that scheme; the
                // subject comes from a string resource and the body is the typed text.
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse(Intrinsics.stringPlus("mailto:", string2)));
                intent2.putExtra("android.intent.extra.SUBJECT", string);
                intent2.putExtra("android.intent.extra.TEXT", text);
                intent2.addFlags(402653184);
                context.startActivity(intent2);
            } catch (Exception e) {
                String string3 = context.getString(R.string.error_sent);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.error_sent)");
                q.y(context, string3);
            }
            // Runs after both a started intent and a caught failure, so the dialog closes even
            // when no mail app was found.
            FragmentNav.navigateBack(feedbackDialog);
        } else {
            // Length value 1 is Toast.LENGTH_LONG; the dialog stays open so the user can type a
            // message.
            Toast.makeText(feedbackDialog.s0(), R.string.error_sent_empty, 1).show();
        }
    }
}
