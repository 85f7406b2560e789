/*
 * Holds three untyped slots used in two ways: as s8.y_2 sources whose D_2 results are combined
 * into a new p1_2, or as two CustomEventAdapter objects and an s_2 listener. D_2 requires all
 * three slots to be y_2 instances, with results castable to u_2, q1_2 and r8.b_2 in that order.
 * a(Object) does nothing.
 */
package app.mediation;

import a6.s_2;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import app.packs.p1_2;
import app.packs.q1_2;
import app.packs.u_2;

import s8.y_2;

import w6.a41;

public final class CombinedProvider implements MediationHandler, a41, y_2 {

    public Object first;

    public Object second;

    public Object third;

    public CombinedProvider(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object D_2() {

        return new p1_2((u_2) ((y_2) this.first).D_2(),
                (q1_2) ((y_2) this.second).D_2(),
                (r8.b_2) ((y_2) this.third).D_2());
    }

    @Override
    public final void a(Object value) {

    }

    public CombinedProvider() {
    }

    /**
     * The first adapter argument goes into second and the other into first, so slot order differs
     * from parameter order.
     */
    public CombinedProvider(CustomEventAdapter adapter, CustomEventAdapter otherAdapter, s_2 listener) {
        this.second = adapter;
        this.first = otherAdapter;
        this.third = listener;
    }
}
