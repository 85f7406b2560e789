/*
 * Serves two unrelated callbacks through an untyped owner and captured value. The tab path needs a
 * sticker fragment and a PackInfo list, and the consent path a ConsentManager and an optional
 * Function1. A call on the wrong pairing fails its casts. Tab setup inflates an icon view for the
 * pack at the tab's index. Consent dismissal clears the manager's loading flag and reports false.
 */
package sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.FreeStyleStickerFeatureFragment;

import ads.consent.ConsentManager;

import app.collage.data.PackInfo;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import function.Function1;

import java.util.List;

import util.MathUtil;

/**
 * Shared callback: either configures a sticker pack tab or handles the consent form
 * being dismissed, depending on which objects it was created with.
 */
public final class StickerTabConfigurator implements
    TabLayoutMediator.TabConfigurationStrategy, ConsentForm.OnConsentFormDismissedListener {
  public final Object owner;
  public final Object captured;

  public StickerTabConfigurator(Object obj,
      Object obj2) {
    this.owner = obj;
    this.captured = obj2;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab,
      int i) {
    FreeStyleStickerFeatureFragment freeStyleStickerFeatureFragment = (FreeStyleStickerFeatureFragment) this.owner;
    List<PackInfo> list = (List) this.captured;
    // Inflating with a null parent leaves layout params to the tab that hosts the custom view.
    View inflate = LayoutInflater.from(freeStyleStickerFeatureFragment.requireContext())
        .inflate(R.layout.item_tab_gd_sticker,
            (ViewGroup) null);
    // The icon comes from the pack at the tab's index, so the list order must match the pager
    // order.
    MathUtil.loadImage((AppCompatImageView) inflate.findViewById(R.id.imageTabView),
        list.get(i).icon,
        -1,
        -1);
    tab.setCustomView(inflate);
    // A tab not yet added has no position; only a tab already in the layout moves the pager.
    if (tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
      ((ViewPager2) freeStyleStickerFeatureFragment.findCachedView(R.id.viewPager)).setCurrentItem(
          tab.getPosition(),
          true);
    }
  }

  @Override
  public final void onConsentFormDismissed(FormError result) {
    ConsentManager consentManager = (ConsentManager) this.owner;
    Function1 function1 = (Function1) this.captured;
    // The flag clears whether or not a FormError arrives, and the optional callback always
    // receives FALSE.
    consentManager.loadingForm = false;
    if (function1 != null) {
      function1.invoke(Boolean.FALSE);
    }
  }
}
