/*
 * Three unrelated callbacks share the two stored objects, and each method casts them to its own
 * types. b() settles a TaskCompletionSource: an exception fails it, and otherwise it completes
 * with the stored a0_2 value.
 */
package com.applovin.exoplayer2.a;

import c5.g_2;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import f5.q;

import l9.a0_2;

public final class TaskResultAdapter implements p_2.b_2, n5.a_2.a_3, g_2 {
    public final Object first;
    public final Object second;

    public TaskResultAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public final void invoke(Object listener, m_2 flags) {
        a_2.M((a_2) this.first, (an_2) this.second, (b_2) listener, flags);
    }

    @Override // n5.a_2.a_3
    public final Object d() {
        l5.n_2 this$0 = (l5.n_2) this.first;
        q spec = (q) this.second;
        return this$0.c.g0(spec);
    }

    @Override // c5.g_2
    public final void b(Exception exc) {
        TaskCompletionSource tcs = (TaskCompletionSource) this.first;
        a0_2 result = (a0_2) this.second;
        if (exc != null) {
            // trySetException and trySetResult do not throw if the task is already settled; a
            // second call is simply ignored.
            tcs.trySetException(exc);
        } else {
            tcs.trySetResult(result);
        }
    }
}
