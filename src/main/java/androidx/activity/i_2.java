/*
 * Runnable whose kind code c picks one of three actions on payload d. Kind 0 hands d to j_2.c, and
 * kind 1 refreshes the controller of a UiHolder. Any other kind delivers a price map to the
 * billing item listener.
 */
package androidx.activity;

import app.billing.BillingManager;
import app.listener.ItemListener;
import app.ui2.UiHolder;

import java.util.Map;

public final class i_2 implements Runnable {

    public final int c;
    public final Object d;



    /**
     * The payload type must match the kind, because run casts it and a mismatch throws
     * ClassCastException only when the task runs.
     */
    public i_2(Object payload, int kind) {
        super();
        this.c = kind;
        this.d = payload;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0: {
                j_2.c((j_2) d);
                return;
            }
            case 1: {
                ((UiHolder) d).controller.refresh();
                return;
            }
            default: {
                Map iapKeyPrices = (Map) d;
                BillingManager instance = BillingManager.instance;
                dp.i_2.f(iapKeyPrices, "$iapKeyPrices");
                ItemListener settings = BillingManager.settings;
                // When no listener is set, the prices are dropped, not stored.
                if (settings != null) {
                    settings.setItems(iapKeyPrices);
                    return;
                }
                return;
            }
        }
    }
}
