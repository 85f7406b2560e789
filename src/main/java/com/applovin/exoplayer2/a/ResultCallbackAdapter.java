/*
 * Forwards a listener to one of two static a_2 methods, together with the stored event time and an
 * argument whose type depends on caseId.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.l.p_2;

public final class ResultCallbackAdapter implements p_2.a_2 {
    public final int caseId;
    public final b_2.a_2 eventTime;
    public final Object argument;

    public ResultCallbackAdapter(b_2.a_2 eventTime, Object argument, int caseId) {
        this.caseId = caseId;
        this.eventTime = eventTime;
        this.argument = argument;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        switch (this.caseId) {
            // caseId 0 needs an Exception argument and any other value an am_2; a mismatch throws
            // ClassCastException.
            case 0:
                a_2.T(this.eventTime, (Exception) this.argument, (b_2) listener);
                return;
            default:
                a_2.k(this.eventTime, (am_2) this.argument, (b_2) listener);
                return;
        }
    }
}
