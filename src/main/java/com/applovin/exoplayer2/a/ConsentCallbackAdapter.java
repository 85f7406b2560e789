package com.applovin.exoplayer2.a;

import android.content.SharedPreferences;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import ads.consent.ConsentManager;

import dp.i_2;

import java.util.Date;
import java.util.Objects;

/**
 * Each method reads first and second as the types its own callback expects, so an instance is only
 * usable through the interface whose types it was built with; any other call throws
 * ClassCastException.
 */
public final class ConsentCallbackAdapter implements p_2.a_2, Continuation, y8.c_2.b_2 {
    public final Object first;
    public final Object second;

    public ConsentCallbackAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        a_2.s((b_2.a_2) this.first, (com.applovin.exoplayer2.c.e_2) this.second, (b_2) listener);
    }

    @Override // y8.c_2.b_2
    public final void b() {
        ConsentManager this$0 = (ConsentManager) this.first;
        y8.c_2.b_2 onSuccess = (y8.c_2.b_2) this.second;
        i_2.f(this$0, "this$0");
        i_2.f(onSuccess, "$onSuccess");
        // The request flag and the Success state are set before the status is stored and onSuccess
        // runs, so the callback already sees the finished state.
        this$0.isRequestingInfo = false;
        this$0.state = ConsentManager.State.Success.INSTANCE;
        SharedPreferences.Editor edit = this$0.getPreferences().edit();
        y8.c_2 consentInformation = this$0.getConsentInformation();
        i_2.e(consentInformation, "consentInformation");
        int status;
        // Values 0 to 3 and any other value are all stored exactly as returned by a().
        switch (consentInformation.a()) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 1;
                break;
            case 2:
                status = 2;
                break;
            case 3:
                status = 3;
                break;
            default:
                status = consentInformation.a();
                break;
        }
        // apply() queues the write without waiting for it, so a read right after may come from
        // memory before the write reaches disk.
        edit.putInt("tcf_last_consent_status", status).apply();
        onSuccess.b();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 this$0 = (com.google.firebase.remoteconfig.internal.a_2) this.first;
        Date date = (Date) this.second;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(this$0);
        // Success stores -1 and the captured fetch date. A throttled failure stores 2 and any
        // other failure stores 1. A failed task with a null exception writes nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadataClient = this$0.g;
            // Writes to the metadata preferences are made while holding metadataClient.b.
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (!(exception instanceof FirebaseRemoteConfigFetchThrottledException)) {
                    com.google.firebase.remoteconfig.internal.b_2 metadataClient = this$0.g;
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 metadataClient = this$0.g;
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so the next step in the chain sees the same result or
        // failure.
        return task;
    }
}
