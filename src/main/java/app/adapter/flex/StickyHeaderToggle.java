/*
 * Runnable that switches sticky headers on or off for an ItemAdapter. When enabled, it builds a
 * StickyHeaderManager from the adapter's listener and holder layout, attaches it to the adapter's
 * RecyclerView and logs the change. When disabled and headers are sticky, it detaches any current
 * manager, clears the field and logs.
 */
package app.adapter.flex;

import adapterlog.AdapterLogger;

import stickyheaders.StickyHeaderManager;

public final class StickyHeaderToggle implements Runnable {
  public final ItemAdapter adapter;

  public final boolean enabled;

  public StickyHeaderToggle(ItemAdapter itemAdapter) {
    this.enabled = true;
    this.adapter = itemAdapter;
  }

  @Override
  public final void run() {
    boolean enable = this.enabled;
    ItemAdapter itemAdapter = this.adapter;
    if (enable) {
      // A manager is only built when none exists, so a repeat run does not attach a second one.
      if (itemAdapter.stickyHeaderManager == null) {
        itemAdapter.stickyHeaderManager = new StickyHeaderManager<>(
            itemAdapter,
            itemAdapter.stickyHeaderListener,
            itemAdapter.stickyHolderLayout);
        StickyHeaderManager manager =
            itemAdapter.stickyHeaderManager;
        manager.attach(itemAdapter.getRecyclerView());
        AdapterLogger.info(
            "Sticky headers enabled",
            "FlexibleAdapter");
      }
    } else if (itemAdapter.areHeadersSticky()) {
      StickyHeaderManager currentManager = itemAdapter.stickyHeaderManager;
      // The null check lets the field be cleared even when areHeadersSticky is true but no manager
      // is stored.
      if (currentManager != null) {
        currentManager.detach();
      }
      itemAdapter.stickyHeaderManager = null;
      AdapterLogger.info(
          "Sticky headers disabled",
          "FlexibleAdapter");
    }
  }
}
