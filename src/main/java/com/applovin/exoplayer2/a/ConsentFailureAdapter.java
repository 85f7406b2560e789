package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import ads.consent.ConsentManager;

import dp.i_2;

import y8.e_2;

public final class ConsentFailureAdapter implements p_2.a_2, y8.c_2.a_2 {
    public final Object first;
    public final Object second;

    public ConsentFailureAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        a_2.d0((b_2.a_2) this.first, (com.applovin.exoplayer2.g.a_2) this.second, (b_2) listener);
    }

    @Override // y8.c_2.a_2
    public final void c(e_2 consentError) {
        ConsentManager this$0 = (ConsentManager) this.first;
        y8.c_2.a_2 onFailed = (y8.c_2.a_2) this.second;
        i_2.f(this$0, "this$0");
        i_2.f(onFailed, "$onFailed");
        // The flag is cleared and the Failure state holds the same error before onFailed runs, so
        // the callback sees the final state.
        this$0.isRequestingInfo = false;
        this$0.state = new ConsentManager.State.Failure(consentError);
        onFailed.c(consentError);
    }
}
