package com.applovin.exoplayer2.analytics;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.consent.ConsentManager;

import app.review.ReviewPrefs;
import app.review.ReviewRegistry;

import com.applovin.exoplayer2.decoder.DecoderOutputBuffer;
import com.applovin.exoplayer2.text.SimpleSubtitleDecoder;
import com.applovin.exoplayer2.text.SubtitleOutputBuffer;
import com.applovin.exoplayer2.util.ListenerSet;

import encoding.Encoding;

import eventstore.SQLiteEventStore;

import events.LogEventDropped;

import dp.Intrinsics;

import java.util.Objects;

import playtasks.ReviewTask;
import playtasks.ReviewTaskListener;

import ump.ConsentInformation;

/**
 * target holds a different type depending on which interface is invoked. Each method casts it to
 * the type it expects.
 */
public final class NetworkCheckCallback implements ListenerSet.Event, DecoderOutputBuffer.Owner, SQLiteEventStore.Function,
        ReviewTaskListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object target;

    public NetworkCheckCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        ConnectivityManager connectivityManager;
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "task");
        boolean connected = false;
        // Only a failed review task is examined. A successful one leaves the preferences
        // untouched.
        if (!task.isSuccessful()) {
            // Any exception while probing connectivity is printed and treated as offline.
            try {
                Object systemService = context.getSystemService("connectivity");
                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                } else {
                    connectivityManager = null;
                }
                NetworkInfo networkInfo = null;
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reminder time is reset to now only if an active network reports being connected.
            if (connected) {
                ReviewPrefs reviewPrefs = ReviewRegistry.prefs;
                if (reviewPrefs == null) {
                    // The review preferences must be initialized before any review completes;
                    // otherwise this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                reviewPrefs.getPrefs().edit().putLong("remind_interval", System.currentTimeMillis()).apply();
            }
        }
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        ((SimpleSubtitleDecoder) this.target).releaseOutputBuffer((SubtitleOutputBuffer) outputBuffer);
    }


    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        Objects.requireNonNull(eventStore);
        // Every row is recorded as dropped with MESSAGE_TOO_OLD. Column 0 is read as an int and
        // column 1 as a string.
        while (cursor.moveToNext()) {
            eventStore.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        // The function is used only for its side effects, so it always returns null.
        return null;
    }


    @Override
    public final void invoke(Object obj) {
        AnalyticsCollector.notifyDrmKeysLoaded((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) this.target;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        int status = consentManager.getConsentInformation().getConsentStatus();
        // The loadingForm check prevents starting a second load while one is pending. No result
        // callback is passed.
        if ((status == 2 || status == 3) && !consentManager.loadingForm) {
            consentManager.loadConsentForm(null);
        }
    }
}
