/*
 * Serves as a callback for three unrelated listener roles, with host holding the captured object
 * that each method casts to the type it needs. offer expects an ArrayBlockingQueue, onConfigureTab
 * a BackgroundFrameFragment, and onUserEarnedReward a RewardedAdController. An instance is usable
 * only through the method matching what it was built with, since any other method's cast throws
 * ClassCastException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;

import app.adapter.flex.ItemAdapter;
import app.ads2.RewardedCallback;
import app.billing.BillingManager;
import app.collage.item.FrameCategoryData;
import app.collage.item.FrameCategoryItem;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.model2.Tier;
import com.google.android.gms.ads.rewarded.RewardItem;
import controller.RewardedAdController;
import kotlin.jvm.internal.Intrinsics;
import app.util.StreamUtil;

import java.util.concurrent.ArrayBlockingQueue;

public final class CallbackAdapter implements TabLayoutMediator.TabConfigurationStrategy, OnUserEarnedRewardListener {

    // Object captured by the callback this instance stands for
    public final Object host;

    /**
     * Puts only the BillingResult on the queue so a thread blocked on it can resume; the purchase
     * token is checked for null and then dropped. ArrayBlockingQueue.add throws
     * IllegalStateException if the queue is already full.
     */
    public void offer(BillingResult billingResult, String purchaseToken) {
        ArrayBlockingQueue blockingQueue = (ArrayBlockingQueue) this.host;
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(blockingQueue, "$blockingQueue");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "<anonymous parameter 1>");
        blockingQueue.add(billingResult);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BackgroundFrameFragment backgroundFrameFragment = (BackgroundFrameFragment) this.host;
        int initialPage = BackgroundFrameFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(backgroundFrameFragment, "this$0");
        ItemAdapter<FrameCategoryItem> itemAdapter = backgroundFrameFragment.getAdapter();
        // With no adapter yet, the item is null and the tab keeps its default view with no custom
        // layout.
        FrameCategoryItem frameCategoryItem = itemAdapter != null ? itemAdapter.getItem(position) : null;
        if (frameCategoryItem == null) {
            return;
        }
        FrameCategoryData categoryData = frameCategoryItem.data;
        if (categoryData == null) {
            return;
        }
        View view = LayoutInflater.from(backgroundFrameFragment.requireContext()).inflate(R.layout.item_tab_sticker, null);
        ((TextView) view.findViewById(R.id.tv)).setText(categoryData.data.getTitle());
        // Shows the lock icon when the unlock set contains ADS, or when PREMIUM is its only entry.
        // For example, {PREMIUM, ADS} takes this branch, {PREMIUM} takes the next one, and an
        // empty set or {PREMIUM, X} without ADS hides the icon. Both shown branches set the same
        // drawable.
        if (categoryData.unlockType.contains(Tier.ADS)) {
            AppCompatImageView imageLock = (AppCompatImageView) view.findViewById(R.id.imageLock);
            Intrinsics.checkNotNullExpressionValue(imageLock, "");
            StreamUtil.show(imageLock);
            imageLock.setImageResource(2131231241);
        } else if (categoryData.unlockType.size() == 1 && categoryData.unlockType.contains(Tier.PREMIUM)) {
            AppCompatImageView imageLock2 = (AppCompatImageView) view.findViewById(R.id.imageLock);
            Intrinsics.checkNotNullExpressionValue(imageLock2, "");
            StreamUtil.show(imageLock2);
            imageLock2.setImageResource(2131231241);
        } else {
            AppCompatImageView imageLock3 = (AppCompatImageView) view.findViewById(R.id.imageLock);
            Intrinsics.checkNotNullExpressionValue(imageLock3, "view.imageLock");
            StreamUtil.hide(imageLock3);
        }
        // The custom view is attached first, and then the pager is scrolled with animation to this
        // tab's position each time a tab is configured.
        tab.setCustomView(view);
        ((ViewPager2) backgroundFrameFragment.findCachedView(R.id.viewPager)).setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        RewardedAdController controller = (RewardedAdController) this.host;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        RewardedCallback rewardedCallback = controller.callback;
        // When the controller has no callback, the reward event is dropped without notice.
        if (rewardedCallback != null) {
            rewardedCallback.onRewarded();
        }
    }

    public CallbackAdapter(Object obj) {
        this.host = obj;
    }
}
